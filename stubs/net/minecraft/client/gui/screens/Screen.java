// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Whether a Shift key is held. */
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
