// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
