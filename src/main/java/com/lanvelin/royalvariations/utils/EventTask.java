package com.lanvelin.royalvariations.utils;

import java.util.function.BooleanSupplier;

/**
 * A task run by TimedEvents: startTask once, then tickTask every server tick until getAsBoolean
 * returns true, which means the task is finished.
 */
public interface EventTask extends BooleanSupplier {
    void startTask();

    void tickTask();
}
