// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public interface World {
	String getName();

	List<Entity> getEntities();

	List<LivingEntity> getLivingEntities();

	Entity spawnEntity(Location location, EntityType type);

	LivingEntity spawnCreature(Location location, EntityType type);
}
