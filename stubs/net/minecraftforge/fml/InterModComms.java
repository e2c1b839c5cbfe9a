// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class InterModComms {
    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {
    }

    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        MESSAGES.add(new IMCMessage(modId, method, thing));
        return true;
    }

    /** The messages sent to modId so far, in order. */
    public static List<IMCMessage> getMessages(String modId) {
        return MESSAGES.stream().filter(m -> m.modId().equals(modId)).toList();
    }
}
