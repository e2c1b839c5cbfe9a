package com.lanvelin.royalvariations.common.events;

import com.lanvelin.royalvariations.utils.EventTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs submitted tasks on the server tick. The id only names the kind of task; several tasks may
 * share one.
 */
@Mod.EventBusSubscriber(modid = "royalvariations", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TimedEvents {
    private record Task(String id, EventTask task) {
    }

    private static final List<Task> TASKS = new ArrayList<>();
    /**
     * Tasks submitted while the running ones are ticked wait here until the next tick.
     */
    private static final List<Task> PENDING = new ArrayList<>();

    /**
     * startTask runs at once; ticking starts with the next server tick.
     */
    public static void submitTask(String id, EventTask task) {
        task.startTask();
        PENDING.add(new Task(id, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            TASKS.addAll(PENDING);
            PENDING.clear();
            // Each task ticks, then is dropped once it reports it is finished.
            Iterator<Task> iterator = TASKS.iterator();
            while (iterator.hasNext()) {
                EventTask task = iterator.next().task();
                task.tickTask();
                if (task.getAsBoolean()) {
                    iterator.remove();
                }
            }
        }
    }
}
