// Stand-in for the game's NBT compound in a 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README).
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> values = new HashMap<>();

	public void setInt(String key, int value) {
		values.put(key, value);
	}

	void putAll(NBTTagCompound other) {
		values.putAll(other.values);
	}
}
