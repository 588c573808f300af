// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * Declares only part of Bukkit's Entity, which also has methods such as teleport and getVelocity.
 */
public interface Entity {
	EntityType getType();

	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	String getName();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	boolean isValid();

	boolean isDead();

	void remove();

	List<Entity> getNearbyEntities(double x, double y, double z);

	int getFireTicks();

	void setMetadata(String metadataKey, MetadataValue newMetadataValue);

	List<MetadataValue> getMetadata(String metadataKey);

	boolean hasMetadata(String metadataKey);

	void removeMetadata(String metadataKey, Plugin owningPlugin);
}
