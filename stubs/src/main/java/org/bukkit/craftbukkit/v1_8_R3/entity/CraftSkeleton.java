// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// a skeleton, normal unless set to wither.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Skeleton;

public class CraftSkeleton extends CraftLivingEntity implements Skeleton {
	private SkeletonType skeletonType = SkeletonType.NORMAL;

	public CraftSkeleton(CraftWorld world, Location location) {
		super(world, location, EntityType.SKELETON);
	}

	@Override
	public SkeletonType getSkeletonType() {
		return skeletonType;
	}

	@Override
	public void setSkeletonType(SkeletonType type) {
		skeletonType = type;
	}
}
