// Bukkit API stand-in.
package org.bukkit;

public enum Effect { FLAME, HEART, PARTICLE_SMOKE, LARGE_SMOKE, CLOUD, LAVA_POP }
