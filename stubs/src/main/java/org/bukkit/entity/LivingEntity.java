// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	Player getKiller();
}
