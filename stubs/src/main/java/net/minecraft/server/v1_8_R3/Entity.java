// Stand-in for the game's own entity in a 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// it holds only the entity's saved NBT data.
package net.minecraft.server.v1_8_R3;

public class Entity {
	private NBTTagCompound saved;

	/** The data last loaded into this entity, or null. */
	public NBTTagCompound getNBTTag() {
		return saved;
	}

	/** Saves this entity's data into the compound. */
	public void c(NBTTagCompound compound) {
		if (saved != null) {
			compound.putAll(saved);
		}
	}

	/** Loads the compound's data into this entity. */
	public void f(NBTTagCompound compound) {
		saved = new NBTTagCompound();
		saved.putAll(compound);
	}
}
