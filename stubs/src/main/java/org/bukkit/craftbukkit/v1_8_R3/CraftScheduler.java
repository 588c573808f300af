// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// runs plug-in tasks, sync ones too as it has no tick loop, on its own threads, a tick being 50 ms.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftScheduler implements BukkitScheduler {
	private static final long TICK_MILLIS = 50;

	private final Logger logger;
	private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
		Thread thread = new Thread(runnable, "Scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private final AtomicInteger ids = new AtomicInteger();
	private final Map<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();
	private final Map<Integer, Plugin> owners = new ConcurrentHashMap<>();

	CraftScheduler(Logger logger) {
		this.logger = logger;
	}

	private Runnable reporting(Plugin plugin, int id, Runnable task) {
		return () -> {
			try {
				task.run();
			} catch (Throwable error) {
				logger.log(Level.WARNING, "Task #" + id + " for " + plugin.getDescription().getFullName() + " generated an exception", error);
			}
		};
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Neither this nor runTaskLater checks the plug-in; CraftBukkit throws
		// IllegalPluginAccessException for a disabled one.
		int id = ids.incrementAndGet();
		owners.put(id, plugin);
		// A period below 1 repeats every tick. CraftBukkit also turns 0 into 1, but it runs a
		// period of -1 or below only once.
		tasks.put(id, executor.scheduleAtFixedRate(reporting(plugin, id, task), delay * TICK_MILLIS,
				Math.max(1, period) * TICK_MILLIS, TimeUnit.MILLISECONDS));
		return id;
	}

	@Override
	public int runTaskLater(Plugin plugin, Runnable task, long delay) {
		int id = ids.incrementAndGet();
		owners.put(id, plugin);
		tasks.put(id, executor.schedule(reporting(plugin, id, task), delay * TICK_MILLIS, TimeUnit.MILLISECONDS));
		return id;
	}

	@Override
	public void cancelTask(int taskId) {
		ScheduledFuture<?> task = tasks.remove(taskId);
		owners.remove(taskId);
		if (task != null) {
			task.cancel(false);
		}
	}

	void cancelTasks(Plugin plugin) {
		owners.forEach((id, owner) -> {
			if (owner == plugin) {
				cancelTask(id);
			}
		});
	}

	void shutdown() {
		executor.shutdownNow();
	}
}
