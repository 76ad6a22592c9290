// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player extends Entity {

	public final String name;
	public final List<ItemStack> items = new ArrayList<>();
	final List<String> permissions;

	public Player(String name, Location location, List<String> permissions) { this.name = name; this.location = location; this.permissions = permissions; }

	public World getWorld() { return location.world; }
	public Player getInventory() { return this; }
	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	/**
	 * Only the exact listed nodes pass; op status and plugin.yml defaults, which Bukkit honours,
	 * are ignored.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Location getEyeLocation() { return new Location(location.world, location.x, location.y + 1.62, location.z); }
	public boolean contains(ItemStack item) { return items.contains(item); }
	public void addItem(ItemStack item) { items.add(item); System.out.println(name + " gets " + item); }
	public void removeItem(ItemStack item) { if (items.remove(item)) System.out.println(name + " loses " + item); }
	public void sendMessage(String message) { System.out.println("to " + name + ": " + message); }

	public <T extends Projectile> T launchProjectile(Class<T> type) {
		var p = type == Snowball.class ? new Snowball() : new EnderPearl();
		p.shooter = this;
		p.location = getEyeLocation();
		p.velocity = location.getDirection();
		Bukkit.getServer().flying.add(p);
		System.out.println(name + " launches " + type.getSimpleName() + " at " + p.location);
		return type.cast(p);
	}
}
