package com.belvero.killjoy64.ragequit.commands;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class handles the /ragedeath command.
 */
public class RageDeathCmd implements CommandExecutor {

    // This class requires the plugin reference.
    RageQuit plugin;

    // Passes the reference of RageQuit into the plugin object.
    public RageDeathCmd ( RageQuit instance ) { plugin = instance; }

    // This is the first method run to analyze what command was done.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Create the player object as null
        Player player = null;

        // If the sender was a Player, cast the command sender as a player object.
        if(sender instanceof Player) {

            // Perform the cast.
            player = (Player) sender;

            // If no arguments
            if(args.length == 0) {

                // Perform Permission Check
                if(!player.hasPermission("ragequit.ragedeath") && !player.isOp()) {

                    // Does not have permission; display no permission message.
                    plugin.cHandle.noPermission(player);
                } else {

                    // Sets the player's health to 0
                    player.setHealth(0);

                    // Creates an explosion at the player's location.
                    player.getWorld().createExplosion(player.getLocation(), 0.0f);

                    // Send the message
                    plugin.cHandle.sendRageQuit(player,
                            plugin.getRageDeathMsg().replace("+name", player.getDisplayName()));
                }
            } else if(args.length == 1) {

                // Targeting another player needs the separate ".other" node, and being op
                // overrides it. Holding "ragequit.ragedeath" alone does not grant it.
                if(!player.hasPermission("ragequit.ragedeath.other") && !player.isOp()) {
                    plugin.cHandle.noPermission(player);
                } else {
                    // Retrieving the other target player.
                    Player target = player.getServer().getPlayer(args[0]);

                    // Is the target active
                    if(target != null && target.isOnline()) {

                        // Set health to 0
                        target.setHealth(0);

                        // Create an explosion at the target's location.
                        target.getWorld().createExplosion(target.getLocation(), 0.0f);

                        // Send target a specific message.
                        target.sendMessage("You were RageDeathed by: " + ChatColor.GOLD + player.getDisplayName());

                        // Send RageQuit Message
                        plugin.cHandle.sendRageQuit(player,
                                plugin.getRageDeathMsgOther().replace("+name", player.getDisplayName())
                                        .replace("+target", target.getDisplayName()));
                    } else {
                        // getPlayer matches by name, and a null result or an offline player both
                        // lead here. args[0] is shown back to the sender as typed.
                        plugin.cHandle.noOnlinePlayer(player, args[0]);
                    }
                }
            } else {
                // Two or more arguments fall through to the usage message.
                plugin.cHandle.incorrectArgs(player, cmd);
            }
        }
        // Console senders get no reply from this command.
        return true;
    }
}
