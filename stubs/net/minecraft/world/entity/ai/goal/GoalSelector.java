// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Goals by priority (lower runs first). Each tick: running goals that may not go on are stopped;
 * then each idle goal that can start takes its flags from running goals of lower priority (which
 * stop) unless a goal of the same or higher priority holds one; then every running goal ticks.
 */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_25363_(Goal goal) {
        for (Entry e : List.copyOf(entries)) {
            if (e.goal == goal) {
                if (e.running) {
                    stop(e);
                }
                entries.remove(e);
            }
        }
    }

    public void tick() {
        for (Entry e : List.copyOf(entries)) {
            if (e.running && !e.goal.m_8045_()) {
                stop(e);
            }
        }
        for (Entry e : List.copyOf(entries)) {
            if (!e.running && canTakeFlags(e) && e.goal.m_8036_()) {
                for (Goal.Flag flag : e.goal.getFlags()) {
                    Entry holder = holders.get(flag);
                    if (holder != null && holder.running) {
                        stop(holder);
                    }
                    holders.put(flag, e);
                }
                e.running = true;
                e.goal.m_8056_();
            }
        }
        for (Entry e : List.copyOf(entries)) {
            if (e.running) {
                e.goal.m_8037_();
            }
        }
    }

    private boolean canTakeFlags(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) {
            Entry holder = holders.get(flag);
            if (holder != null && holder.running && (holder.priority <= e.priority || !holder.goal.isInterruptable())) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.m_8041_();
        holders.values().removeIf(h -> h == e);
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
