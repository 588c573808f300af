// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Gets its description and data folder from the PluginClassLoader that built it; setEnabled is
 * public here, where Bukkit has it protected.
 */
public abstract class JavaPlugin implements Plugin {
	private final PluginClassLoader loader;
	private final File configFile;
	private FileConfiguration config;
	private boolean enabled;

	public JavaPlugin() {
		if (!(getClass().getClassLoader() instanceof PluginClassLoader)) {
			throw new IllegalStateException("JavaPlugin requires " + PluginClassLoader.class.getName());
		}
		loader = (PluginClassLoader) getClass().getClassLoader();
		configFile = new File(loader.dataFolder, "config.yml");
	}

	@Override
	public final String getName() {
		return loader.description.getName();
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return loader.description;
	}

	public final File getDataFolder() {
		return loader.dataFolder;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	/** Marks the plug-in and then runs onEnable or onDisable; does nothing when the state is already so. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, sets no defaults from the jar's config.yml.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException error) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save config to " + configFile, error);
		}
	}

	/** Copies a resource of the plug-in's jar into its data folder, keeping a file already there unless replace. */
	public void saveResource(String resourcePath, boolean replace) {
		URL resource = loader.findResource(resourcePath);
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + loader.file);
		}
		File out = new File(loader.dataFolder, resourcePath);
		if (out.exists() && !replace) {
			// Returns silently, where Bukkit logs that the file already exists.
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException error) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save " + out, error);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
