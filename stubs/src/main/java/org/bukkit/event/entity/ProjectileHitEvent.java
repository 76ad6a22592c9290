// Bukkit API stand-in.
package org.bukkit.event.entity;

public record ProjectileHitEvent(org.bukkit.entity.Projectile getEntity) {}
