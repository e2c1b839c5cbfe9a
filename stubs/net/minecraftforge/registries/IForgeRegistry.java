// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    V getValue(ResourceLocation name);

    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
