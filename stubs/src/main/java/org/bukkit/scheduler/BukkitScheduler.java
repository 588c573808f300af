// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// Delays and periods are in ticks of 50 ms.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	int runTaskLater(Plugin plugin, Runnable task, long delay);

	void cancelTask(int taskId);
}
