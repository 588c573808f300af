/*
 * Computes a random set of item drops for a killed creature, as a map from item type to amount.
 * Each amount is a sum of repeated rolls. getDrops picks the items from the entity's type, and a
 * few branches look at the skeleton variant or at the fire flag to choose a cooked or raw item. It
 * then calls random once per unit of looting for each item's range. The two methods share no
 * state, so calls can come in any order, and each call returns a fresh map; entity types with no
 * case give back an empty map.
 */
package ultils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only static methods and no fields, so it is used without creating an instance.
 */
public class MobDropChance {

    /**
     * Returns a map from a newly made ItemStack to the total count rolled for it. The looting
     * value is the number of rolls, not a bonus added to a base roll. Every amount starts at 0 and
     * the loop adds one random(min, max) per unit, so looting 0 or a negative value leaves every
     * listed item in the map with amount 0. looting and fire are boxed: a null looting fails on
     * unboxing in any handled case, and a null fire fails in the cases that test it.
     */
    public static HashMap<ItemStack, Integer> getDrops(LivingEntity target, Integer looting, Boolean fire) {

        // Keys are new ItemStack objects made on each call. Within any one case every material is
        // different, so no put replaces an earlier entry.
        HashMap<ItemStack, Integer> list = new HashMap<ItemStack, Integer>();
        // Each case fills the map for one entity type and ends with break; only the default case
        // returns early.
        switch (target.getType()) {
            // With looting 3, three rolls of random(0, 2) give a total anywhere from 0 to 6,
            // centred on 3.
            case CREEPER:
                ItemStack gunpowder = new ItemStack(Material.SULPHUR);
                Integer sulphuramount = 0;
                // Each pass adds one independent roll, so the loop count, not a multiplier, sets
                // how large the total can get.
                for (int i = 0; i < looting; i++) {
                    sulphuramount += random(0, 2);
                }
                list.put(gunpowder, sulphuramount);
                break;
            case SKELETON:
                // The cast comes before the variant check; it succeeds because getType() reported
                // SKELETON for this entity.
                Skeleton skeleton = (Skeleton) target;
                // The wither variant rolls coal in place of arrows. Both variants then go on to
                // the bone roll below, so a skeleton's map always holds two entries.
                if (skeleton.getSkeletonType() == Skeleton.SkeletonType.WITHER) {
                    ItemStack coal = new ItemStack(Material.COAL);
                    Integer coalAmount = 0;
                    for (int i = 0; i < looting; i++) {
                        coalAmount += random(0, 2);
                    }
                    list.put(coal, coalAmount);
                } else {
                    ItemStack arrow = new ItemStack(Material.ARROW);
                    Integer arrowAmount = 0;
                    for (int i = 0; i < looting; i++) {
                        arrowAmount += random(0, 2);
                    }
                    list.put(arrow, arrowAmount);
                }
                // Bone uses the same 0 to 2 range per roll as the arrow or coal above.
                ItemStack s = new ItemStack(Material.BONE);
                Integer a = 0;
                for (int i = 0; i < looting; i++) {
                    a += random(0, 2);
                }
                list.put(s, a);
                break;
            // Spiders roll string at 0 to 2 and spider eyes at 0 to 1 per unit of looting; cave
            // spiders below use the same two ranges.
            case SPIDER:
                ItemStack s0 = new ItemStack(Material.STRING);
                Integer amount0 = 0;
                for (int i = 0; i < looting; i++) {
                    amount0 += random(0, 2);
                }
                list.put(s0, amount0);
                ItemStack s1 = new ItemStack(Material.SPIDER_EYE);
                Integer amount1 = 0;
                for (int i = 0; i < looting; i++) {
                    // random(0, 1) is an even coin flip, so with looting 4 the eye count is the
                    // number of heads among four flips, from 0 to 4.
                    amount1 += random(0, 1);
                }
                list.put(s1, amount1);
                break;
            case ZOMBIE:
                ItemStack s2 = new ItemStack(Material.ROTTEN_FLESH);
                Integer amount2 = 0;
                for (int i = 0; i < looting; i++) {
                    amount2 += random(0, 2);
                }
                list.put(s2, amount2);
                break;
            case SLIME:
                ItemStack s3 = new ItemStack(Material.SLIME_BALL);
                Integer amount3 = 0;
                for (int i = 0; i < looting; i++) {
                    amount3 += random(0, 2);
                }
                list.put(s3, amount3);
                break;
            // Ghasts roll tears and gunpowder, each in its own loop, so the two counts are
            // independent of each other.
            case GHAST:
                ItemStack s4 = new ItemStack(Material.GHAST_TEAR);
                Integer amount4 = 0;
                for (int i = 0; i < looting; i++) {
                    amount4 += random(0, 1);
                }
                list.put(s4, amount4);
                ItemStack s5 = new ItemStack(Material.SULPHUR);
                Integer amount5 = 0;
                for (int i = 0; i < looting; i++) {
                    amount5 += random(0, 2);
                }
                list.put(s5, amount5);
                break;
            // Both items here use the 0 to 1 range, unlike the zombie case above, which rolls
            // flesh at 0 to 2.
            case PIG_ZOMBIE:
                ItemStack s6 = new ItemStack(Material.ROTTEN_FLESH);
                Integer amount6 = 0;
                for (int i = 0; i < looting; i++) {
                    amount6 += random(0, 1);
                }
                list.put(s6, amount6);
                ItemStack s7 = new ItemStack(Material.GOLD_NUGGET);
                Integer amount7 = 0;
                for (int i = 0; i < looting; i++) {
                    amount7 += random(0, 1);
                }
                list.put(s7, amount7);
                break;
            case ENDERMAN:
                ItemStack s8 = new ItemStack(Material.ENDER_PEARL);
                Integer amount8 = 0;
                for (int i = 0; i < looting; i++) {
                    amount8 += random(0, 1);
                }
                list.put(s8, amount8);
                break;
            case CAVE_SPIDER:
                ItemStack s9 = new ItemStack(Material.STRING);
                Integer amount9 = 0;
                for (int i = 0; i < looting; i++) {
                    amount9 += random(0, 2);
                }
                list.put(s9, amount9);
                ItemStack s10 = new ItemStack(Material.SPIDER_EYE);
                Integer amount10 = 0;
                for (int i = 0; i < looting; i++) {
                    amount10 += random(0, 1);
                }
                list.put(s10, amount10);
                break;
            // Blaze, magma cube and wither below each roll one item at 0 to 1, as the enderman
            // above does, so the count never exceeds looting.
            case BLAZE:
                ItemStack s11 = new ItemStack(Material.BLAZE_ROD);
                Integer amount11 = 0;
                for (int i = 0; i < looting; i++) {
                    amount11 += random(0, 1);
                }
                list.put(s11, amount11);
                break;
            case MAGMA_CUBE:
                ItemStack s12 = new ItemStack(Material.MAGMA_CREAM);
                Integer amount12 = 0;
                for (int i = 0; i < looting; i++) {
                    amount12 += random(0, 1);
                }
                list.put(s12, amount12);
                break;
            case WITHER:
                ItemStack s13 = new ItemStack(Material.NETHER_STAR);
                Integer amount13 = 0;
                for (int i = 0; i < looting; i++) {
                    amount13 += random(0, 1);
                }
                list.put(s13, amount13);
                break;
            // Witches roll seven items, each at 0 to 6 per unit of looting. With looting 1, 0 and
            // 6 each come up with chance 1/12 and each middle value with chance 1/6, because of
            // how random rounds.
            case WITCH:
                ItemStack s14 = new ItemStack(Material.GLASS_BOTTLE);
                Integer amount14 = 0;
                for (int i = 0; i < looting; i++) {
                    amount14 += random(0, 6);
                }
                list.put(s14, amount14);
                ItemStack s15 = new ItemStack(Material.GLOWSTONE_DUST);
                Integer amount15 = 0;
                for (int i = 0; i < looting; i++) {
                    amount15 += random(0, 6);
                }
                list.put(s15, amount15);
                ItemStack s16 = new ItemStack(Material.SULPHUR);
                Integer amount16 = 0;
                for (int i = 0; i < looting; i++) {
                    amount16 += random(0, 6);
                }
                list.put(s16, amount16);
                ItemStack s17 = new ItemStack(Material.REDSTONE);
                Integer amount17 = 0;
                for (int i = 0; i < looting; i++) {
                    amount17 += random(0, 6);
                }
                list.put(s17, amount17);
                ItemStack s18 = new ItemStack(Material.SPIDER_EYE);
                Integer amount18 = 0;
                for (int i = 0; i < looting; i++) {
                    amount18 += random(0, 6);
                }
                list.put(s18, amount18);
                ItemStack s19 = new ItemStack(Material.STICK);
                Integer amount19 = 0;
                for (int i = 0; i < looting; i++) {
                    amount19 += random(0, 6);
                }
                list.put(s19, amount19);
                ItemStack s20 = new ItemStack(Material.SUGAR);
                Integer amount20 = 0;
                for (int i = 0; i < looting; i++) {
                    amount20 += random(0, 6);
                }
                list.put(s20, amount20);
                break;
            // The fire flag only chooses cooked or raw fish, and both branches use the same 0 to 1
            // range per roll. The shards and crystals after it are rolled the same way whatever
            // fire is.
            case GUARDIAN:
                if (fire) {
                    ItemStack s21 = new ItemStack(Material.COOKED_FISH);
                    Integer amount21 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount21 += random(0, 1);
                    }
                    list.put(s21, amount21);
                } else {
                    ItemStack s21 = new ItemStack(Material.RAW_FISH);
                    Integer amount21 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount21 += random(0, 1);
                    }
                    list.put(s21, amount21);
                }
                ItemStack s22 = new ItemStack(Material.PRISMARINE_SHARD);
                Integer amount22 = 0;
                for (int i = 0; i < looting; i++) {
                    amount22 += random(0, 2);
                }
                list.put(s22, amount22);
                ItemStack s23 = new ItemStack(Material.PRISMARINE_CRYSTALS);
                Integer amount23 = 0;
                for (int i = 0; i < looting; i++) {
                    amount23 += random(0, 1);
                }
                list.put(s23, amount23);
                break;
            // Each pork roll starts at 1, so with looting 2 the total is at least 2 and at most 6.
            case PIG:
                if (fire) {
                    ItemStack s25 = new ItemStack(Material.GRILLED_PORK);
                    Integer amount25 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount25 += random(1, 3);
                    }
                    list.put(s25, amount25);
                } else {
                    ItemStack s25 = new ItemStack(Material.PORK);
                    Integer amount25 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount25 += random(1, 3);
                    }
                    list.put(s25, amount25);
                }
                break;
            // Mutton is cooked or raw depending on fire, with a 1 to 2 range per roll either way.
            case SHEEP:
                if (fire) {
                    ItemStack s26 = new ItemStack(Material.COOKED_MUTTON);
                    Integer amount26 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount26 += random(1, 2);
                    }
                    list.put(s26, amount26);
                } else {
                    ItemStack s26 = new ItemStack(Material.MUTTON);
                    Integer amount26 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount26 += random(1, 2);
                    }
                    list.put(s26, amount26);
                }
                ItemStack s27 = new ItemStack(Material.WOOL);
                Integer amount27 = 0;
                for (int i = 0; i < looting; i++) {
                    // random(1, 1) has no spread and always gives 1, so the wool amount equals
                    // looting exactly.
                    amount27 += random(1, 1);
                }
                list.put(s27, amount27);
                break;
            // Mushroom cows below repeat this case's items and ranges: beef at 1 to 3 per roll,
            // cooked when fire is true, and leather at 0 to 2.
            case COW:
                if (fire) {
                    ItemStack s28 = new ItemStack(Material.COOKED_BEEF);
                    Integer amount28 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount28 += random(1, 3);
                    }
                    list.put(s28, amount28);
                } else {
                    ItemStack s28 = new ItemStack(Material.RAW_BEEF);
                    Integer amount28 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount28 += random(1, 3);
                    }
                    list.put(s28, amount28);
                }
                ItemStack s29 = new ItemStack(Material.LEATHER);
                Integer amount29 = 0;
                for (int i = 0; i < looting; i++) {
                    amount29 += random(0, 2);
                }
                list.put(s29, amount29);
                break;
            case CHICKEN:
                if (fire) {
                    ItemStack s30 = new ItemStack(Material.COOKED_CHICKEN);
                    Integer amount30 = 0;
                    for (int i = 0; i < looting; i++) {
                        // As with wool, random(1, 1) makes the chicken meat amount equal looting,
                        // whether cooked or raw.
                        amount30 += random(1, 1);
                    }
                    list.put(s30, amount30);
                } else {
                    ItemStack s30 = new ItemStack(Material.RAW_CHICKEN);
                    Integer amount30 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount30 += random(1, 1);
                    }
                    list.put(s30, amount30);
                }
                ItemStack s31 = new ItemStack(Material.FEATHER);
                Integer amount31 = 0;
                for (int i = 0; i < looting; i++) {
                    amount31 += random(0, 2);
                }
                list.put(s31, amount31);
                break;
            case SQUID:
                ItemStack s32 = new ItemStack(Material.INK_SACK);
                Integer amount32 = 0;
                for (int i = 0; i < looting; i++) {
                    amount32 += random(0, 2);
                }
                list.put(s32, amount32);
                break;
            case MUSHROOM_COW:
                if (fire) {
                    ItemStack s33 = new ItemStack(Material.COOKED_BEEF);
                    Integer amount33 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount33 += random(1, 3);
                    }
                    list.put(s33, amount33);
                } else {
                    ItemStack s33 = new ItemStack(Material.RAW_BEEF);
                    Integer amount33 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount33 += random(1, 3);
                    }
                    list.put(s33, amount33);
                }
                ItemStack s34 = new ItemStack(Material.LEATHER);
                Integer amount34 = 0;
                for (int i = 0; i < looting; i++) {
                    amount34 += random(0, 2);
                }
                list.put(s34, amount34);
                break;
            // A snowman's roll spans 0 to 15, so one unit of looting can yield up to 15 snowballs,
            // with 0 and 15 each at chance 1/30.
            case SNOWMAN:
                ItemStack s35 = new ItemStack(Material.SNOW_BALL);
                Integer amount35 = 0;
                for (int i = 0; i < looting; i++) {
                    amount35 += random(0, 15);
                }
                list.put(s35, amount35);
                break;
            // Iron ingots roll 3 to 5 each time, so looting 2 gives between 6 and 10.
            case IRON_GOLEM:
                ItemStack s36 = new ItemStack(Material.IRON_INGOT);
                Integer amount36 = 0;
                for (int i = 0; i < looting; i++) {
                    amount36 += random(3, 5);
                }
                list.put(s36, amount36);
                ItemStack s37 = new ItemStack(Material.RED_ROSE);
                Integer amount37 = 0;
                for (int i = 0; i < looting; i++) {
                    amount37 += random(0, 2);
                }
                list.put(s37, amount37);
                break;
            // Horses get only leather here, with no meat item.
            case HORSE:
                ItemStack s39 = new ItemStack(Material.LEATHER);
                Integer amount39 = 0;
                for (int i = 0; i < looting; i++) {
                    amount39 += random(0, 2);
                }
                list.put(s39, amount39);
                break;
            // Both rabbit items use 0 to 1 per roll; fire swaps raw meat for cooked but leaves the
            // hide roll unchanged.
            case RABBIT:
                if (fire) {
                    ItemStack s40 = new ItemStack(Material.COOKED_RABBIT);
                    Integer amount40 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount40 += random(0, 1);
                    }
                    list.put(s40, amount40);
                } else {
                    ItemStack s40 = new ItemStack(Material.RABBIT);
                    Integer amount40 = 0;
                    for (int i = 0; i < looting; i++) {
                        amount40 += random(0, 1);
                    }
                    list.put(s40, amount40);
                }
                ItemStack s41 = new ItemStack(Material.RABBIT_HIDE);
                Integer amount41 = 0;
                for (int i = 0; i < looting; i++) {
                    amount41 += random(0, 1);
                }
                list.put(s41, amount41);
                break;
            default:
                // Returns a new empty map rather than the one already made, so unlisted types
                // yield no entries at all rather than zero amounts.
                return new HashMap<>();
        }
        // Entries can carry amount 0, either when looting is 0 or when every roll came up 0.
        return list;
    }

    // Random whole number between min and max, both inclusive.
    private static Integer random(Integer min, Integer max) {
        int dif;
        // dif is the width of the range; when min equals max it is 0, so the result is always min.
        dif = max - min;
        // Math.random() gives a value from 0 up to but not including 1, so min + dec1 * dif stays
        // below max before rounding.
        double dec1 = Math.random();
        // Rounding to the nearest whole number makes the two ends half as likely as the inner
        // values. For random(0, 2), values below 0.5 give 0 (chance 1/4), 0.5 up to 1.5 give 1
        // (chance 1/2), and 1.5 up to 2 give 2 (chance 1/4). Math.round returns a long, which is
        // cast to int for the boxed result.
        return (int) (Math.round(min + dec1 * dif));
    }

}
