/*
 * Stores the three IRVCap tick counters as plain ints that start at zero. Each setter overwrites
 * its field with no bounds check, so any int, negative values included, is kept exactly as given
 * and returned by the matching getter.
 */
package com.lanvelin.royalvariations.common.capabilities.misc;

public class RVCapImp implements IRVCap
{
    private int flash = 0;

    private int marked = 0;

    private int gaze = 0;

    public RVCapImp()
    {
    }


    @Override
    public int getFlashTick()
    {
        return flash;
    }

    @Override
    public void setFlashTick(int tick)
    {
        flash = tick;
    }

    @Override
    public int getMarkedTick()
    {
        return marked;
    }

    @Override
    public void setMarkedTick(int tick)
    {
        marked = tick;
    }

    @Override
    public int getPressingGazeTick()
    {
        return gaze;
    }

    @Override
    public void setPressingGazeTick(int tick)
    {
        gaze = tick;
    }
}
