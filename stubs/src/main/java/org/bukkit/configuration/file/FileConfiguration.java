// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final File file;
	final Map<String, Object> defaults, values;
	boolean copyDefaults;

	public FileConfiguration(File file, Map<String, Object> defaults, Map<String, Object> values) { this.file = file; this.defaults = defaults; this.values = values; }

	Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	/**
	 * A missing or non-int value throws here, while Bukkit returns 0.
	 */
	public int getInt(String path) { return (Integer) get(path); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	// Ignores the defaults.
	public String getString(String path, String def) { return Objects.toString(values.get(path), def); }
	/**
	 * A missing path gives null, unlike Bukkit's empty list.
	 */
	public List<String> getStringList(String path) { return (List<String>) get(path); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { copyDefaults = copy; }

	public void save() {
		var all = new LinkedHashMap<String, Object>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		file.getParentFile().mkdirs();
		try (var w = new FileWriter(file)) {
			new Yaml().dump(all, w);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
