// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// Handlers run from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority {
	LOWEST,
	LOW,
	NORMAL,
	HIGH,
	HIGHEST,
	MONITOR
}
