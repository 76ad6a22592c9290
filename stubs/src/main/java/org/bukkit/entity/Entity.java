// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {

	public Location location, velocity;

	public Location getLocation() { return location; }
	public void setVelocity(Location velocity) { this.velocity = velocity; }
	/**
	 * Only drops the entity from the flying list; Bukkit despawns it.
	 */
	public void remove() { Bukkit.getServer().flying.remove(this); }
}
