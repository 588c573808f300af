// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// The game's spawnable mobs and the firework the plug-in spawns, with their save names.
package org.bukkit.entity;

/**
 * Lists only some of Bukkit's types, which also include PLAYER, DROPPED_ITEM and ARROW among
 * others, and lacks Bukkit's getTypeId and fromName.
 */
public enum EntityType {
	FIREWORK("FireworksRocketEntity", true, false),
	CREEPER("Creeper", true, true),
	SKELETON("Skeleton", true, true),
	SPIDER("Spider", true, true),
	GIANT("Giant", true, true),
	ZOMBIE("Zombie", true, true),
	SLIME("Slime", true, true),
	GHAST("Ghast", true, true),
	PIG_ZOMBIE("PigZombie", true, true),
	ENDERMAN("Enderman", true, true),
	CAVE_SPIDER("CaveSpider", true, true),
	SILVERFISH("Silverfish", true, true),
	BLAZE("Blaze", true, true),
	MAGMA_CUBE("LavaSlime", true, true),
	ENDER_DRAGON("EnderDragon", true, true),
	WITHER("WitherBoss", true, true),
	BAT("Bat", true, true),
	WITCH("Witch", true, true),
	ENDERMITE("Endermite", true, true),
	GUARDIAN("Guardian", true, true),
	PIG("Pig", true, true),
	SHEEP("Sheep", true, true),
	COW("Cow", true, true),
	CHICKEN("Chicken", true, true),
	SQUID("Squid", true, true),
	WOLF("Wolf", true, true),
	MUSHROOM_COW("MushroomCow", true, true),
	SNOWMAN("SnowMan", true, true),
	OCELOT("Ozelot", true, true),
	IRON_GOLEM("VillagerGolem", true, true),
	HORSE("EntityHorse", true, true),
	RABBIT("Rabbit", true, true),
	VILLAGER("Villager", true, true);

	private final String name;
	private final boolean spawnable;
	private final boolean alive;

	EntityType(String name, boolean spawnable, boolean alive) {
		this.name = name;
		this.spawnable = spawnable;
		this.alive = alive;
	}

	public String getName() {
		return name;
	}

	public boolean isSpawnable() {
		return spawnable;
	}

	public boolean isAlive() {
		return alive;
	}
}
