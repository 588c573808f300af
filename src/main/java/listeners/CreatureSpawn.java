/*
 * Cancels a creature spawn whenever StackAll.stackNear, given the new entity and false, returns
 * true.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

import ultils.StackAll;

public class CreatureSpawn implements Listener {

	/**
	 * Because ignoreCancelled is set, spawns already cancelled by earlier handlers never reach the
	 * check.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onCreatureSpawnEvent(CreatureSpawnEvent event) {
		if (StackAll.stackNear(event.getEntity(), false))
			event.setCancelled(true);
	}

}
