// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// an entity at a fixed place, with its metadata, custom name and the game's NBT handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class CraftEntity implements Entity {
	private final CraftWorld world;
	private final Location location;
	private final EntityType type;
	private final UUID uniqueId = UUID.randomUUID();
	private final net.minecraft.server.v1_8_R3.Entity handle = new net.minecraft.server.v1_8_R3.Entity();
	private final Map<String, List<MetadataValue>> metadata = new ConcurrentHashMap<>();
	private String customName;
	private boolean customNameVisible;
	private boolean dead;

	public CraftEntity(CraftWorld world, Location location, EntityType type) {
		this.world = world;
		this.location = new Location(world, location.getX(), location.getY(), location.getZ());
		this.type = type;
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return handle;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return new Location(world, location.getX(), location.getY(), location.getZ());
	}

	/** The type's name. */
	@Override
	public String getName() {
		return type.getName();
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	/** Alive and in its world. */
	@Override
	public boolean isValid() {
		return !dead && world.contains(this);
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public void remove() {
		dead = true;
		world.remove(this);
	}

	/** The other live entities of the world within x, y and z of this one on each axis. */
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : world.getEntities()) {
			Location other = entity.getLocation();
			if (entity != this && !entity.isDead() && Math.abs(other.getX() - location.getX()) <= x
					&& Math.abs(other.getY() - location.getY()) <= y && Math.abs(other.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}

	// Nothing burns in this stand-in.
	@Override
	public int getFireTicks() {
		return 0;
	}

	/** Replaces the value that the same plug-in set under this key. */
	@Override
	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		List<MetadataValue> values = metadata.computeIfAbsent(metadataKey, key -> new CopyOnWriteArrayList<>());
		values.removeIf(value -> value.getOwningPlugin() == newMetadataValue.getOwningPlugin());
		values.add(newMetadataValue);
	}

	@Override
	public List<MetadataValue> getMetadata(String metadataKey) {
		return new ArrayList<>(metadata.getOrDefault(metadataKey, Collections.<MetadataValue>emptyList()));
	}

	@Override
	public boolean hasMetadata(String metadataKey) {
		return !getMetadata(metadataKey).isEmpty();
	}

	@Override
	public void removeMetadata(String metadataKey, Plugin owningPlugin) {
		List<MetadataValue> values = metadata.get(metadataKey);
		if (values != null) {
			values.removeIf(value -> value.getOwningPlugin() == owningPlugin);
		}
	}
}
