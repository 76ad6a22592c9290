// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final List<Projectile> flying = new ArrayList<>();
	public FileConfiguration config;
	final Map<Method, Listener> handlers = new HashMap<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	final Map<String, Player> players = new HashMap<>();
	long tick;

	public Server() { Bukkit.server = this; }

	public static void main(String[] args) throws Exception { new Server().run(args[0], new Scanner(System.in)); }

	public void run(String jar, Scanner in) throws Exception {
		var loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() });
		var yaml = new Yaml();
		Map<String, String> plugin = yaml.load(loader.getResourceAsStream("plugin.yml"));
		var file = new File("plugins/" + plugin.get("name"), "config.yml");
		// Ready before the plug-in's field initializers.
		config = new FileConfiguration(file, yaml.load(loader.getResourceAsStream("config.yml")), file.exists() ? yaml.load(new FileReader(file)) : new HashMap<>());
		((JavaPlugin) loader.loadClass(plugin.get("main")).getConstructor().newInstance()).onEnable();
		while (in.hasNextLine()) {
			String[] a = in.nextLine().split(" ");
			Player p = players.get(a[1]);
			switch (a[0]) {
			case "join" -> {
				players.put(a[1], p = new Player(a[1], new Location(new World(a[2]), 0, 64, 0), List.of(a).subList(3, a.length)));
				call(new PlayerJoinEvent(p));
			}
			case "move" -> {
				if (a.length > 2) p.location.world = new World(a[2]);
				call(new PlayerMoveEvent(p));
			}
			case "click" -> call(new PlayerInteractEvent(p, p.items.isEmpty() ? null : p.items.get(0), Action.RIGHT_CLICK_AIR));
			case "pearl" -> p.launchProjectile(EnderPearl.class);
			case "tick" -> {
				for (int i = Integer.parseInt(a[1]); i > 0; i--) tick();
			}
			}
		}
	}

	/**
	 * One object serves as server, plugin manager and scheduler here; in Bukkit these are separate
	 * interfaces.
	 */
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	/**
	 * Returns no task id, unlike Bukkit's scheduleSyncDelayedTask, which returns an int.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, tick + ticks); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
	}

	void call(Object event) throws Exception {
		// Handlers run in HashMap order and ignore EventPriority, which Bukkit uses to order them.
		for (Method m : handlers.keySet()) if (m.getParameterTypes()[0] == event.getClass()) m.invoke(handlers.get(m), event);
	}

	void tick() throws Exception {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) if (tasks.get(task) <= tick) {
			tasks.remove(task);
			task.run();
		}
		for (Projectile p : new ArrayList<>(flying)) {
			Location l = p.location, v = p.velocity;
			l.x += v.x; l.y += v.y; l.z += v.z; v.y -= 0.03;
			if (l.y > 64) continue;
			l.y = 64;
			if (p instanceof EnderPearl) {
				var t = new PlayerTeleportEvent();
				t.player = p.shooter;
				t.to = l;
				call(t);
				System.out.println(p.shooter.name + (t.cancelled ? "'s teleport is cancelled" : " teleports to " + (p.shooter.location = t.getTo())));
			}
			call(new ProjectileHitEvent(p));
			flying.remove(p);
		}
	}
}
