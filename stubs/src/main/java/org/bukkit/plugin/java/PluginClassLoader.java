// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// Loads one plug-in jar; the plug-in's description and data folder are handed to JavaPlugin while it is constructed.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

public final class PluginClassLoader extends URLClassLoader {
	final PluginDescriptionFile description;
	final File dataFolder;
	final File file;

	public PluginClassLoader(ClassLoader parent, PluginDescriptionFile description, File dataFolder, File file)
			throws MalformedURLException {
		super(new URL[] {file.toURI().toURL()}, parent);
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
	}

	/** Creates the plug-in's main class. */
	public JavaPlugin createPlugin() throws ReflectiveOperationException {
		return Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class).getDeclaredConstructor()
				.newInstance();
	}
}
