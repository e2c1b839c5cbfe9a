package com.lanvelin.royalvariations.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Holds the integrations with other mods and hands each of them the common setup event.
 */
public class OtherModCompat {
    /**
     * No integration is added yet, so setup currently does nothing.
     */
    private static final List<ICompatable> COMPATS = new ArrayList<>();

    public static void setup(FMLCommonSetupEvent event) {
        for (ICompatable compat : COMPATS) {
            compat.setup(event);
        }
    }
}
