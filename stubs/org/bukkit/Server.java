package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A stand-in for the Bukkit API: the server, doing the host's part and no more. It loads the plug-in that
 * plugin.yml names, lets players join and type commands, and prints and keeps every effect the plug-in causes.
 */
public class Server {

    // Every effect, a line each, as printed
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // The one world, the online players by name, and the banned names
    private final World world = new World(this, "world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> banned = new HashSet<>();
    // The server thread, which runs each typed line and each sync task, as a real server's main thread does
    private static final String THREAD_NAME = "Server thread";
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread server = new Thread(task, THREAD_NAME);
        server.setDaemon(true);
        return server;
    });
    private final BukkitScheduler scheduler = new BukkitScheduler(thread);
    private final CommandSender console = new CommandSender(this, "console");
    // The plug-in and its name
    private final JavaPlugin plugin;
    private final String name;
    // Players joined so far, so that each stands at a place of its own
    private int joined;

    // Makes the server in the given folder, then loads and enables the plug-in that plugin.yml names.
    public Server( File folder ) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(folder, description);
        plugin.onEnable();
        record(name + " " + description.get("version") + " enabled");
    }

    // Runs the server in the working folder on standard input, and stops at its end.
    public static void main( String[] args ) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for(String line = input.readLine(); line != null; line = input.readLine()) {
            server.input(line);
        }
        server.stop();
    }

    // One line: "join <name> [op] [permission ...]", "<name> /<command> [args]" or "/<command> [args]",
    // run on the server thread; returns once it has run.
    public void input( String line ) throws Exception {
        thread.submit(() -> run(line)).get();
    }

    private void run( String line ) {
        String[] words = line.trim().split("\\s+");
        if(words[0].equals("join") && words.length > 1) {
            join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
        } else if(words[0].startsWith("/")) {
            dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if(words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
            dispatch(players.get(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if(!line.isBlank()) {
            System.out.println("ignored, not a join, a console command or an online player's command: " + line);
        }
    }

    private void join( String player, Set<String> permissions ) {
        // A banned name is refused.
        if(banned.contains(player)) {
            record(player + " may not join: banned");
        } else {
            // "op" makes the player op; every other word is a permission node.
            boolean op = permissions.remove("op");
            joined++;
            players.put(player, new Player(this, player, op, permissions, world, new Location(10 * joined, 64, 0)));
            record(player + " joined");
        }
    }

    private void dispatch( CommandSender sender, String typed, String[] args ) {
        // Only a command that plugin.yml declares runs.
        String label = typed.substring(1);
        PluginCommand command = plugin.getCommand(label);
        if(command == null) {
            sender.sendMessage("Unknown command " + typed);
        } else {
            command.execute(sender, label, args);
        }
    }

    // Disables the plug-in and drops the tasks still waiting.
    public void stop() {
        plugin.onDisable();
        record(name + " disabled");
        thread.shutdownNow();
    }

    // Whether the caller is on the server thread.
    public boolean isPrimaryThread() { return Thread.currentThread().getName().equals(THREAD_NAME); }

    public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    // The online player of that name, else null.
    public Player getPlayer( String player ) { return players.get(player); }

    /**
     * The recipients are the players online at the call. This returns nothing, unlike Bukkit,
     * which returns how many received it.
     */
    public void broadcastMessage( String message ) { record("broadcast to " + players.keySet() + ": " + message); }

    public BukkitScheduler getScheduler() { return scheduler; }

    // The player leaves the server and is told why.
    public void kick( Player player, String message ) {
        players.remove(player.getDisplayName());
        record(player.getDisplayName() + " kicked: " + message);
    }

    public void setBanned( String player, boolean ban ) {
        if(ban) {
            banned.add(player);
        } else {
            banned.remove(player);
        }
        record(player + (ban ? " banned" : " unbanned"));
    }

    // Prints an effect and keeps it.
    public void record( String line ) {
        System.out.println(line);
        log.add(line);
    }
}
