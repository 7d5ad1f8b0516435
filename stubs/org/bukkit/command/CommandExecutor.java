package org.bukkit.command;

/**
 * A stand-in for the Bukkit API: what runs a command that a sender types.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
