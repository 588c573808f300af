// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// an item's display name and lore.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps only a display name and lore, while CraftBukkit's also holds enchantments, repair cost and
 * more.
 */
public final class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public boolean isEmpty() {
		return displayName == null && lore == null;
	}

	public CraftMetaItem copy() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = displayName;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof CraftMetaItem && Objects.equals(displayName, ((CraftMetaItem) object).displayName)
				&& Objects.equals(lore, ((CraftMetaItem) object).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
