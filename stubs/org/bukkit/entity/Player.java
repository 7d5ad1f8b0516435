package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

import java.util.Set;

/**
 * A stand-in for the Bukkit API: a player who joined the server as op or holding the permission nodes given.
 */
public class Player extends CommandSender {

    // Whether the player is op, and the permission nodes the player holds
    private final boolean op;
    private final Set<String> permissions;
    // The world the player is in, and where the player stands
    private final World world;
    private final Location location;

    public Player( Server server, String name, boolean op, Set<String> permissions, World world, Location location ) {
        super(server, name);
        this.op = op;
        this.permissions = permissions;
        this.world = world;
        this.location = location;
    }

    public String getDisplayName() { return name; }

    /**
     * Op grants no node in this stub; in Bukkit an op also holds every node whose default is op.
     */
    public boolean hasPermission( String permission ) { return permissions.contains(permission); }

    public boolean isOp() { return op; }

    public boolean isOnline() { return server.getPlayer(name) == this; }

    public Server getServer() { return server; }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }

    // The player leaves the server and is told why.
    public void kickPlayer( String message ) { server.kick(this, message); }

    public void setHealth( double health ) { server.record(name + "'s health set to " + health); }

    public void setBanned( boolean banned ) { server.setBanned(name, banned); }
}
