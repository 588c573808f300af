// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// a creature.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	public CraftLivingEntity(CraftWorld world, Location location, EntityType type) {
		super(world, location, type);
	}

	// No player can join this stand-in, so none kills.
	@Override
	public Player getKiller() {
		return null;
	}
}
