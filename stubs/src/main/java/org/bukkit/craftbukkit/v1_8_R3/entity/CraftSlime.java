// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// a slime and its size.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Slime;

public class CraftSlime extends CraftLivingEntity implements Slime {
	private int size = 1;

	public CraftSlime(CraftWorld world, Location location, EntityType type) {
		super(world, location, type);
	}

	@Override
	public void setSize(int size) {
		this.size = size;
	}
}
