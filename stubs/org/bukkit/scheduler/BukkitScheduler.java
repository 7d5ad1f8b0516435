package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A stand-in for the Bukkit API: runs a plug-in's tasks later, on the server thread.
 */
public class BukkitScheduler {

    // The server thread
    private final ScheduledExecutorService thread;

    public BukkitScheduler( ScheduledExecutorService thread ) { this.thread = thread; }

    // Runs the task once, on the server thread, after that many ticks of 50 ms.
    public void scheduleSyncDelayedTask( Plugin plugin, Runnable task, long ticks ) {
        // No task id comes back, unlike Bukkit, which returns one.
        thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }
}
