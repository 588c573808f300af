/*
 * Replaces the loot of a dying mob that carries stack metadata with drops scaled by stack size,
 * looting, and configured and booster multipliers. Drops come from configured entries for the mob
 * type, or from MobDropChance when there are none. Amounts are split into stacks of at most 64,
 * and blacklisted items are dropped from both the new and the original loot. If the whole stack
 * dies, experience is multiplied by the stack size. Otherwise a fresh mob of the same type
 * respawns in place, carrying the remaining count and a templated name.
 */
package listeners;

import PeltaLix.API;
import PeltaLix.Main;

import booster.BoosterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import ultils.IaRemover;
import ultils.ItemBuilder;
import ultils.MobDropChance;

public class EntityDeath implements Listener {
    /**
     * Shared across calls and used only for the looting roll; drop amounts draw from new Random
     * instances.
     */
    private Random rn = new Random();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(EntityDeathEvent event) {
        if (event.getEntity().getType().isSpawnable() && event.getEntity().getType().isAlive()) {
            // Mobs without this metadata are not stacks, so their vanilla drops and experience are
            // left alone.
            if (!event.getEntity().hasMetadata(API.iIIIIIIIiI(""))) {
                return;
            }
            // When this config flag is on, deaths not caused by a player keep their vanilla
            // handling.
            if ((Main.getInstace().getConfig().getBoolean(ItemBuilder.iIIIIIIIiI("")))
                    && !(event.getEntity().getKiller() instanceof Player)) {
                return;
            }
            List<String> strings = new ArrayList<>();
            // Each entry for the mob type is split by a separator, with part 0 building the item
            // and part 1 giving a number.
            strings.addAll(Main.getInstace().getConfig().getStringList(
                    API.iIIIIIIIiI("") + event.getEntity().getType().getName()));
            Integer stackSize = event.getEntity()
                    .getMetadata(ItemBuilder.iIIIIIIIiI("")).get(0).asInt();
            Player player = null;
            Integer lootMultiplier = 1;
            if (event.getEntity().getKiller() instanceof Player) {
                player = event.getEntity().getKiller();
            }
            Double spawnerDropMultiplier = Main.getInstace().getConfig().getDouble(API.iIIIIIIIiI(""));
            Double entityDropMultiplier = Main.getInstace().getConfig()
                    .getDouble(ItemBuilder.iIIIIIIIiI("")
                            + event.getEntity().getType().getName());
            // The booster multiplier applies only to player kills and is 1.0 otherwise.
            Double boosterDropMultiplier = player == null ? 1.0
                    : BoosterManager.getBoosterPlayerMultiplier(player).doubleValue();
            boolean killAll = false;
            // KillAllWithOutShift always kills the whole stack; KillAllWithShift does so only for
            // a sneaking killer.
            if (Main.getInstace().KillAllWithOutShift) {
                killAll = true;
            } else {
                if (Main.getInstace().KillAllWithShift && player != null && player.isSneaking()) {
                    killAll = true;
                }
            }
            if (player != null &&
                    player.isOnline() &&
                    player.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_MOBS)) {
                Integer lootingLevel = player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
                // The roll is floored at half the level and then at 1. For level 3, nextInt(4)
                // gives 0..3 and the floor of 1 lifts a 0, so the result is 1..3. For level 1, the
                // result is always 1.
                lootMultiplier = rn.nextInt(lootingLevel + 1);
                if (lootMultiplier < (lootingLevel / 2)) {
                    lootMultiplier = lootingLevel / 2;
                }
                if (lootMultiplier < 1) {
                    lootMultiplier = 1;
                }
            }
            // Keyed by item, so when two entries build equal items, the later amount replaces the
            // earlier one.
            HashMap<ItemStack, Integer> drops = new HashMap<>();
            if (strings.size() != 0) {
                for (String itemn : strings) {
                    try {
                        ItemStack item = ItemBuilder.makeItem(itemn.split(API.iIIIIIIIiI(""))[0]);
                        Integer amount = 0;
                        if (Main.getInstace().getConfig().getBoolean(ItemBuilder.iIIIIIIIiI(""))) {
                            if (killAll) {
                                // Each stack member rolls 0..max on its own. For a stack of 4 with
                                // max 2, the total is 0..8.
                                for (int i = 0; i < stackSize; i++)
                                    amount += new Random().nextInt(
                                            Integer.parseInt(itemn.split(API.iIIIIIIIiI(""))[1]) + 1);
                            } else {
                                // A single mob rolls 1..max. A max of 0 makes nextInt throw, and
                                // that entry is skipped by the catch.
                                amount += new Random().nextInt(
                                        Integer.parseInt(itemn.split(ItemBuilder.iIIIIIIIiI(""))[1])) + 1;
                            }
                        } else {
                            // Fixed amounts are multiplied by the stack size only when the whole
                            // stack dies.
                            if (killAll) {
                                amount += Integer
                                        .parseInt(itemn.split(API.iIIIIIIIiI(""))[1])
                                        * stackSize;
                            } else {
                                amount += Integer.parseInt(itemn.split(ItemBuilder.iIIIIIIIiI(""))[1]);
                            }
                        }
                        // Zero amounts, possible from the kill-all rolls, produce no drop.
                        if (amount > 0) {
                            drops.put(item, amount);
                        }
                    } catch (Exception e) {
                        // malformed drop entries are skipped
                    }
                }

                // With this flag off, vanilla drops are cleared so only configured drops remain.
                if (!Main.getInstace().getConfig().getBoolean(
                        API.iIIIIIIIiI(""))) {
                    event.getDrops().clear();
                }
            } else {
                event.getDrops().clear();
                // With no configured entries, MobDropChance supplies drops for the whole stack or
                // one mob, told whether the mob was burning.
                drops.putAll(MobDropChance.getDrops(event.getEntity(),
                        killAll ? stackSize : 1, event.getEntity().getFireTicks() > 0));
            }
            // The three multipliers never reduce drops: anything below 1, including a missing
            // value read as 0, becomes 1.
            if (spawnerDropMultiplier < 1) {
                spawnerDropMultiplier = 1D;
            }
            if (entityDropMultiplier < 1) {
                entityDropMultiplier = 1D;
            }
            if (boosterDropMultiplier < 1) {
                boosterDropMultiplier = 1D;
            }
            List<ItemStack> drops_ = new ArrayList<>();
            for (Map.Entry<ItemStack, Integer> item : drops.entrySet()) {
                if (Main.isBlacklistedDrop(item.getKey())) {
                    continue;
                }
                // Example: 3 items with looting 2 and an entity multiplier of 1.5 gives 3*2*1.5 =
                // 9.0.
                Double calcula = item.getValue() * lootMultiplier * entityDropMultiplier * spawnerDropMultiplier * boosterDropMultiplier;
                // split amounts above 64 into full stacks
                if (calcula.intValue() > 64) {
                    ItemStack it = item.getKey().clone();
                    it.setAmount(64);
                    // Example: 150 hits multiples of 64 at 128 and 64, adding two full stacks and
                    // leaving 22 for the remainder below.
                    for (Integer i = calcula.intValue(); i > 0; i--) {
                        if (i % 64 == 0) {
                            calcula -= 64;
                            drops_.add(it);
                        }
                    }
                }

                // Fractional parts are truncated, so a product under 1 adds nothing.
                if (calcula.intValue() > 0) {
                    ItemStack it = item.getKey().clone();
                    it.setAmount(calcula.intValue());
                    drops_.add(it);
                }
            }
            // The vanilla drops are copied first so that only they are checked against the
            // blacklist, after the new drops are appended.
            List<ItemStack> originalDrops = new ArrayList<>();
            originalDrops.addAll(event.getDrops());
            event.getDrops().addAll(drops_);
            for (ItemStack i : originalDrops) {
                if (Main.isBlacklistedDrop(i)) {
                    event.getDrops().remove(i);
                }
            }
            if (killAll) {
                // The whole stack died at once, so experience scales with its size and nothing
                // respawns.
                event.setDroppedExp(event.getDroppedExp() * stackSize);
                return;
            }
            // A stack of one leaves nothing to respawn.
            if (stackSize <= 1) {
                return;
            }
            // The replacement takes over the stack at the dead mob's location with one fewer
            // member.
            LivingEntity newEntity = event.getEntity().getWorld()
                    .spawnCreature(event.getEntity().getLocation(), event.getEntityType());
            if (Main.getInstace().removeIa())
                IaRemover.remove(newEntity);

            newEntity.setMetadata(ItemBuilder.iIIIIIIIiI(""),
                    new FixedMetadataValue(Main.getInstace(), stackSize - 1));
            // The displayName template gets the remaining count and the translated type name
            // substituted in.
            newEntity.setCustomName(Main
                    .getInstace()
                    .displayName
                    .replace(API.iIIIIIIIiI(""), String.valueOf(stackSize - 1))
                    .replace(ItemBuilder.iIIIIIIIiI(""),
                            Main.getInstace().getTranslate(event.getEntity().getType())));
            newEntity.setCustomNameVisible(true);
        }
    }
}
