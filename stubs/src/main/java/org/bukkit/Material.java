// Bukkit API stand-in.
package org.bukkit;

public enum Material {

	/**
	 * Only two materials here, unlike Bukkit's full list.
	 */
	STONE(1), BLAZE_ROD(369);

	public final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
