/*
 * Builds ItemStacks from a material name that may carry a data value after a separator, and
 * supplies the string-decoding routine the other classes call. Both makeItem overloads split
 * "name, separator, data", match the material and return AIR if building the stack throws. A data
 * part that is not a number throws NumberFormatException from outside the try.
 */
package ultils;

import PeltaLix.API;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	public static ItemStack makeItem(String type) {

		String separator = iIIIIIIIiI("");
		int data = 0;
		if (type.contains(separator)) {
			String[] split = type.split(API.iIIIIIIIiI(""));
			type = split[0];
			data = Integer.parseInt(split[1]);
		}

		Material m = Material.matchMaterial(type);

		try {
			return new ItemStack(m, 1, (short) data);
		} catch (Exception e) {
			return new ItemStack(Material.AIR);
		}
	}

	/**
	 * The output depends on the calling method, so the same input decodes differently when called
	 * from different places.
	 */
	public static String iIIIIIIIiI(String msg) {
		// the key is the calling class name followed by the calling method name
		StackTraceElement caller = new RuntimeException().getStackTrace()[1];
		String outerClassMethodNames = new StringBuffer(caller.getClassName()).append(caller.getMethodName()).toString();

		int lastKeyIndex = outerClassMethodNames.length() - 1;
		final int decodeLen = msg.length();

		final char[] result = new char[decodeLen];

		// decoded from the end, two characters per key character, the key wrapping around
		for (int i = decodeLen - 1, ii = lastKeyIndex; i >= 0; ) {
			// The mask 5<<4^1<<1 is 82, because shifts bind tighter than xor. Example: a
			// 3-character input with a 2-character key uses key[1] for positions 2 and 1, then
			// key[0] for position 0.
			result[i] = (char) (5<<4^1<<1 ^ (msg.charAt(i) ^ outerClassMethodNames.charAt(ii)));
			i--;
			if (i < 0) {
				break;
			}
			// The second character of each pair is xored with 1 instead, and only then does the
			// key index move back.
			result[i] = (char) (1 ^ (msg.charAt(i) ^ outerClassMethodNames.charAt(ii)));
			i--;
			ii--;
			if (ii < 0) {
				ii = lastKeyIndex;
			}
		}
		return new String(result);
	}

	public static ItemStack makeItem(String type, Integer quantidade, String name, List<String> lore) {

		int data = 0;
		if (type.contains(iIIIIIIIiI(""))) {
			String[] split = type.split(API.iIIIIIIIiI(""));
			type = split[0];
			data = Integer.parseInt(split[1]);
		}

		Material m = Material.matchMaterial(type);

		ItemStack item = null;
		try {
			// A null quantity fails on unboxing inside the try and yields AIR.
			item = new ItemStack(m, quantidade, (short) data);
			ItemMeta meta = item.getItemMeta();
			// A null name or lore leaves that part of the meta unchanged.
			if (name != null)
				meta.setDisplayName(name);
			if (lore != null) {
				meta.setLore(lore);
			}
			item.setItemMeta(meta);
			return item;
		} catch (Exception e) {
			item = new ItemStack(Material.AIR);
		}
		return item;
	}

}
