package org.bukkit.command;

import org.bukkit.Server;

/**
 * A stand-in for the Bukkit API: whoever types a command, the console or a player.
 */
public class CommandSender {

    // The server the sender is on, and the sender's name
    protected final Server server;
    protected final String name;

    public CommandSender( Server server, String name ) { this.server = server; this.name = name; }

    public void sendMessage( String message ) { server.record("to " + name + ": " + message); }
}
