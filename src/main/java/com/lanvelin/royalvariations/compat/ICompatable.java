/*
 * Declares a single setup callback that receives the common setup event.
 */
package com.lanvelin.royalvariations.compat;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public interface ICompatable {
    void setup(FMLCommonSetupEvent event);
}
