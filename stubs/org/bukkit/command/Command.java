package org.bukkit.command;

/**
 * A stand-in for the Bukkit API: a command, with the usage line that plugin.yml gives it.
 */
public class Command {

    // The usage line
    private final String usage;

    public Command( String usage ) { this.usage = usage; }

    public String getUsage() { return usage; }
}
