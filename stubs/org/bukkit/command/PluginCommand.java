package org.bukkit.command;

/**
 * A stand-in for the Bukkit API: a command that plugin.yml declares, run by the executor the plug-in sets.
 */
public class PluginCommand extends Command {

    // The plug-in's executor for this command
    private CommandExecutor executor;

    public PluginCommand( String usage ) { super(usage); }

    public void setExecutor( CommandExecutor executor ) { this.executor = executor; }

    // Hands what the sender typed to the executor.
    public boolean execute( CommandSender sender, String label, String[] args ) { return executor.onCommand(sender, this, label, args); }
}
