// Stand-in for the Bukkit API of a Minecraft server (not the real API): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		for (int slot = 0; slot < items.length; slot++) {
			setItem(slot, contents[slot]);
		}
	}

	/**
	 * Puts each batch of up to 64 in the first empty slot and throws when full, unlike Bukkit,
	 * which first tops up matching stacks and returns what did not fit.
	 */
	public void addItem(ItemStack item) {
		for (int left = item.getAmount(); left > 0; left -= 64) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot < 0) {
				throw new IllegalStateException(name + " is full");
			}
			items[slot] = item.clone();
			items[slot].setAmount(Math.min(left, 64));
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int count = 0;
		for (ItemStack stack : items) {
			if (stack != null && stack.getType() == item.getType()) {
				count += stack.getAmount();
			}
		}
		return count >= amount;
	}

	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int slot = 0; slot < items.length && left > 0; slot++) {
			if (items[slot] != null && items[slot].getType() == item.getType()) {
				int taken = Math.min(left, items[slot].getAmount());
				left -= taken;
				items[slot].setAmount(items[slot].getAmount() - taken);
				if (items[slot].getAmount() == 0) {
					items[slot] = null;
				}
			}
		}
	}
}
