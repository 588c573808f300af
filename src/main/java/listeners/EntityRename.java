/*
 * Lets a player put a named name tag on a mob that carries stack metadata. The clicked mob takes
 * the tag's name and loses its stack metadata. If the stack held more than one, a fresh mob of the
 * same type is spawned at its spot, carrying the remaining count and a templated name.
 */
package listeners;

import PeltaLix.API;
import PeltaLix.Main;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;

import ultils.IaRemover;
import ultils.ItemBuilder;

public class EntityRename implements Listener {
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onRename(PlayerInteractEntityEvent event) {
        // All five checks must pass; a tag without a display name or a mob without the metadata
        // passes through unchanged.
        if (event.getPlayer().getItemInHand() != null &&
                event.getPlayer().getItemInHand().hasItemMeta() &&
                event.getPlayer().getItemInHand().getItemMeta().getDisplayName() != null &&
                event.getPlayer().getItemInHand().getType().equals(Material.NAME_TAG) &&
                event.getRightClicked().hasMetadata(ItemBuilder.iIIIIIIIiI(""))) {
            // The count is read before the metadata removal that follows.
            Integer stackSize = event.getRightClicked()
                    .getMetadata(API.iIIIIIIIiI("")).get(0).asInt();
            event.getRightClicked().removeMetadata(ItemBuilder.iIIIIIIIiI(""),Main.getInstace());
            event.getRightClicked().setCustomName(event.getPlayer().getItemInHand().getItemMeta().getDisplayName());
            event.getRightClicked().setCustomNameVisible(true);
            // the renamed mob leaves the stack; the rest respawn as a new stack
            if (stackSize > 1) {
                LivingEntity newEntity = event.getRightClicked().getWorld()
                        .spawnCreature(event.getRightClicked().getLocation(), event.getRightClicked().getType());
                // When removeIa is on, IaRemover.remove runs on the new mob before it is tagged.
                if (Main.getInstace().removeIa())
                    IaRemover.remove(newEntity);
                newEntity.setMetadata(API.iIIIIIIIiI(""),
                        new FixedMetadataValue(Main.getInstace(), stackSize - 1));
                // Example: renaming a stack of 5 leaves one named mob and spawns one holding 4,
                // named through the displayName template.
                newEntity.setCustomName(Main.getInstace().displayName
                        .replace(ItemBuilder.iIIIIIIIiI(""), String.valueOf(stackSize - 1))
                        .replace(API.iIIIIIIIiI(""),
                                Main.getInstace().getTranslate(newEntity.getType())));
                newEntity.setCustomNameVisible(true);
            }
        }
    }
}
