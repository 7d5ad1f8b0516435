package org.bukkit.plugin;

/**
 * A stand-in for the Bukkit API: a plug-in, which the server enables when it starts and disables when it stops.
 */
public abstract class Plugin {

    public void onEnable() { }

    public void onDisable() { }
}
