package com.belvero.killjoy64.ragequit.commands;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class handles the /ragequit command.
 */
public class RageQuitCmd implements CommandExecutor {

    // Reference to RageQuit plugin class
    RageQuit plugin;

    // The constructor, requires a RageQuit plugin object reference.
    public RageQuitCmd( RageQuit instance ) { plugin = instance; }

    // The initial analyzer onCommand method.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Create null player object
        Player player = null;

        // If the sender object is in-fact a Player.
        if(sender instanceof Player) {

            // Cast the command sender as a player object.
            player = (Player) sender;

            // Check argument length.
            if(args.length == 0) {

                // Perform a permission check.
                if(!player.hasPermission("ragequit.ragequit") && !player.isOp()) {

                    // Fails permission check.
                    plugin.cHandle.noPermission(player);
                } else {
                    // The lightning effect is struck before the kick, while the player's location
                    // is still valid. The effect does no damage.
                    player.getWorld().strikeLightningEffect(player.getLocation());
                    player.kickPlayer("You just RageQuit!");

                    // Broadcast the RageQuit message.
                    plugin.cHandle.sendRageQuit(player,
                            plugin.getRageQuitMsg().replace("+name", player.getDisplayName()));
                }
            } else if(args.length == 1) {

                // Does the player have permissions?
                if(!player.hasPermission("ragequit.ragequit.other") && !player.isOp()) {

                    // Player does not have permission.
                    plugin.cHandle.noPermission(player);
                } else {
                    // Retrieves the target player by the first argument (args[0]).
                    Player target = player.getServer().getPlayer(args[0]);

                    // Checks that player is online.
                    if(target != null && target.isOnline()) {
                        // As with self-quit, the effect is struck before the target is kicked. The
                        // broadcast names both the sender ("+name") and the target ("+target").
                        target.getWorld().strikeLightningEffect(target.getLocation());
                        // Kick the target.
                        target.kickPlayer("You were RageQuit by: " + ChatColor.GOLD + player.getDisplayName());

                        // Sends the RageQuit Message
                        plugin.cHandle.sendRageQuit(player,
                                plugin.getRageQuitMsgOther()
                                        .replace("+name", player.getDisplayName())
                                        .replace("+target", target.getDisplayName()));

                    } else {

                        // Player isn't online, display error.
                        plugin.cHandle.noOnlinePlayer(player, args[0]);
                    }
                }
            } else {
                // More than one argument is rejected with the usage text.
                plugin.cHandle.incorrectArgs(player, cmd);
            }
        } else {
            // Unlike the other commands, a non-player sender gets an explicit reply here.
            sender.sendMessage("No console support yet.");
        }
        return true;
    }
}
