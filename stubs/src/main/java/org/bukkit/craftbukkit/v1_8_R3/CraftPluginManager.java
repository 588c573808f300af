// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// loads, enables and disables plug-ins, and delivers events to their listeners.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public final class CraftPluginManager implements PluginManager {
	private final Logger logger;
	private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler settings;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.settings = method.getAnnotation(EventHandler.class);
		}
	}

	CraftPluginManager(Logger logger) {
		this.logger = logger;
	}

	/** Creates the main class of every jar in the folder that holds a plugin.yml; the data folder is folder/name. */
	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				PluginDescriptionFile description;
				try (JarFile jarFile = new JarFile(jar)) {
					JarEntry entry = jarFile.getJarEntry("plugin.yml");
					if (entry == null) {
						throw new IOException("Jar does not contain plugin.yml");
					}
					try (InputStream in = jarFile.getInputStream(entry)) {
						description = new PluginDescriptionFile(in);
					}
				}
				logger.info("[" + description.getName() + "] Loading " + description.getFullName());
				PluginClassLoader loader = new PluginClassLoader(getClass().getClassLoader(), description,
						new File(folder, description.getName()), jar);
				plugins.add(loader.createPlugin());
			} catch (Throwable error) {
				logger.log(Level.SEVERE, "Could not load '" + jar + "'", error);
			}
		}
	}

	/** Enables every loaded plug-in; one whose onEnable throws is reported and disabled. */
	public void enablePlugins() {
		for (JavaPlugin plugin : plugins) {
			logger.info("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
			try {
				plugin.setEnabled(true);
			} catch (Throwable error) {
				logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), error);
				disablePlugin(plugin);
			}
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			disablePlugin(plugin);
		}
	}

	/** Runs onDisable of an enabled plug-in, then drops its listeners and cancels its tasks. */
	@Override
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		logger.info("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable error) {
			logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), error);
		}
		handlers.removeIf(handler -> handler.plugin == plugin);
		((CraftScheduler) Bukkit.getScheduler()).cancelTasks(plugin);
	}

	/** Hands a console command to the enabled plug-in whose plugin.yml declares it; false when none does. */
	public boolean dispatch(CommandSender sender, String label, String[] args) {
		for (JavaPlugin plugin : plugins) {
			if (!plugin.isEnabled()) {
				continue;
			}
			for (String command : plugin.getDescription().getCommands()) {
				if (command.equalsIgnoreCase(label)) {
					try {
						plugin.onCommand(sender, new Command(command), label, args);
					} catch (Throwable error) {
						logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "' in plugin "
								+ plugin.getDescription().getFullName(), error);
					}
					return true;
				}
			}
		}
		return false;
	}

	/** Registers every public method of the listener that is marked @EventHandler and takes one event. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Calls the handlers that take this event, by priority; one that ignores cancelled events is skipped once it is cancelled. */
	@Override
	public void callEvent(Event event) {
		List<Handler> matching = new ArrayList<>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				matching.add(handler);
			}
		}
		matching.sort(Comparator.comparing(handler -> handler.settings.priority()));
		for (Handler handler : matching) {
			if (handler.settings.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException error) {
				logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
						+ handler.plugin.getDescription().getFullName(), error.getCause());
			} catch (IllegalAccessException error) {
				throw new IllegalStateException(error);
			}
		}
	}
}
