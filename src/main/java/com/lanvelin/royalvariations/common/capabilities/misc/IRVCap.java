/*
 * Declares per-entity tick counters for a flash, a marked state and a pressing gaze, each with a
 * paired getter and setter.
 */
package com.lanvelin.royalvariations.common.capabilities.misc;

public interface IRVCap
{
    public int getFlashTick();

    public void setFlashTick(int tick);

    public int getMarkedTick();

    public void setMarkedTick(int tick);

    public int getPressingGazeTick();

    public void setPressingGazeTick(int tick);
}
