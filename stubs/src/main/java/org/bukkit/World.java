// Bukkit API stand-in.
package org.bukkit;

public record World(String getName) {

	public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("sound " + sound + " at " + at); }
	public World spigot() { return this; }

	/**
	 * Only prints; offsets, speed and radius go unused.
	 */
	public void playEffect(Location at, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int count, int radius) {
		System.out.println("effect " + effect + " x" + count + " at " + at);
	}
}
