// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.*;

public class JavaPlugin {

	/**
	 * All plugins share the server's one config here, unlike Bukkit's per-plugin config.
	 */
	public FileConfiguration getConfig() { return Bukkit.getServer().config; }
	public void saveConfig() { getConfig().save(); }
	public void onEnable() {}
}
