// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.common.world;

public class ModifiableStructureInfo {
    public static class StructureInfo {
        public static class Builder {
        }
    }
}
