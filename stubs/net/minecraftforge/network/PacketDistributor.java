// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.network;

public class PacketDistributor<T> {
    /** Every client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    public record PacketTarget(PacketDistributor<?> distributor) {
    }
}
