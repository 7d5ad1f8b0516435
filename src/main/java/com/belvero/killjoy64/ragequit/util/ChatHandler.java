package com.belvero.killjoy64.ragequit.util;

import com.belvero.killjoy64.ragequit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

/**
 * This class formats and sends every player-facing message. Its "&" codes are converted by
 * RageQuit.ConvToStrWithColor when each message is sent.
 */
public class ChatHandler {

    // Reference to RageQuit class
    RageQuit plugin;

    // Message prefix
    String prefix;

    // Constructor method to pass RageQuit reference
    public ChatHandler (RageQuit instance) {
        plugin = instance;

        // The prefix holds raw "&" codes and is converted together with each message. It ends with
        // ":" and no space, so broadcast messages should begin with their own space if they need
        // one.
        prefix = "&f[&cRage Quit&f]:";
    }

    /**
     * Sends a RageQuit Message. Note: Plugin will broadcast the message.
     * @param sender The command sender.
     * @param msg The message
     */
    public void sendRageQuit( Player sender, String msg ) {
        // The prefix and the message are joined before conversion, so "&" codes from the config
        // file are converted too. The message goes to the whole server, not just the sender.
        sender.getServer().broadcastMessage(plugin.ConvToStrWithColor(prefix + msg));
    }

    /**
     * Sends a message if that player is not online or does not exist.
     *
     * @param sender The command sender.
     * @param playerName The argument string of the player's name.
     */
    public void noOnlinePlayer( Player sender, String playerName ) {
        // playerName passes through color conversion as well, so an argument containing "&c" shows
        // up colored.
        sender.sendMessage(plugin.ConvToStrWithColor(prefix + "&6 The player \"" + playerName + "\" " +
                "is offline or does not exist"));
    }

    /**
     * Sends a message when a player does not have permission.
     * @param sender The player to notify
     */
    public void noPermission ( Player sender ) { sender.sendMessage(plugin.ConvToStrWithColor("&cYou don't have permision to do this!")); }

    /**
     * getUsage returns the usage string declared for the command. A command with no usage declared
     * may not have one.
     */
    public void incorrectArgs(Player player, Command command)
    {
        player.sendMessage(plugin.ConvToStrWithColor("&cIncorrect Usage!"));
        player.sendMessage(command.getUsage().toString());
    }

    public void displayHelp(Player player)
    {
        // The header, with the prefix, and the lines below go only to the requesting player.
        player.sendMessage(plugin.ConvToStrWithColor(prefix + " &aHelp Commands Page (1/1)"));
        player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.RED + "exampledev");
        player.sendMessage(ChatColor.GRAY + "Current Version: " + ChatColor.RED + "1.2");
        player.sendMessage(ChatColor.GRAY + "Commands:");
        player.sendMessage(ChatColor.GOLD + "/ragequit " + ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Leaving a Message!");
        player.sendMessage(ChatColor.GOLD + "/ragequit <Player> " + ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Others Leaving a Message!");
        player.sendMessage(ChatColor.GOLD + "/ragedeath " + ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill yourself!! So much pleasure!");
        player.sendMessage(ChatColor.GOLD + "/ragedeath <Player> " + ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill someone else!! Get thier belongings!");
        player.sendMessage(ChatColor.GOLD + "/godrage " + ChatColor.WHITE + "- " + ChatColor.RED + "God Rage! Find out...");
        player.sendMessage(ChatColor.GOLD + "/rageban " + ChatColor.WHITE + "- " + ChatColor.RED + "Ban Rage a Player!");
    }
}
