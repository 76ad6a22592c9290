// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {

	final Material type;
	String name;

	public ItemStack(Material type) { this.type = type; }
	public int getTypeId() { return type.id; }
	public ItemMeta getItemMeta() { return new ItemMeta(name); }
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
	/**
	 * Only type and display name count; Bukkit also compares amount and full meta.
	 */
	public boolean equals(Object o) { return o instanceof ItemStack s && type == s.type && name.equals(s.name); }
	public String toString() { return type + " \"" + name + "\""; }
}
