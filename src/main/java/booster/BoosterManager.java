/*
 * Builds booster items from config, gives them to players, and turns a used item into an active
 * timed multiplier. boosters maps each built item to its Booster, and playerBoosters maps a player
 * name to a BoosterPlayer holding an absolute expiry in milliseconds. Expired entries are removed
 * lazily whenever a lookup, join or quit touches them. buildBoosterList must run before darBooster
 * or useBooster can match anything, and rerunning it also wipes all active boosters.
 */
package booster;

import PeltaLix.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import ultils.ItemBuilder;

public class BoosterManager implements Listener {

	/**
	 * Lookups never call get; they iterate and compare with isSimilar or the config key, so stack
	 * size does not affect matching.
	 */
	private static HashMap<ItemStack, Booster> boosters = new HashMap<ItemStack, Booster>();
	/**
	 * Keyed by player name, so an active booster survives a reconnect until it expires; static, so
	 * shared by every listener instance.
	 */
	private static HashMap<String, BoosterPlayer> playerBoosters = new HashMap<String, BoosterPlayer>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (playerBoosters.containsKey(e.getPlayer().getName())) {
			BoosterPlayer booster = playerBoosters.get(e.getPlayer().getName());
			// A positive difference means the current time has passed the stored expiry.
			if (System.currentTimeMillis() - booster.getTempo() > 0) {
				playerBoosters.remove(e.getPlayer().getName());
			}
		}
	}
	
	/**
	 * Matches the config key case-insensitively and gives a clone with the requested amount,
	 * leaving the template item's own amount unchanged; returns false when no booster has that
	 * key.
	 */
	public static Boolean darBooster(Player p, String configNome, Integer amount) {
		for (Map.Entry<ItemStack, Booster> booster : boosters.entrySet()) {
			if (booster.getValue().getConfigNome().equalsIgnoreCase(configNome)) {
				ItemStack item = booster.getKey().clone();
				item.setAmount(amount);
				p.getInventory().addItem(item);
				return true;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (playerBoosters.containsKey(e.getPlayer().getName())) {
			BoosterPlayer booster = playerBoosters.get(e.getPlayer().getName());
			if (System.currentTimeMillis() - booster.getTempo() > 0) {
				playerBoosters.remove(e.getPlayer().getName());
			}
		}
	}
	
	/**
	 * Returns null for a null player, no entry or an expired entry; expired entries are removed as
	 * a side effect.
	 */
	public static BoosterPlayer getBooster(Player p) {
		if (p == null)
			return null;
		if (playerBoosters.containsKey(p.getName())) {
			BoosterPlayer booster = playerBoosters.get(p.getName());
			if (System.currentTimeMillis() - booster.getTempo() > 0) {
				playerBoosters.remove(p.getName());
				return null;
			}
			return booster;
		}
		return null;
	}
	
	/**
	 * Order follows HashMap iteration and is unspecified.
	 */
	public static List<String> getBoosterList() {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<ItemStack, Booster> booster : boosters.entrySet())
			list.add(booster.getValue().getConfigNome());
		return list;
	}
	
	/**
	 * 1 is the neutral multiplier for a null player, a missing entry or an expired one.
	 */
	public static Double getBoosterPlayerMultiplier(Player p) {
		if (p == null)
			return 1D;
		if (playerBoosters.containsKey(p.getName())) {
			BoosterPlayer booster = playerBoosters.get(p.getName());
			if (System.currentTimeMillis() - booster.getTempo() > 0) {
				playerBoosters.remove(p.getName());
				return 1D;
			}
			return booster.getMultiplicador();
		}
		return 1D;
	}
	
	/**
	 * Takes seconds; 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, and any
	 * zero part is passed to the format as an empty string.
	 */
	public static String timeFormat(long tempo) {
		if (tempo <= 0)
			return ItemBuilder.iIIIIIIIiI("");
		long minutes = (tempo % 3600) / 60;
		long seconds = tempo % 60;

		long hours = tempo / 3600;

		return String.format(ItemBuilder.iIIIIIIIiI(""),
			hours != 0 ? hours + ItemBuilder.iIIIIIIIiI("") : "",
			minutes != 0 ? minutes + ItemBuilder.iIIIIIIIiI("") : "",
			seconds != 0 ? seconds + ItemBuilder.iIIIIIIIiI("") : "");
	}

	
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void useBooster(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand() == null) return;
		// Type id 0 is air, an empty hand.
		if (p.getItemInHand().getTypeId() == 0) return;
		for (Map.Entry<ItemStack, Booster> booster : boosters.entrySet()) {
			// isSimilar ignores stack size, so any amount of the booster item matches.
			if (booster.getKey().isSimilar(p.getItemInHand())) {
				// Cancelled even when the booster is refused, so the item's normal use never
				// happens.
				e.setCancelled(true);
				BoosterPlayer activeBooster = getBooster(p);
				// Only a missing booster or one whose multiplier is not above 1 can be replaced;
				// otherwise the player is told the remaining time.
				if (activeBooster == null || !(activeBooster.getMultiplicador() > 1)) {
					// Consumes one item, clearing the hand when it was the last.
					if (p.getItemInHand().getAmount() == 1) {
						p.getInventory().setItemInHand(null);
					} else {
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
					}
					// Example: a 600-second booster expires at now + 600000 ms; any earlier entry
					// for this player is overwritten.
					playerBoosters.put(p.getName(), new BoosterPlayer(System.currentTimeMillis() + (booster.getValue().getTempo() * 1000), booster.getValue().getMultiplicador()));
					p.sendMessage(Main.getInstace().getMessage(ItemBuilder.iIIIIIIIiI("")).replace(ItemBuilder.iIIIIIIIiI(""), timeFormat(booster.getValue().getTempo())).replace(ItemBuilder.iIIIIIIIiI(""), booster.getValue().getNome()));
					p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
				} else {
					// Remaining milliseconds are divided by 1000 because timeFormat expects
					// seconds.
					p.sendMessage(Main.getInstace().getMessage(ItemBuilder.iIIIIIIIiI("")).replace(ItemBuilder.iIIIIIIIiI(""), timeFormat((activeBooster.getTempo()-System.currentTimeMillis()) / 1000)));
					return;
				}
				return;
			}
		}
	}
	
	public static void buildBoosterList() {
		// Clearing active boosters means a reload ends every running booster.
		boosters.clear();
		playerBoosters.clear();
		for (String boosterConfig : Main.getInstace().getConfig().getConfigurationSection(ItemBuilder.iIIIIIIIiI("")).getKeys(false)) {
			// A failing entry is logged and skipped, so the other boosters still load.
			try {
				Booster booster = new Booster(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString(ItemBuilder.iIIIIIIIiI("") + boosterConfig + ItemBuilder.iIIIIIIIiI(""))),
						Main.getInstace().getConfig().getLong(ItemBuilder.iIIIIIIIiI("") + boosterConfig + ItemBuilder.iIIIIIIIiI("")),
						Main.getInstace().getConfig().getDouble(ItemBuilder.iIIIIIIIiI("")+boosterConfig+ItemBuilder.iIIIIIIIiI("")),
						boosterConfig);
				List<String> lore = new ArrayList<String>();
				for (String loreString : Main.getInstace().getConfig().getStringList(ItemBuilder.iIIIIIIIiI("")))
					lore.add(ChatColor.translateAlternateColorCodes('&', loreString.replace(ItemBuilder.iIIIIIIIiI(""), timeFormat(booster.getTempo())).replace(ItemBuilder.iIIIIIIIiI(""), booster.getMultiplicador()+"")));
				ItemStack item = ItemBuilder.makeItem(Main.getInstace().getConfig().getString(ItemBuilder.iIIIIIIIiI("")),
						1, ChatColor.translateAlternateColorCodes('&',
								Main.getInstace().getConfig().getString(ItemBuilder.iIIIIIIIiI("")).replace(ItemBuilder.iIIIIIIIiI(""), booster.getNome())), lore);
				// The built item becomes the map key that useBooster and darBooster compare
				// against.
				boosters.put(item, booster);
				Bukkit.getLogger().info(ItemBuilder.iIIIIIIIiI("") + boosterConfig + ItemBuilder.iIIIIIIIiI(""));
			} catch (Exception e) {
				Bukkit.getLogger().severe(ItemBuilder.iIIIIIIIiI("") + boosterConfig);
				e.printStackTrace();
			}
		}
	}

}
