// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.inventory;

public interface PlayerInventory {
	void addItem(ItemStack... items);

	void setItemInHand(ItemStack stack);
}
