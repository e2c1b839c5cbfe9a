// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.network;

public class NetworkEvent {
    /** Where a received message is handled; the stand-in handles it on the caller's thread. */
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing waits for the reply here. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
