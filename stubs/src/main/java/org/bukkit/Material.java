// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// Only the materials that the plug-in names, with the game's numeric ids.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR(0),
	WOOL(35),
	RED_ROSE(38),
	ARROW(262),
	COAL(263),
	IRON_INGOT(265),
	STICK(280),
	STRING(287),
	FEATHER(288),
	SULPHUR(289),
	PORK(319),
	GRILLED_PORK(320),
	REDSTONE(331),
	SNOW_BALL(332),
	LEATHER(334),
	SLIME_BALL(341),
	GLOWSTONE_DUST(348),
	RAW_FISH(349),
	COOKED_FISH(350),
	INK_SACK(351),
	BONE(352),
	SUGAR(353),
	RAW_BEEF(363),
	COOKED_BEEF(364),
	RAW_CHICKEN(365),
	COOKED_CHICKEN(366),
	ROTTEN_FLESH(367),
	ENDER_PEARL(368),
	BLAZE_ROD(369),
	GHAST_TEAR(370),
	GOLD_NUGGET(371),
	GLASS_BOTTLE(374),
	SPIDER_EYE(375),
	MAGMA_CREAM(378),
	NETHER_STAR(399),
	PRISMARINE_SHARD(409),
	PRISMARINE_CRYSTALS(410),
	RABBIT(411),
	COOKED_RABBIT(412),
	RABBIT_HIDE(415),
	NAME_TAG(421),
	MUTTON(423),
	COOKED_MUTTON(424);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with this name (any case, spaces for underscores) or this numeric id, else null. */
	public static Material matchMaterial(String name) {
		String wanted = name.trim().toUpperCase(Locale.ROOT).replace(' ', '_');
		for (Material material : values()) {
			if (material.name().equals(wanted) || String.valueOf(material.id).equals(wanted)) {
				return material;
			}
		}
		return null;
	}
}
