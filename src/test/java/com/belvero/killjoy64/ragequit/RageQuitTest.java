/*
 * Drives the RageQuit plug-in end to end through a Server made in a fresh JUnit temporary folder.
 * Each test types join and command lines through run or input, which return only once the server
 * thread has run them, and then checks the lines the server recorded in its log. Some checks need
 * an exact line; others use logged, which needs only one line holding every given part, because
 * broadcast wording comes from the config messages. Nothing is shared between tests except what
 * the folder holds within one test.
 */
package com.belvero.killjoy64.ragequit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs the plug-in as the stand-in server runs it: loaded through plugin.yml, with players joining and
 * typing commands, then reads the effects the server recorded.
 */
class RageQuitTest {

    // The server's folder
    @TempDir
    File folder;

    // Starts a server in the folder and feeds it the lines as typed.
    private Server run( String... lines ) throws Exception {
        // The constructor reads plugin.yml and enables the plug-in, so a second run in the same
        // folder sees whatever config file the first one left.
        Server server = new Server(folder);
        for(String line : lines) {
            server.input(line);
        }
        return server;
    }

    // Whether one recorded line holds every part.
    private static boolean logged( Server server, String... parts ) {
        // The list is synchronized per call, but streaming it needs the lock held by hand, since
        // the storm-clearing task appends from the server thread while a test polls.
        synchronized(server.log) {
            return server.log.stream().anyMatch(line -> Arrays.stream(parts).allMatch(line::contains));
        }
    }

    @Test
    void enablingWritesTheDefaultConfigAndAnEditedMessageIsBroadcastAfterARestart() throws Exception {
        // Starting and stopping with no input is expected to leave a config file holding exactly
        // the six message keys.
        run().stop();
        Path config = folder.toPath().resolve("plugins/RageQuit/config.yml");
        Map<String, Object> saved = new Yaml().load(Files.readString(config));
        assertEquals(Set.of("RageQuit Message", "RageQuit Msg Other", "RageDeath Message", "RageDeath Msg Other",
                "GodRage Message", "RageBan Message"), saved.keySet());

        // Only one key is written; getString falls back to the bundled defaults for the rest.
        Files.writeString(config, "RageQuit Message: ' &a+name &Aleft'\n");
        Server server = run("join Steve op", "join Alex", "Steve /ragequit");
        // Expected: "&a" becomes "§a" and "+name" becomes Steve, while uppercase "&A" stays as
        // typed; Steve is missing from the list because he is kicked before the broadcast.
        assertTrue(server.log.contains("broadcast to [Alex]: §f[§cRage Quit§f]: §aSteve &Aleft"));
    }

    @Test
    void rageQuitStrikesKicksAndBroadcasts() throws Exception {
        Server server = run("join Steve op", "join Alex", "join Bob ragequit.ragequit");
        // Locations are taken now because getPlayer returns null once a player is kicked.
        Location alex = server.getPlayer("Alex").getLocation();
        Location bob = server.getPlayer("Bob").getLocation();

        server.input("Bob /ragequit");
        assertTrue(server.log.contains("lightning strikes world at " + bob));
        assertTrue(server.log.contains("Bob kicked: You just RageQuit!"));
        // Bob is absent from the list, already kicked when the message goes out.
        assertTrue(logged(server, "broadcast to [Steve, Alex]", "Bob", "just RageQuit!"));

        server.input("Steve /ragequit Alex");
        assertTrue(server.log.contains("lightning strikes world at " + alex));
        assertTrue(server.log.contains("Alex kicked: You were RageQuit by: §6Steve"));
        assertTrue(logged(server, "broadcast to [Steve]", "Steve", "made", "Alex"));
    }

    @Test
    void rageDeathKillsWithAnExplosionAndTellsTheTarget() throws Exception {
        // Bob holds both the self and the other node; Steve holds none.
        Server server = run("join Steve", "join Bob ragequit.ragedeath ragequit.ragedeath.other");
        Location steve = server.getPlayer("Steve").getLocation();
        Location bob = server.getPlayer("Bob").getLocation();

        server.input("Bob /ragedeath");
        assertTrue(server.log.contains("Bob's health set to 0.0"));
        assertTrue(server.log.contains("explosion of power 0.0 in world at " + bob));
        // Bob is still listed, since a RageDeath kills without kicking.
        assertTrue(logged(server, "broadcast to [Steve, Bob]", "Bob", "died of rage!"));

        server.input("Bob /ragedeath Steve");
        assertTrue(server.log.contains("Steve's health set to 0.0"));
        assertTrue(server.log.contains("explosion of power 0.0 in world at " + steve));
        assertTrue(server.log.contains("to Steve: You were RageDeathed by: §6Bob"));
        assertTrue(logged(server, "broadcast to [Steve, Bob]", "Bob", "RageDeathed", "Steve"));
    }

    @Test
    void godRageStrikesEveryoneStormsKicksAndClearsTheStormAfter300Ticks() throws Exception {
        Server server = run("join Steve ragequit.godrage", "join Alex");
        Location steve = server.getPlayer("Steve").getLocation();
        Location alex = server.getPlayer("Alex").getLocation();

        // The start time is taken before the command, so the elapsed time covers the 300-tick
        // delay: 300 × 50 ms = 15000 ms, the bound checked below.
        long start = System.currentTimeMillis();
        server.input("Steve /godrage");
        assertTrue(server.log.containsAll(Set.of("lightning strikes world at " + steve,
                "lightning strikes world at " + alex, "storm on in world", "thunder on in world")));
        assertTrue(server.log.contains("Steve kicked: §cYou GodRaged!"));
        assertTrue(logged(server, "broadcast to [Alex]", "Steve", "GodRaged!"));

        // Polls for up to 20 s; the weather reset must run on the server thread through the
        // scheduler, or World refuses it by throwing.
        while(!logged(server, "thunder off") && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(100);
        }
        assertTrue(logged(server, "storm off in world") && logged(server, "thunder off in world"));
        assertTrue(System.currentTimeMillis() - start >= 15000);
    }

    @Test
    void rageHelpShowsThePageToTheTyperAlone() throws Exception {
        Server server = run("join Steve", "join Alex", "Alex /ragehelp");
        assertTrue(logged(server, "to Alex: ", "Help Commands Page (1/1)"));
        assertTrue(server.log.contains("to Alex: §7Author: §cexampledev"));
        // The help page is ten lines, all sent to Alex only.
        assertEquals(10, server.log.stream().filter(line -> line.startsWith("to Alex: ")).count());
        assertFalse(logged(server, "to Steve"));
    }

    @Test
    void rageBanKicksAndKeepsThePlayerOut() throws Exception {
        // The second join of Alex comes after the ban and is refused.
        Server server = run("join Steve op", "join Alex", "Steve /rageban Alex", "join Alex");
        assertTrue(server.log.contains("Alex kicked: You were RageBanned by: §6Steve"));
        assertTrue(logged(server, "broadcast to [Steve]", "Steve", "RageBanned", "Alex"));
        assertTrue(server.log.contains("Alex may not join: banned"));
        assertNull(server.getPlayer("Alex"));
    }

    @Test
    void eachCommandRefusesAPlayerWithoutItsPermission() throws Exception {
        // Alex lacks ragequit.ragedeath.other, so targeting Steve is refused.
        Server server = run("join Steve", "join Alex ragequit.ragedeath", "Alex /ragedeath Steve");
        for(String typed : new String[] { "/ragequit", "/ragequit Steve", "/ragedeath", "/godrage", "/rageban Alex" }) {
            server.input("Steve " + typed);
        }
        // One refusal for each of the five commands Steve types.
        assertEquals(5, server.log.stream().filter(line -> line.equals("to Steve: §cYou don't have permision to do this!")).count());
        assertTrue(server.log.contains("to Alex: §cYou don't have permision to do this!"));
        assertFalse(logged(server, "broadcast") || logged(server, "kicked") || logged(server, "health"));
    }

    @Test
    void anUnknownNameIsReportedAndNothingHappens() throws Exception {
        Server server = run("join Steve op", "Steve /ragequit Zed", "Steve /ragedeath Zed", "Steve /rageban Zed");
        assertEquals(3, server.log.stream().filter(line -> line.contains("The player \"Zed\" is offline or does not exist")).count());
        assertFalse(logged(server, "broadcast"));
    }

    @Test
    void wrongArgumentsShowPluginYmlsUsageLine() throws Exception {
        // Each line breaks its usage: ragequit and ragedeath take at most one name, godrage none,
        // rageban exactly one.
        Server server = run("join Steve op", "Steve /ragequit a b", "Steve /ragedeath a b", "Steve /godrage a", "Steve /rageban");
        assertEquals(4, server.log.stream().filter(line -> line.equals("to Steve: §cIncorrect Usage!")).count());
        assertTrue(server.log.containsAll(Set.of("to Steve: /ragequit [player]", "to Steve: /ragedeath [player]",
                "to Steve: /godrage", "to Steve: /rageban <player>")));
        assertFalse(logged(server, "kicked"));
    }

    @Test
    void theConsoleTypingRageQuitIsTurnedAway() throws Exception {
        Server server = run("/ragequit");
        // The console gets only a message, so it is the last line recorded.
        assertEquals("to console: No console support yet.", server.log.get(server.log.size() - 1));
    }
}
