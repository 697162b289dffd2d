// Stand-in for the Bukkit API of a Minecraft server (not the real API): only what the plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;

public class Player extends HumanEntity {

	public Player(String name, PrintStream console) {
		super(name, console);
	}
}
