// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
	SkeletonType getSkeletonType();

	void setSkeletonType(SkeletonType type);

	enum SkeletonType {
		NORMAL,
		WITHER
	}
}
