/*
 * Wraps six Bukkit particle Effects. display shows one at a location through Spigot's playEffect
 * with the given spread, speed and count, zero id and data, and radius 16.
 */
package me.brabevel.hfc;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {

	FLAME(Effect.FLAME), HEART(Effect.HEART), SMOKE(Effect.PARTICLE_SMOKE), LARGE_SMOKE(Effect.LARGE_SMOKE), CLOUD(Effect.CLOUD), LAVA(Effect.LAVA_POP);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 16);
	}
}
