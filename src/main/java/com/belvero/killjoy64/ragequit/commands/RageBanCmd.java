package com.belvero.killjoy64.ragequit.commands;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class handles the /rageban command.
 */
public class RageBanCmd implements CommandExecutor {

    // Reference to RageQuit plugin class
    RageQuit plugin;

    // The constructor, requires a RageQuit plugin object reference.
    public RageBanCmd( RageQuit instance ) { plugin = instance; }

    // The initial analyzer onCommand method.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // If the sender object is in-fact a Player.
        if(sender instanceof Player) {

            // Cast the command sender as a player object.
            Player player = (Player) sender;

            // The one argument is the player to ban.
            if(args.length == 1) {

                // Does the player have permissions?
                if(!player.hasPermission("ragequit.rageban") && !player.isOp()) {

                    // Player does not have permission.
                    plugin.cHandle.noPermission(player);
                } else {
                    // Retrieves the target player by the first argument (args[0]).
                    Player target = player.getServer().getPlayer(args[0]);

                    // Checks that player is online.
                    if(target != null && target.isOnline()) {
                        // Ban the target, then kick them.
                        target.setBanned(true);
                        // The name is banned before the kick, so it is already refused once the
                        // player is gone. The kick text ends with the sender's name in gold, e.g.
                        // "You were RageBanned by: §6Steve".
                        target.kickPlayer("You were RageBanned by: " + ChatColor.GOLD + player.getDisplayName());

                        // Sends the RageBan Message
                        plugin.cHandle.sendRageQuit(player,
                                plugin.getRageBanMsg()
                                        .replace("+name", player.getDisplayName())
                                        .replace("+target", target.getDisplayName()));
                    } else {

                        // Player isn't online, display error.
                        plugin.cHandle.noOnlinePlayer(player, args[0]);
                    }
                }
            } else {
                // No argument, or more than one, is rejected with the usage text.
                plugin.cHandle.incorrectArgs(player, cmd);
            }
        }
        // Console senders get no reply from this command.
        return true;
    }
}
