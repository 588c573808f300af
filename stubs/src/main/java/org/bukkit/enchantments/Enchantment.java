// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment();

	private Enchantment() {
	}
}
