// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid in a block; the stand-in's blocks hold none. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean m_205070_(TagKey<Fluid> tag) {
        return false;
    }
}
