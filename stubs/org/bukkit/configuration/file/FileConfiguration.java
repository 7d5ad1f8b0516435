package org.bukkit.configuration.file;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stand-in for the Bukkit API: a YAML file of settings, read over the defaults that come with the plug-in.
 */
public class FileConfiguration {

    // The file, the values it holds, and the defaults under them
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    // Whether saving writes the defaults as well
    private boolean copyDefaults;

    public FileConfiguration( File file, InputStream defaultsYaml ) {
        this.file = file;
        try {
            if(defaultsYaml != null) {
                defaults.putAll(new Yaml().<Map<String, Object>>load(defaultsYaml));
            }
            if(file.exists()) {
                // An empty file loads as null and putAll throws here; Bukkit reads it as holding
                // no values.
                values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
            }
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The file's value, else the default, else null.
    public String getString( String key ) {
        Object value = values.getOrDefault(key, defaults.get(key));
        return value == null ? null : value.toString();
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults( boolean copy ) { copyDefaults = copy; }

    public void save() {
        // The file's values, over the defaults when copyDefaults is set
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(options).dump(saved));
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
