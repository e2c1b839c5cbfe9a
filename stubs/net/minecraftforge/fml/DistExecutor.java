// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.fml;

import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    /** Calls the target for the dist the host runs; the other supplier is never touched. */
    public static <R> R unsafeRunForDist(Supplier<Callable<R>> clientTarget, Supplier<Callable<R>> serverTarget) {
        try {
            return (FMLEnvironment.dist == Dist.CLIENT ? clientTarget : serverTarget).get().call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
