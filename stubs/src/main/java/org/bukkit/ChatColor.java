// Stand-in for the Bukkit API of a Minecraft server (not the real API): only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/**
	 * Unlike Bukkit, upper-case codes stay and null throws.
	 */
	public static String stripColor(String text) {
		return text.replaceAll("§[0-9a-fk-or]", "");
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
