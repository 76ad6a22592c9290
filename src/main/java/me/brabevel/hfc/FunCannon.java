/*
 * A Bukkit plugin gives a named item to permitted players in configured worlds, and right-clicking
 * that item fires a snowball and an ender pearl together. An item counts as the cannon by its
 * configured material id plus its exact display name, so each handler rebuilds a matching
 * ItemStack to check for it or remove it. Fired projectiles go into shared collections. The hit
 * handler uses them to play effects, and the teleport handler uses the pearls to cancel the
 * pearl's teleport. A per-player cooldown list is filled on firing and emptied by a delayed sync
 * task.
 */
package me.brabevel.hfc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class FunCannon extends JavaPlugin implements Listener {

	FileConfiguration config = getConfig();

	/**
	 * Players who fired within the last Cannon-Cooldown seconds; each entry is removed by the task
	 * scheduled when it was added.
	 */
	public ArrayList<Player> cooldown = new ArrayList<Player>();
	/**
	 * Holds both projectiles of every shot until each one hits something.
	 */
	public LinkedList<Projectile> projectiles = new LinkedList<Projectile>();

	/**
	 * Pearls fired per player; an entry leaves its list only when a matching teleport is
	 * cancelled.
	 */
	public Map<Player, ArrayList<EnderPearl>> ender = new HashMap<Player, ArrayList<EnderPearl>>();

	public int id;

	String cannonName = "Fun Cannon";

	@SuppressWarnings("deprecation")
	public void onEnable() {

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		/*
		 * Configuration
		 */
		config.addDefault("Fun-Cannon-Id", 369);

		// The id is read after addDefault, so a missing key yields 369.
		id = config.getInt("Fun-Cannon-Id");

		config.options().copyDefaults(true);
		saveConfig();

		// Cannon-Meta gets no default, so the built-in name is the fallback; the translated name
		// must equal a held item's display name exactly to count as the cannon.
		cannonName = ChatColor.translateAlternateColorCodes('&', config.getString("Cannon-Meta", cannonName));

	}

	@SuppressWarnings("deprecation")
	public void giveCannon(Player p) {

		// Creating right-clickable item.
		ItemStack cannon = new ItemStack(Material.getMaterial(id));
		ItemMeta meta = cannon.getItemMeta();

		meta.setDisplayName(cannonName);

		cannon.setItemMeta(meta);

		// Giving item to player.
		p.getInventory().addItem(cannon);
		// Sends the changed inventory to the client.
		p.updateInventory();

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		// Creating right-clickable item.
		ItemStack cannon = new ItemStack(Material.getMaterial(id));
		ItemMeta meta = cannon.getItemMeta();

		meta.setDisplayName(cannonName);

		cannon.setItemMeta(meta);

		Player p = e.getPlayer();

		if (!p.hasPermission("hfc.join")) {
			return;
		}

		// The setting is compared as text, so any value other than "true" (in any case) turns
		// giving off.
		if (config.getString("Give-Cannon-On-Join").equalsIgnoreCase("true")) {

			// A matching cannon already in the inventory stops here, so rejoining does not add a
			// second one.
			if (p.getInventory().contains(cannon)) {
				return;
			}
			
			if (config.getStringList("Worlds").contains(p.getWorld().getName())) {

				giveCannon(p);

			} else {
				p.getInventory().removeItem(cannon);
			}

		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		// Creating right-clickable item.
		ItemStack cannon = new ItemStack(Material.getMaterial(id));
		ItemMeta meta = cannon.getItemMeta();

		meta.setDisplayName(cannonName);

		cannon.setItemMeta(meta);

		// Getting player from e.
		Player p = e.getPlayer();

		// Checking item and set velocity.
		if (e.getItem() != null) {
			// The type id, then the meta, then the exact display name must all match before a
			// right-click fires.
			if (e.getItem().getTypeId() == id) {
				if (e.getItem().getItemMeta() != null) {
					if (e.getItem().getItemMeta().hasDisplayName()) {
						if (cannonName.equals(e.getItem().getItemMeta().getDisplayName())) {
							if (p.hasPermission("hfc.use") && (e.getAction() == Action.RIGHT_CLICK_AIR
									|| e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
								// While the player is on cooldown, only the message is sent and
								// nothing launches.
								if (cooldown.contains(p)) {

									p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Cooldown-Message")));

									return;

								}

								if (config.getStringList("Worlds").contains(p.getWorld().getName())) {

									Snowball sb = e.getPlayer().launchProjectile(Snowball.class);
									EnderPearl ep = e.getPlayer().launchProjectile(EnderPearl.class);

									// Both get the same look direction so they fly side by side.
									sb.setVelocity(p.getEyeLocation().getDirection());
									ep.setVelocity(p.getEyeLocation().getDirection());

									cooldown.add(p);

									projectiles.add(ep);
									projectiles.add(sb);

									// The per-player pearl list is created the first time that
									// player fires.
									ArrayList<EnderPearl> enders = ender.get(p);

									if (enders == null) {
										ender.put(p, enders = new ArrayList<EnderPearl>());
									}

									enders.add(ep);

									// The delay is in ticks at 20 per second, e.g. Cannon-Cooldown
									// 3 gives 60 ticks.
									Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

										public void run() {

											cooldown.remove(p);

										}

									}, config.getInt("Cannon-Cooldown") * 20);

								} else {

									// Remove cannon once outside world.
									p.getInventory().removeItem(cannon);
									return;

								}

							}
						}
					}
				}
			}
		}

	}

	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e) {

		// Only pearl teleports can belong to the cannon; other causes pass through.
		if (e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {

			ArrayList<EnderPearl> pearls = ender.get(e.getPlayer());

			if (pearls != null) {

				Location to = e.getTo();

				// Cancel the teleport caused by a cannon's ender pearl.
				for (EnderPearl p : pearls) {

					if (p == null) {
						continue;
					}

					// A tracked pearl within sqrt(2), about 1.41 blocks, of the destination counts
					// as the cause. The return right after remove ends the loop before it iterates
					// the changed list.
					if (p.getLocation().distanceSquared(to) < 2) {

						pearls.remove(p);

						e.setCancelled(true);

						return;

					}

				}

			}

		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {

		Entity en = e.getEntity();

		if (en instanceof Projectile) {

			// Projectiles not fired by the cannon get no effects and are left alone.
			if (projectiles.contains(en)) {

				projectiles.remove(en);

				ParticleEffect.FLAME.display(en.getLocation(), 1, 1, 1, 0, 3);
				ParticleEffect.HEART.display(en.getLocation(), 1, 1, 1, 0, 2);
				ParticleEffect.SMOKE.display(en.getLocation(), 1, 2, 1, 0, 4);
				ParticleEffect.LARGE_SMOKE.display(en.getLocation(), 1, 1, 1, 0, 1);
				ParticleEffect.CLOUD.display(en.getLocation(), 1, 1, 1, 0, 3);
				ParticleEffect.LAVA.display(en.getLocation(), 1, 1, 1, 0, 15);

				// Uses the same text check as the join setting.
				if (config.getString("Cannon-Sound").equalsIgnoreCase("true")) {
					en.getLocation().getWorld().playSound(en.getLocation(), Sound.CAT_MEOW, 10, 1);
					en.getLocation().getWorld().playSound(en.getLocation(), Sound.WOLF_BARK, 10, 1);
				}

				en.remove();

			}
		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {

		// Creating right-clickable item.
		ItemStack cannon = new ItemStack(Material.getMaterial(id));
		ItemMeta meta = cannon.getItemMeta();

		meta.setDisplayName(cannonName);

		cannon.setItemMeta(meta);

		Player p = e.getPlayer();

		// Runs on every move, so a player in a listed world who would get the cannon on joining
		// gets a new one after losing it, and leaving the listed worlds takes it away.
		if (config.getStringList("Worlds").contains(p.getWorld().getName())) {

			// Nothing is given if the player already holds a cannon, lacks hfc.join, or giving on
			// join is off.
			if (p.getInventory().contains(cannon) || !p.hasPermission("hfc.join")
					|| !config.getString("Give-Cannon-On-Join").equalsIgnoreCase("true")) {
				return;
			}

			giveCannon(p);

		} else {

			// Leaving the listed worlds takes the cannon away.
			if (p.getInventory().contains(cannon)) {
				p.getInventory().removeItem(cannon);
			}

		}

	}

}
