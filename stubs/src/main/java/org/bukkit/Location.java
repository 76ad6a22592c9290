// Bukkit API stand-in.
package org.bukkit;

// Also a velocity.
public class Location {

	public World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	// Everyone looks level along +z.
	public Location getDirection() { return new Location(world, 0, 0, 1); }
	public double distanceSquared(Location o) { return Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2); }
	/**
	 * Prints bare world and coordinates, unlike Bukkit's labelled Location{...} string.
	 */
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
