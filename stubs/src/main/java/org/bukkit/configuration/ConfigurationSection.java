// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
}
