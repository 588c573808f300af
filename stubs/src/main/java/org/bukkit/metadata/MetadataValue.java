// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
	int asInt();

	Plugin getOwningPlugin();
}
