/*
 * Keeps a per-entity stack count as metadata and mirrors it in a visible custom name, built from a
 * display template with the count and the translated entity type. createMob splits a total into
 * spawns of at most the configured limit, spawnEntity tags each new mob, and getStackAmount and
 * setStackAmount read and rewrite the tag later. Metadata keys and template placeholders come from
 * a string decoder whose key is taken from the calling class and method, so one literal can decode
 * differently depending on where it is called.
 */
package PeltaLix;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.FixedMetadataValue;

import ultils.IaRemover;
import ultils.ItemBuilder;

public class API {

	private static void spawnEntity(Location loc, EntityType type, Integer amount) {
		// A non-positive amount spawns nothing, which lets createMob pass a zero remainder without
		// creating an empty stack.
		if (amount <=0)
			return;
		// The cast assumes the type spawns a LivingEntity; any other type throws
		// ClassCastException after the entity already exists.
		LivingEntity ent = (LivingEntity) loc.getWorld().spawnEntity(loc, type);
		if (Main.getInstace().removeIa())
			IaRemover.remove(ent);
		ent.setMetadata(iIIIIIIIiI(""), new FixedMetadataValue(Main.getInstace(), amount));
		ent.setCustomName(Main.getInstace().displayName.replace(ItemBuilder.iIIIIIIIiI(""), amount+"").replace(iIIIIIIIiI(""), Main.getInstace().getTranslate(ent.getType())));
		ent.setCustomNameVisible(true);
	}

	public static int getStackAmount(Entity ent) {
		if (ent.hasMetadata(ItemBuilder.iIIIIIIIiI(""))) {
			return ent.getMetadata(iIIIIIIIiI("")).get(0).asInt();
		}
		// An untagged entity counts as a stack of one and gets tagged, so later reads find
		// metadata.
		API.setStackAmount(ent, 1);
		return 1;
	}

	public static void createMob(Location loc, EntityType type, Integer amount) {
		// Example with limite 10: amount 25 gives two spawns of 10 here and one of 5 below; amount
		// 20 gives two of 10 and a skipped remainder of 0. A limite of 0 throws
		// ArithmeticException.
		for (int a=0; a < (amount / Main.getInstace().limite); a++) {
			spawnEntity(loc, type, Main.getInstace().limite);
		}
		spawnEntity(loc, type, amount % Main.getInstace().limite);
	}

	// The key is built from the calling class and method names
	public static String iIIIIIIIiI(String encrypted) {
		// In Java ^ is XOR, so both values are 7, not 32.
		int diff = 2 ^ 5;
		int shurx = 2 ^ 5;

		int times = 3;
		int shirx = 3;

		// 7 << 3 is 56, so xor becomes 3 ^ 56 = 59, and shirya below becomes 7 << 4 = 112.
		int shift = shurx << times;
		int xor = shirx ^ shift;

		int shirya = diff << 4;

		// Frame 1 is the caller, so the key is the caller's class name followed by its method
		// name.
		StackTraceElement element = new RuntimeException().getStackTrace()[1];
		String key = new StringBuffer(element.getMethodName()).insert(0, element.getClassName()).toString();
		int keyPointer = key.length() - 1;
		int keyLoop = keyPointer;
		char[] result = new char[encrypted.length()];
		int encryptPointer = result.length - 1;
		// Walks the input from its last character backward, XORing pairs with masks 112 then 59;
		// the key pointer moves only after the second of each pair, so each key character serves
		// two input characters and wraps back to the key's end. Empty input returns an empty
		// string.
		while (encryptPointer >= 0) {
			result[encryptPointer--] = (char) (shirya ^ (encrypted.charAt(encryptPointer+1) ^ key.charAt(keyPointer)));
			if (encryptPointer < 0) {
				break;
			}
			result[encryptPointer--] = (char) (xor ^ (encrypted.charAt(encryptPointer+1) ^ key.charAt(keyPointer--)));
			if (keyPointer < 0) {
				keyPointer = keyLoop;
			}
		}
		return new String(result);
	}

	public API getInstance() {
		return this;
	}
	
	/**
	 * Non-positive amounts leave the existing metadata and name untouched.
	 */
	public static void setStackAmount(Entity ent, Integer amount) {
		if (amount <= 0)
			return;
		ent.setMetadata(ItemBuilder.iIIIIIIIiI(""), new FixedMetadataValue(Main.getInstace(), amount));
		ent.setCustomName(Main.getInstace().displayName.replace(iIIIIIIIiI(""), amount+"").replace(ItemBuilder.iIIIIIIIiI(""), Main.getInstace().getTranslate(ent.getType())));
		ent.setCustomNameVisible(true);
	}

}
