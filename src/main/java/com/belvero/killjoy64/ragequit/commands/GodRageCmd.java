package com.belvero.killjoy64.ragequit.commands;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the /godrage command.
 */
public class GodRageCmd implements CommandExecutor {

    // The reference to RageQuit plugin.
    RageQuit plugin;

    // Passes the RageQuit plugin reference.
    public GodRageCmd ( RageQuit instance ) { plugin = instance; }

    // The initial 'on command' to anaylyse the command.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Make the sender a Player Object.
        Player player = null;

        // If the sender is indeed a player type, then proceed.
        if(sender instanceof Player) {
            // Console senders skip the whole block and get no reply. The command still returns
            // true, so Bukkit prints no usage text.
            player = (Player) sender;

            // If there isn't any arguments plugged into the command...
            if(args.length == 0) {

                // If player does not have permission...
                if(!player.hasPermission("ragequit.godrage") && !player.isOp()) {

                    // Message handler will display message.
                    plugin.cHandle.noPermission(player);
                } else {

                    // For all the online players...
                    for(final Player onlinePlayer : player.getServer().getOnlinePlayers()) {

                        // Create a lightning effect.
                        onlinePlayer.getWorld().strikeLightningEffect(onlinePlayer.getLocation());

                        // Set the weather to storm.
                        onlinePlayer.getWorld().setStorm(true);

                        // Set the storm to thunder.
                        onlinePlayer.getWorld().setThundering(true);

                        // Schedule task to stop the storm, on the server thread that owns the world.
                        player.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                            // This task is scheduled once per online player, so a world with
                            // several players gets several identical stop tasks after 300 ticks,
                            // which is about 15 seconds at 20 ticks per second. Each task only
                            // clears the storm and thunder again.
                            @Override
                            public void run() {
                                onlinePlayer.getWorld().setStorm(false);
                                onlinePlayer.getWorld().setThundering(false);
                            }
                        }, 300l);
                    }

                    // Kick the player, send message and then return true.
                    player.kickPlayer(ChatColor.RED + "You GodRaged!");
                    // The broadcast comes after the kick. It uses the stored display name, which
                    // can still be read once the player is gone. "+name" in the configured message
                    // is replaced by that name.
                    plugin.cHandle.sendRageQuit(player, plugin.getGodRageMsg().replace("+name", player.getDisplayName()));
                    return true;
                }
            } else {

                // Arguments given; send incorrect args message
                plugin.cHandle.incorrectArgs(player, cmd);
            }
        }
        // Returning true in every branch keeps Bukkit from echoing the usage line. incorrectArgs
        // already sends that line.
        return true;
    }
}
