// Stand-in for the Bukkit API of a Minecraft server (not the real API): only what the plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity implements CommandSender {

	private final String name;
	private final PrintStream console;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Inventory openInventory;

	public HumanEntity(String name, PrintStream console) {
		this.name = name;
		this.console = console;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		console.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * Gives null when nothing is open, unlike Bukkit, whose getOpenInventory returns an
	 * InventoryView, not null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}
}
