package org.bukkit;

/**
 * A stand-in for the Bukkit API: a place in a world, where a player stands.
 */
public class Location {

    // The place's coordinates
    private final int x, y, z;

    /**
     * Whole numbers and no world here; Bukkit's Location holds a world and doubles.
     */
    public Location( int x, int y, int z ) { this.x = x; this.y = y; this.z = z; }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
