// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent {

	public enum TeleportCause { ENDER_PEARL }

	public Player player;
	public Location to;
	public boolean cancelled;

	public Player getPlayer() { return player; }
	/**
	 * Always ENDER_PEARL, whatever caused the teleport.
	 */
	public TeleportCause getCause() { return TeleportCause.ENDER_PEARL; }
	public Location getTo() { return to; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
