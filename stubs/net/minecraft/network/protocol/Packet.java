// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
