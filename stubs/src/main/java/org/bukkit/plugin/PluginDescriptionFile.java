// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// A plug-in's plugin.yml, read with snakeyaml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * A missing name, version or main becomes the text null here, where Bukkit throws
 * InvalidDescriptionException; getCommands gives only command names.
 */
public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final Set<String> commands;

	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> values = new Yaml().load(stream);
		name = String.valueOf(values.get("name"));
		version = String.valueOf(values.get("version"));
		main = String.valueOf(values.get("main"));
		Object commandList = values.get("commands");
		commands = commandList instanceof Map ? Collections.unmodifiableSet((Set<String>) ((Map<String, ?>) commandList).keySet())
				: Collections.<String>emptySet();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public String getFullName() {
		return name + " v" + version;
	}

	public Set<String> getCommands() {
		return commands;
	}
}
