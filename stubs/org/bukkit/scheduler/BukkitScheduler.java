package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A stand-in for the Bukkit API: runs a plug-in's tasks later, each on a thread of its own.
 */
public class BukkitScheduler {

    // Runs the task once, on another thread, after that many ticks of 50 ms.
    public void scheduleAsyncDelayedTask( Plugin plugin, Runnable task, long ticks ) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(ticks * 50);
                task.run();
            } catch(InterruptedException e) {
                // The server stopped first, and the task is dropped.
            }
        });
        // A waiting task keeps no stopped server running.
        thread.setDaemon(true);
        thread.start();
    }
}
