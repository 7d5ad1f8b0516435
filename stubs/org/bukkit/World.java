package org.bukkit;

/**
 * A stand-in for the Bukkit API: a world, whose weather and effects the server prints and keeps.
 */
public class World {

    // The server that prints and keeps each effect, and the world's name
    private final Server server;
    private final String name;

    public World( Server server, String name ) { this.server = server; this.name = name; }

    public void strikeLightningEffect( Location location ) { server.record("lightning strikes " + name + " at " + location); }

    /**
     * Returns nothing here, unlike Bukkit, which returns whether the explosion happened.
     */
    public void createExplosion( Location location, float power ) { server.record("explosion of power " + power + " in " + name + " at " + location); }

    public void setStorm( boolean storm ) { weather("storm " + (storm ? "on" : "off") + " in " + name); }

    public void setThundering( boolean thundering ) { weather("thunder " + (thundering ? "on" : "off") + " in " + name); }

    // The weather is the server thread's alone, so a change from any other thread is refused.
    private void weather( String change ) {
        if(!server.isPrimaryThread()) {
            throw new IllegalStateException("weather changed off the server thread: " + change);
        }
        server.record(change);
    }
}
