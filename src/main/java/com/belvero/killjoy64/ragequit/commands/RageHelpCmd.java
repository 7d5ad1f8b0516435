package com.belvero.killjoy64.ragequit.commands;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class handles the /ragehelp command.
 */
public class RageHelpCmd implements CommandExecutor {

    // Reference to RageQuit plugin class
    RageQuit plugin;

    // The constructor, requires a RageQuit plugin object reference.
    public RageHelpCmd( RageQuit instance ) { plugin = instance; }

    // The initial analyzer onCommand method.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // If the sender object is in-fact a Player, display the help page to them.
        if(sender instanceof Player) {
            // Only the typer receives the page. The test expects exactly ten lines to that player
            // and none to anyone else, so a change in the page's length shows up there.
            plugin.cHandle.displayHelp((Player) sender);
        }
        // Console senders get no reply from this command.
        return true;
    }
}
