// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Logger getLogger();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	List<World> getWorlds();

	Player getPlayer(String name);

	void shutdown();
}
