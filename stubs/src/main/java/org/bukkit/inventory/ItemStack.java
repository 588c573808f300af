// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Keeps type, amount, durability and a meta copy; durability can't change, as this stub has no
 * setDurability.
 */
public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private final short durability;
	private CraftMetaItem meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public MaterialData getData() {
		// Builds a plain MaterialData from the durability on each call, while Bukkit builds one of
		// the material's own data class.
		return new MaterialData((byte) durability);
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/** A copy of this item's meta; changes reach the item through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? new CraftMetaItem() : meta.copy();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : ((CraftMetaItem) itemMeta).copy();
	}

	// Nothing in this stand-in enchants an item.
	public boolean containsEnchantment(Enchantment enchantment) {
		return false;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return 0;
	}

	/** The same item but for the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability
				&& Objects.equals(hasItemMeta() ? meta : null, stack.hasItemMeta() ? stack.meta : null);
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ItemStack && isSimilar((ItemStack) object) && amount == ((ItemStack) object).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, hasItemMeta() ? meta : null);
	}

	@Override
	public ItemStack clone() {
		ItemStack stack = new ItemStack(type, amount, durability);
		stack.setItemMeta(meta);
		return stack;
	}
}
