// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// a world that holds the entities spawned in it; a creature's spawn is announced by a CreatureSpawnEvent.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftMagmaCube;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSkeleton;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSlime;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public final class CraftWorld implements World {
	private final String name;
	private final List<Entity> entities = new CopyOnWriteArrayList<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	@Override
	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof LivingEntity) {
				living.add((LivingEntity) entity);
			}
		}
		return living;
	}

	/** The new entity; a creature whose spawn event is cancelled is returned but not added to the world. */
	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		if (!type.isSpawnable()) {
			throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
		}
		CraftEntity entity;
		if (type == EntityType.SKELETON) {
			entity = new CraftSkeleton(this, location);
		} else if (type == EntityType.MAGMA_CUBE) {
			entity = new CraftMagmaCube(this, location);
		} else if (type == EntityType.SLIME) {
			entity = new CraftSlime(this, location, type);
		} else if (type.isAlive()) {
			entity = new CraftLivingEntity(this, location, type);
		} else {
			entity = new CraftEntity(this, location, type);
		}
		if (entity instanceof LivingEntity) {
			CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) entity);
			Bukkit.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				return entity;
			}
		}
		entities.add(entity);
		return entity;
	}

	@Override
	public LivingEntity spawnCreature(Location location, EntityType type) {
		// A type that is not alive fails here with ClassCastException, whereas CraftBukkit rejects
		// it first with IllegalArgumentException.
		return (LivingEntity) spawnEntity(location, type);
	}

	public boolean contains(Entity entity) {
		return entities.contains(entity);
	}

	public void remove(Entity entity) {
		entities.remove(entity);
	}
}
