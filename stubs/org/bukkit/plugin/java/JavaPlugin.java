package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the Bukkit API: the base of a plug-in, given its commands and config file by the server.
 */
public class JavaPlugin extends Plugin {

    // The commands plugin.yml declares, by name
    private final Map<String, PluginCommand> commands = new HashMap<>();
    // plugins/<plug-in name>/config.yml under the server's folder, and what it holds once read
    private File configFile;
    private FileConfiguration config;

    // The server calls this once it has made the plug-in from plugin.yml's main class.
    @SuppressWarnings("unchecked")
    public void init( File serverFolder, Map<String, Object> description ) {
        configFile = new File(serverFolder, "plugins/" + description.get("name") + "/config.yml");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        // A plugin.yml without a commands section throws here; Bukkit loads it with no commands.
        declared.forEach((name, command) -> commands.put(name, new PluginCommand((String) command.get("usage"))));
    }

    // Null for a name that plugin.yml does not declare.
    public PluginCommand getCommand( String name ) { return commands.get(name); }

    public FileConfiguration getConfig() {
        // Read once, with the plug-in's own config.yml as the defaults.
        if(config == null) {
            config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
        }
        return config;
    }

    public void saveConfig() { getConfig().save(); }
}
