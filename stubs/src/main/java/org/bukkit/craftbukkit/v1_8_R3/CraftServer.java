// Stand-in for a CraftBukkit 1.8.8 (v1_8_R3) server, which no reachable registry serves (see README):
// one world, the plug-ins in plugins/, and console commands read from standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.world.WorldLoadEvent;

public final class CraftServer implements Server {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final CraftPluginManager pluginManager = new CraftPluginManager(logger);
	private final CraftScheduler scheduler = new CraftScheduler(logger);
	private final List<World> worlds = new CopyOnWriteArrayList<>();
	private volatile boolean running = true;

	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%6$s%n");
		CraftServer server = new CraftServer();
		server.logger.info("Starting the Bukkit 1.8.8 stand-in server");
		server.createWorld("world");
		server.pluginManager.loadPlugins(new File("plugins"));
		server.pluginManager.enablePlugins();
		server.logger.info("Done! Type \"stop\" to stop the server.");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (server.running && (line = input.readLine()) != null) {
			server.dispatch(line.trim());
		}
		server.logger.info("Stopping the server");
		server.pluginManager.disablePlugins();
		server.scheduler.shutdown();
	}

	private void dispatch(String line) {
		String[] words = line.split(" +");
		if (words[0].equalsIgnoreCase("stop")) {
			shutdown();
		} else if (!pluginManager.dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			console.sendMessage("Unknown command. Type \"stop\" to stop the server.");
		}
	}

	/** Creates and loads a new empty world. */
	public World createWorld(String name) {
		// A new world is always added, even under a name already loaded, whereas CraftBukkit
		// returns the loaded world of that name.
		World world = new CraftWorld(name);
		worlds.add(world);
		logger.info("Preparing level \"" + name + "\"");
		pluginManager.callEvent(new WorldLoadEvent(world));
		return world;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public CraftPluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CraftScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public List<World> getWorlds() {
		// This hands out the live list, so a caller's changes reach the server; CraftBukkit
		// returns a new list on each call.
		return worlds;
	}

	// No player can join this stand-in.
	@Override
	public Player getPlayer(String name) {
		return null;
	}

	/** The console loop stops before its next line. */
	@Override
	public void shutdown() {
		running = false;
	}
}
