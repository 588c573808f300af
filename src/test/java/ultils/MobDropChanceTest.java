package ultils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class MobDropChanceTest {
    private static World world;

    @BeforeClass
    public static void startServer() {
        // Constructing the CraftServer also registers it with Bukkit, which CraftWorld needs in
        // order to reach the plug-in manager when it fires the spawn event.
        world = new CraftServer().createWorld("world");
    }

    private static LivingEntity spawn(EntityType type) {
        return world.spawnCreature(new Location(world, 0, 64, 0), type);
    }

    /**
     * The map is keyed by material, so when two stacks share a material the one met later in the
     * HashMap's order overwrites the first and only one amount is kept.
     */
    private static Map<Material, Integer> drops(LivingEntity mob, int looting, boolean fire) {
        Map<Material, Integer> amounts = new HashMap<>();
        for (Map.Entry<ItemStack, Integer> drop : MobDropChance.getDrops(mob, looting, fire).entrySet()) {
            amounts.put(drop.getKey().getType(), drop.getValue());
        }
        return amounts;
    }

    /**
     * The amount parameter is an int, so a material missing from the map throws
     * NullPointerException on unboxing instead of failing the assertion.
     */
    private static void assertBetween(int min, int max, int amount) {
        assertTrue(amount + " is not within " + min + ".." + max, amount >= min && amount <= max);
    }

    @Test
    public void eachCountRollsOnceAndNoCountKeepsTheEntriesAtZero() {
        Map<Material, Integer> none = drops(spawn(EntityType.COW), 0, false);
        // With looting 0 both cow entries are still present, each with an amount of 0.
        assertEquals(EnumSet.of(Material.RAW_BEEF, Material.LEATHER), none.keySet());
        // Boxing the expected value picks the Object overload, so a missing entry fails as a null
        // mismatch rather than throwing on unboxing.
        assertEquals(Integer.valueOf(0), none.get(Material.RAW_BEEF));
        assertEquals(Integer.valueOf(0), none.get(Material.LEATHER));

        Map<Material, Integer> cow = drops(spawn(EntityType.COW), 10, false);
        // Looting 10 must give 10 to 30 beef and 0 to 20 leather, so the amounts grow with the
        // looting count.
        assertBetween(10, 30, cow.get(Material.RAW_BEEF));
        assertBetween(0, 20, cow.get(Material.LEATHER));
        // Wool is exact: looting 7 must give exactly 7.
        assertEquals(Integer.valueOf(7), drops(spawn(EntityType.SHEEP), 7, false).get(Material.WOOL));
        assertBetween(30, 50, drops(spawn(EntityType.IRON_GOLEM), 10, false).get(Material.IRON_INGOT));
        assertBetween(0, 60, drops(spawn(EntityType.WITCH), 10, false).get(Material.SUGAR));
        // A witch with looting 1 must yield seven distinct materials, because size counts material
        // keys and not stacks.
        assertEquals(7, drops(spawn(EntityType.WITCH), 1, false).size());
    }

    @Test
    public void fireTurnsTheMeatCooked() {
        // Each row holds the mob type, its raw drop and its cooked drop. Object[][] lets the three
        // share one table, which is why the loop casts.
        Object[][] meats = {
            {EntityType.PIG, Material.PORK, Material.GRILLED_PORK},
            {EntityType.SHEEP, Material.MUTTON, Material.COOKED_MUTTON},
            {EntityType.COW, Material.RAW_BEEF, Material.COOKED_BEEF},
            {EntityType.MUSHROOM_COW, Material.RAW_BEEF, Material.COOKED_BEEF},
            {EntityType.CHICKEN, Material.RAW_CHICKEN, Material.COOKED_CHICKEN},
            {EntityType.RABBIT, Material.RABBIT, Material.COOKED_RABBIT},
            {EntityType.GUARDIAN, Material.RAW_FISH, Material.COOKED_FISH},
        };
        for (Object[] meat : meats) {
            LivingEntity mob = spawn((EntityType) meat[0]);
            // The same mob is asked twice, so only the fire flag differs between the raw set and
            // the cooked set.
            Set<Material> raw = drops(mob, 1, false).keySet();
            Set<Material> cooked = drops(mob, 1, true).keySet();
            assertTrue(meat[0] + " " + raw, raw.contains(meat[1]) && !raw.contains(meat[2]));
            assertTrue(meat[0] + " " + cooked, cooked.contains(meat[2]) && !cooked.contains(meat[1]));
        }
    }

    @Test
    public void aWitherSkeletonDropsCoalAndBonesAndANormalOneArrowsAndBones() {
        Skeleton skeleton = (Skeleton) spawn(EntityType.SKELETON);
        assertEquals(EnumSet.of(Material.ARROW, Material.BONE), drops(skeleton, 3, false).keySet());

        // Switching the type on the same skeleton lets the next calls see a wither skeleton
        // without a new spawn.
        skeleton.setSkeletonType(Skeleton.SkeletonType.WITHER);
        HashMap<ItemStack, Integer> wither = MobDropChance.getDrops(skeleton, 3, false);
        // Two entries in the raw map, plus two materials below, show that coal and bone come back
        // as separate stacks.
        assertEquals(2, wither.size());
        assertEquals(EnumSet.of(Material.COAL, Material.BONE), drops(skeleton, 3, false).keySet());
    }

    @Test
    public void aKindThatIsNotListedDropsNothing() {
        // A kind with no drops gives an empty map, not null.
        assertTrue(MobDropChance.getDrops(spawn(EntityType.BAT), 5, false).isEmpty());
    }
}
