/*
 * Marks a living entity with an integer NBT flag through the server's internal entity handle, only
 * on one server version. getVersion takes the element at index 3 of the split server package name.
 * getNMSClass joins that version between two string constants to look up a class, printing the
 * trace and returning null if none exists. remove copies the entity's tags into a compound, sets
 * the flag to 1 and loads the compound back.
 */
package ultils;

import PeltaLix.API;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class IaRemover {

	public static Class<?> getNMSClass(final String name) {
		try {
			return Class.forName(
					new StringBuilder(API.iIIIIIIIiI("")).append(IaRemover.getVersion()).append(ItemBuilder.iIIIIIIIiI("")).append(name).toString());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getVersion() {
		// Fewer than four parts makes this throw ArrayIndexOutOfBoundsException.
		return Bukkit.getServer().getClass().getPackage().getName().split(API.iIIIIIIIiI(""))[3];
	}

	public static void remove(Entity entity) {
		// On any other version this returns before the version-specific cast below is reached.
		if (!getVersion().equalsIgnoreCase(ItemBuilder.iIIIIIIIiI(""))) return;
		net.minecraft.server.v1_8_R3.Entity handle = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = handle.getNBTTag();
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		// copy the entity's NBT, set the flag and load it back into the entity
		handle.c(tag);
		tag.setInt(API.iIIIIIIIiI(""), 1);

		handle.f(tag);
	}
}
