// Stand-in for the Bukkit API of a Minecraft server (not the real API): only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, ARROW, BOOK, DIAMOND, DIAMOND_AXE, DIAMOND_CHESTPLATE, DIAMOND_PICKAXE, DIAMOND_SPADE, DIAMOND_SWORD, EMERALD,
	GOLD_INGOT, GOLD_PICKAXE, IRON_INGOT, IRON_PICKAXE, PAPER, STONE_PICKAXE, WOOD_PICKAXE
}
