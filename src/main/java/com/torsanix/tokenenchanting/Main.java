/*
 * Runs a chest-menu token shop on a Bukkit server. Players earn tokens by trading iron, gold and
 * diamonds, and spend them to put Unbreaking on the pickaxe in their hand. Balances and one on/off
 * setting live in the plugin config, keyed by player name, and are saved after each change. The
 * shop command rebuilds every menu's buttons through setUpItems and then opens a per-player copy
 * of the main menu. From there the click handler tells menus apart by title and buttons by
 * material plus item meta, and it switches menus, pays out or charges tokens. The join handler
 * seeds new players with a starting balance, and the admin command edits balances or toggles the
 * setting.
 */
package com.torsanix.tokenenchanting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin entry point and its own listener, so onEnable registers this same
 * instance for join and click events. Every menu, button stack and meta lives in instance fields
 * that all players share, which means a change made in setUpItems for one player is seen by the
 * next player who opens a menu.
 */
public class Main extends JavaPlugin implements Listener {

	/**
	 * Each menu is a chest with no holder and the default 27 slots: three rows of nine, numbered 0
	 * to 26. The click handler recognizes a menu only by comparing its title with these fields'
	 * titles. Each title therefore has to stay distinct from the others, and editing one changes
	 * which click branches that menu reaches.
	 */
	public Inventory token_Shop = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Token Shop" + ChatColor.BLACK + "]");
	/**
	 * The tools submenu holds the pickaxe, shovel and axe buttons in slots 0 to 2 and Back in slot
	 * 26.
	 */
	public Inventory token_Shop_Tools = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Token Shop - Tools" + ChatColor.BLACK + "]");
	public Inventory token_Shop_Weapons = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Token Shop - Weapons" + ChatColor.BLACK + "]");
	public Inventory token_Shop_Armor = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Token Shop - Armor" + ChatColor.BLACK + "]");
	/**
	 * The sell submenu holds nine sell buttons in a three-by-three grid plus Back, all placed by
	 * setUpItems.
	 */
	public Inventory token_Shop_Sell = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Token Shop - Sell" + ChatColor.BLACK + "]");
	public Inventory token_MissingItems = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.RED + "Missing Items" + ChatColor.BLACK + "]");
	/**
	 * The Unbreaking menu is reached from the pickaxe button. Which levels appear in it depends on
	 * the unsafe-enchantments setting at the time setUpItems last ran.
	 */
	public Inventory token_Tools_Pickaxe_Enchant = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Pickaxe Enchant" + ChatColor.BLACK + "]");
	/**
	 * The abilities menu holds only a Back button in slot 26.
	 */
	public Inventory token_Abilitys = Bukkit.createInventory(null, InventoryType.CHEST, ChatColor.BLACK + "" + ChatColor.BOLD +"[" + ChatColor.GOLD + "Abilitys" + ChatColor.BLACK + "]");
	/**
	 * Maps a player name to that player's own copy of the main menu; onCommand fills it each time
	 * the shop is opened. The Back buttons reopen the entry stored for the clicking player rather
	 * than the shared token_Shop, so the token count that player sees is the one captured for
	 * them.
	 */
	public Map<String, Inventory> token_Player_Shops = new HashMap<>();

	/**
	 * Button stacks. Several share a material: token_Tools and token_Tools_Pickaxe are both
	 * diamond pickaxes, token_Sell and token_Sell_Gold are both gold ingots, and every Unbreaking
	 * entry and the abilities entry are books. Such buttons are told apart only by their meta and
	 * by the menu they sit in.
	 */
	public ItemStack token_Count = new ItemStack(Material.EMERALD);
	public ItemStack token_Weapons = new ItemStack(Material.DIAMOND_SWORD);
	public ItemStack token_Armor = new ItemStack(Material.DIAMOND_CHESTPLATE);
	public ItemStack token_Back = new ItemStack(Material.ARROW);
	public ItemStack token_Info = new ItemStack(Material.PAPER);
	public ItemStack token_Sell = new ItemStack(Material.GOLD_INGOT);
	public ItemStack token_Sell_Iron = new ItemStack(Material.IRON_INGOT);
	public ItemStack token_Sell_Gold = new ItemStack(Material.GOLD_INGOT);
	public ItemStack token_Sell_Diamond = new ItemStack(Material.DIAMOND);
	/**
	 * The bulk sell buttons carry their quantity as the stack amount, so the button itself shows
	 * 32 or 64. The number of ingots actually taken from the player is written separately in each
	 * click branch, and the two must be kept in step by hand.
	 */
	public ItemStack token_Sell_Iron_Bulk = new ItemStack(Material.IRON_INGOT, 32);
	public ItemStack token_Sell_Iron_Bulk_Stack = new ItemStack(Material.IRON_INGOT, 64);
	public ItemStack token_Sell_Gold_Bulk = new ItemStack(Material.GOLD_INGOT, 32);
	public ItemStack token_Sell_Gold_Bulk_Stack = new ItemStack(Material.GOLD_INGOT, 64);
	public ItemStack token_Sell_Diamonds_Bulk = new ItemStack(Material.DIAMOND, 32);
	public ItemStack token_Sell_Diamonds_Bulk_Stack = new ItemStack(Material.DIAMOND, 64);
	public ItemStack token_Tools = new ItemStack(Material.DIAMOND_PICKAXE);
	public ItemStack token_Tools_Pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
	public ItemStack token_Tools_Shovel = new ItemStack(Material.DIAMOND_SPADE);
	public ItemStack token_Tools_Axe = new ItemStack(Material.DIAMOND_AXE);
	/**
	 * Ten Unbreaking offers for levels 1 to 10. Each is a book whose meta gets that level's name,
	 * enchantment and cost in setUpItems, so no two books share a meta and the click handler can
	 * tell them apart.
	 */
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_2 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_3 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_4 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_5 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_6 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_7 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_8 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_9 = new ItemStack(Material.BOOK);
	public ItemStack token_Tools_Pickaxe_Enc_Unbreaking_10 = new ItemStack(Material.BOOK);
	/**
	 * Metas are taken once from their stacks when the plugin object is built and are reused for
	 * the whole run. setUpItems edits these objects and writes them back to the stacks. The click
	 * handler compares a clicked item's meta to them with equals, so a button only responds while
	 * its meta in the menu still matches the field here.
	 */
	public ItemMeta tokenToolsPickEnchantUnb_Meta = token_Tools_Pickaxe_Enc_Unbreaking.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_2_Meta = token_Tools_Pickaxe_Enc_Unbreaking_2.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_3_Meta = token_Tools_Pickaxe_Enc_Unbreaking_3.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_4_Meta = token_Tools_Pickaxe_Enc_Unbreaking_4.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_5_Meta = token_Tools_Pickaxe_Enc_Unbreaking_5.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_6_Meta = token_Tools_Pickaxe_Enc_Unbreaking_6.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_7_Meta = token_Tools_Pickaxe_Enc_Unbreaking_7.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_8_Meta = token_Tools_Pickaxe_Enc_Unbreaking_8.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_9_Meta = token_Tools_Pickaxe_Enc_Unbreaking_9.getItemMeta();
	public ItemMeta tokenToolsPickEnchantUnb_10_Meta = token_Tools_Pickaxe_Enc_Unbreaking_10.getItemMeta();
	public ItemStack token_Ablilitys_Book = new ItemStack(Material.BOOK);


	/**
	 * The navigation and sell buttons use the same shared-meta pattern. tokenCount_Meta is the one
	 * whose content changes per player: its display name carries the balance of whoever last ran
	 * the shop command.
	 */
	public ItemMeta tokenCount_Meta = token_Count.getItemMeta();
	public ItemMeta tokenTools_Meta = token_Tools.getItemMeta();
	public ItemMeta tokenWeapons_Meta = token_Weapons.getItemMeta();
	public ItemMeta tokenArmor_Meta = token_Armor.getItemMeta();
	public ItemMeta tokenToolsPickaxe_Meta = token_Tools_Pickaxe.getItemMeta();
	public ItemMeta tokenToolsShovel_Meta = token_Tools_Shovel.getItemMeta();
	public ItemMeta tokenToolsAxe_Meta = token_Tools_Axe.getItemMeta();
	public ItemMeta tokenBack_Meta = token_Back.getItemMeta();
	public ItemMeta tokenInfo_Meta = token_Info.getItemMeta();
	public ItemMeta tokenSell_Meta = token_Sell.getItemMeta();
	public ItemMeta tokenSellIron_Meta = token_Sell_Iron.getItemMeta();
	public ItemMeta tokenSellGold_Meta = token_Sell_Gold.getItemMeta();
	public ItemMeta tokenSellDiamond_Meta = token_Sell_Diamond.getItemMeta();
	public ItemMeta tokenSellIronBulk_Meta = token_Sell_Iron_Bulk.getItemMeta();
	public ItemMeta tokenSellIronBulkStack_Meta = token_Sell_Iron_Bulk_Stack.getItemMeta();
	public ItemMeta tokenSellGoldBulk_Meta = token_Sell_Gold_Bulk.getItemMeta();
	public ItemMeta tokenSellGoldBulkStack_Meta = token_Sell_Gold_Bulk_Stack.getItemMeta();
	public ItemMeta tokenSellDiamondsBulk_Meta = token_Sell_Diamonds_Bulk.getItemMeta();
	public ItemMeta tokenSellDiamondsBulkStack_Meta = token_Sell_Diamonds_Bulk_Stack.getItemMeta();
	public ItemMeta tokenAbilitysBook_Meta = token_Ablilitys_Book.getItemMeta();


	/**
	 * Starting balance given to a player on first join. Local variables named tokens in the click
	 * handler and in onCommand shadow this field and hold a balance read from the config instead.
	 */
	long tokens = 50;

	/**
	 * Runs once when the plugin is enabled, before any player can open a menu.
	 */
	public void onEnable() {
		// Registers this instance so that playerJoinEvent and playerInventoryClickEvent receive
		// events. Without it the menus would still open, but no click would be handled and new
		// players would get no starting balance.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		System.out.println("§3Token Enchanting §6Enabled");
		// Copies defaults from the bundled config into the loaded one and writes it to disk,
		// before the unsafe-enchantments key is checked below.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		// Adds Settings.UnsafeEnchantments as false only when the key is absent, so a value
		// already set through the admin command survives restarts.
		if(!this.getConfig().contains("Settings.UnsafeEnchantments")) {
			this.getConfig().set("Settings.UnsafeEnchantments", false);
			saveConfig();
		}
	}

	/**
	 * Writes the in-memory config, which holds all balances and the setting, to disk on shutdown.
	 * Every balance change is also saved as it happens, so this is a final flush rather than the
	 * only save.
	 */
	public void onDisable() {
		this.saveConfig();
	}

	/**
	 * Refills every shared button and menu. onCommand calls it each time a player opens the shop,
	 * so the token count and the set of Unbreaking offers follow the current config. Names, lore
	 * and enchantments go onto the metas first, and only then onto the stacks with setItemMeta,
	 * because a stack keeps whatever meta it was last given. The player argument is used only for
	 * the token count.
	 */
	public void setUpItems(Player player) {
		// getLong reads 0 for a player with no Tokens key. A player missing from the config
		// therefore sees a count of 0 here rather than an error.
		tokenCount_Meta.setDisplayName(ChatColor.GOLD + "Tokens : " + this.getConfig().getLong(player.getName() + ".Tokens"));
		tokenTools_Meta.setDisplayName(ChatColor.GOLD + "Tools");
		tokenWeapons_Meta.setDisplayName(ChatColor.GOLD + "Weapons");
		tokenArmor_Meta.setDisplayName(ChatColor.GOLD + "Armor");
		tokenAbilitysBook_Meta.setDisplayName(ChatColor.GOLD + "Abilitys");
		tokenToolsPickaxe_Meta.setDisplayName(ChatColor.GOLD + "Pickaxe");
		tokenToolsShovel_Meta.setDisplayName(ChatColor.GOLD + "Shovel");
		tokenToolsAxe_Meta.setDisplayName(ChatColor.GOLD + "Axe");
		tokenBack_Meta.setDisplayName(ChatColor.GOLD + "Back");
		tokenInfo_Meta.setDisplayName(ChatColor.GOLD + "Info");
		tokenSell_Meta.setDisplayName(ChatColor.GOLD + "Sell");
		tokenSellIron_Meta.setDisplayName(ChatColor.GRAY + "Iron");
		tokenSellGold_Meta.setDisplayName(ChatColor.GOLD + "Gold");
		tokenSellDiamond_Meta.setDisplayName(ChatColor.AQUA + "Diamond");
		tokenSellIronBulk_Meta.setDisplayName(ChatColor.GRAY + "Iron - 32");
		tokenSellIronBulkStack_Meta.setDisplayName(ChatColor.GRAY + "Iron - 64");
		tokenSellGoldBulk_Meta.setDisplayName(ChatColor.GOLD + "Gold - 32");
		tokenSellGoldBulkStack_Meta.setDisplayName(ChatColor.GOLD + "Gold - 64");
		tokenSellDiamondsBulk_Meta.setDisplayName(ChatColor.GOLD + "Diamonds - 32");
		tokenSellDiamondsBulkStack_Meta.setDisplayName(ChatColor.GOLD + "Diamonds - 64");
		tokenToolsPickEnchantUnb_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 1");
		tokenToolsPickEnchantUnb_2_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 2");
		tokenToolsPickEnchantUnb_3_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 3");
		tokenToolsPickEnchantUnb_4_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 4");
		tokenToolsPickEnchantUnb_5_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 5");
		tokenToolsPickEnchantUnb_6_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 6");
		tokenToolsPickEnchantUnb_7_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 7");
		tokenToolsPickEnchantUnb_8_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 8");
		tokenToolsPickEnchantUnb_9_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 9");
		tokenToolsPickEnchantUnb_10_Meta.setDisplayName(ChatColor.GOLD + "Unbreaking - 10");
		// The third argument true lifts the normal level limit, which lets the display books carry
		// levels 4 to 10 as well. The enchantment on these books serves only for display and for
		// meta matching; the real pickaxe is enchanted in the click handler.
		tokenToolsPickEnchantUnb_Meta.addEnchant(Enchantment.DURABILITY, 1, true);
		tokenToolsPickEnchantUnb_2_Meta.addEnchant(Enchantment.DURABILITY, 2, true);
		tokenToolsPickEnchantUnb_3_Meta.addEnchant(Enchantment.DURABILITY, 3, true);
		tokenToolsPickEnchantUnb_4_Meta.addEnchant(Enchantment.DURABILITY, 4, true);
		tokenToolsPickEnchantUnb_5_Meta.addEnchant(Enchantment.DURABILITY, 5, true);
		tokenToolsPickEnchantUnb_6_Meta.addEnchant(Enchantment.DURABILITY, 6, true);
		tokenToolsPickEnchantUnb_7_Meta.addEnchant(Enchantment.DURABILITY, 7, true);
		tokenToolsPickEnchantUnb_8_Meta.addEnchant(Enchantment.DURABILITY, 8, true);
		tokenToolsPickEnchantUnb_9_Meta.addEnchant(Enchantment.DURABILITY, 9, true);
		tokenToolsPickEnchantUnb_10_Meta.addEnchant(Enchantment.DURABILITY, 10, true);
		// Each lore states a price of five tokens per level, and it matches the threshold and
		// deduction in the click branch for the same level. For example, level 7 costs 7 × 5 = 35
		// tokens, both in this lore and in its click branch.
		tokenToolsPickEnchantUnb_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 5 Tokens"));
		tokenToolsPickEnchantUnb_2_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 10 Tokens"));
		tokenToolsPickEnchantUnb_3_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 15 Tokens"));
		tokenToolsPickEnchantUnb_4_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 20 Tokens"));
		tokenToolsPickEnchantUnb_5_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 25 Tokens"));
		tokenToolsPickEnchantUnb_6_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 30 Tokens"));
		tokenToolsPickEnchantUnb_7_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 35 Tokens"));
		tokenToolsPickEnchantUnb_8_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 40 Tokens"));
		tokenToolsPickEnchantUnb_9_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 45 Tokens"));
		tokenToolsPickEnchantUnb_10_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Cost: 50 Tokens"));
		// The book metas are written to their stacks here, after name, enchantment and lore are
		// all set, so the menu shows the finished button.
		token_Tools_Pickaxe_Enc_Unbreaking.setItemMeta(tokenToolsPickEnchantUnb_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_2.setItemMeta(tokenToolsPickEnchantUnb_2_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_3.setItemMeta(tokenToolsPickEnchantUnb_3_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_4.setItemMeta(tokenToolsPickEnchantUnb_4_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_5.setItemMeta(tokenToolsPickEnchantUnb_5_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_6.setItemMeta(tokenToolsPickEnchantUnb_6_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_7.setItemMeta(tokenToolsPickEnchantUnb_7_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_8.setItemMeta(tokenToolsPickEnchantUnb_8_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_9.setItemMeta(tokenToolsPickEnchantUnb_9_Meta);
		token_Tools_Pickaxe_Enc_Unbreaking_10.setItemMeta(tokenToolsPickEnchantUnb_10_Meta);
		// These lore prices match the amounts credited in the click handler: 5 per iron, 10 per
		// gold and 50 per diamond. At those rates, 32 iron pay 32 × 5 = 160 and 64 diamonds pay 64
		// × 50 = 3200.
		tokenSellIron_Meta.setLore(Arrays.asList(ChatColor.GOLD + "1 Iron = 5 Tokens"));
		tokenSellGold_Meta.setLore(Arrays.asList(ChatColor.GOLD + "1 Gold = 10 Tokens"));
		tokenSellDiamond_Meta.setLore(Arrays.asList(ChatColor.GOLD + "1 Diamond = 50 Tokens"));
		tokenSellIronBulk_Meta.setLore(Arrays.asList(ChatColor.GOLD + "32 Iron = 160 Tokens"));
		tokenSellIronBulkStack_Meta.setLore(Arrays.asList(ChatColor.GOLD + "64 Iron = 320 Tokens"));
		tokenSellGoldBulk_Meta.setLore(Arrays.asList(ChatColor.GOLD + "32 Gold = 320 Tokens"));
		tokenSellGoldBulkStack_Meta.setLore(Arrays.asList(ChatColor.GOLD + "64 Gold = 640 Tokens"));
		tokenSellDiamondsBulk_Meta.setLore(Arrays.asList(ChatColor.GOLD + "32 Diamonds = 1600 Tokens"));
		tokenSellDiamondsBulkStack_Meta.setLore(Arrays.asList(ChatColor.GOLD + "64 Diamonds = 3200 Tokens"));
		// With unsafe enchantments on, all ten levels fill slots 0 to 9 of the pickaxe menu. With
		// the setting off, only levels 1 to 3 go into slots 0 to 2. This code only sets slots; it
		// does not empty slots 3 to 9.
		if(getConfig().getBoolean("Settings.UnsafeEnchantments")) {
			token_Tools_Pickaxe_Enchant.setItem(0, token_Tools_Pickaxe_Enc_Unbreaking);
			token_Tools_Pickaxe_Enchant.setItem(1, token_Tools_Pickaxe_Enc_Unbreaking_2);
			token_Tools_Pickaxe_Enchant.setItem(2, token_Tools_Pickaxe_Enc_Unbreaking_3);
			token_Tools_Pickaxe_Enchant.setItem(3, token_Tools_Pickaxe_Enc_Unbreaking_4);
			token_Tools_Pickaxe_Enchant.setItem(4, token_Tools_Pickaxe_Enc_Unbreaking_5);
			token_Tools_Pickaxe_Enchant.setItem(5, token_Tools_Pickaxe_Enc_Unbreaking_6);
			token_Tools_Pickaxe_Enchant.setItem(6, token_Tools_Pickaxe_Enc_Unbreaking_7);
			token_Tools_Pickaxe_Enchant.setItem(7, token_Tools_Pickaxe_Enc_Unbreaking_8);
			token_Tools_Pickaxe_Enchant.setItem(8, token_Tools_Pickaxe_Enc_Unbreaking_9);
			token_Tools_Pickaxe_Enchant.setItem(9, token_Tools_Pickaxe_Enc_Unbreaking_10);
		} else if(!getConfig().getBoolean("Settings.UnsafeEnchantments")) {
			token_Tools_Pickaxe_Enchant.setItem(0, token_Tools_Pickaxe_Enc_Unbreaking);
			token_Tools_Pickaxe_Enchant.setItem(1, token_Tools_Pickaxe_Enc_Unbreaking_2);
			token_Tools_Pickaxe_Enchant.setItem(2, token_Tools_Pickaxe_Enc_Unbreaking_3);
		}
		// The abilities lore is set here, before the abilities book gets its meta a few lines
		// below. That order is needed for the book's meta to equal tokenAbilitysBook_Meta when
		// clicked.
		tokenAbilitysBook_Meta.setLore(Arrays.asList(ChatColor.GOLD + "Lern new abilitys"));
		// The stacks get their metas only after every edit above, including the per-player token
		// count, so the count button always shows the balance read for the player passed in.
		token_Count.setItemMeta(tokenCount_Meta);
		token_Tools.setItemMeta(tokenTools_Meta);
		token_Weapons.setItemMeta(tokenWeapons_Meta);
		token_Armor.setItemMeta(tokenArmor_Meta);
		token_Tools_Pickaxe.setItemMeta(tokenToolsPickaxe_Meta);
		token_Tools_Axe.setItemMeta(tokenToolsAxe_Meta);
		token_Tools_Shovel.setItemMeta(tokenToolsShovel_Meta);
		token_Back.setItemMeta(tokenBack_Meta);
		token_Info.setItemMeta(tokenInfo_Meta);
		token_Ablilitys_Book.setItemMeta(tokenAbilitysBook_Meta);
		token_Sell.setItemMeta(tokenSell_Meta);
		token_Sell_Iron.setItemMeta(tokenSellIron_Meta);
		token_Sell_Gold.setItemMeta(tokenSellGold_Meta);
		token_Sell_Diamond.setItemMeta(tokenSellDiamond_Meta);
		token_Sell_Iron_Bulk.setItemMeta(tokenSellIronBulk_Meta);
		token_Sell_Iron_Bulk_Stack.setItemMeta(tokenSellIronBulkStack_Meta);
		token_Sell_Gold_Bulk.setItemMeta(tokenSellGoldBulk_Meta);
		token_Sell_Gold_Bulk_Stack.setItemMeta(tokenSellGoldBulkStack_Meta);
		token_Sell_Diamonds_Bulk.setItemMeta(tokenSellDiamondsBulk_Meta);
		token_Sell_Diamonds_Bulk_Stack.setItemMeta(tokenSellDiamondsBulkStack_Meta);
		// Main menu layout: the category buttons sit in the top row (slots 0 to 2), Sell and
		// Abilities at the start of the bottom row (18, 19), and Info and the token count at its
		// end (25, 26).
		token_Shop.setItem(26, token_Count);
		token_Shop.setItem(25, token_Info);
		token_Shop.setItem(0, token_Tools);
		token_Shop.setItem(1, token_Weapons);
		token_Shop.setItem(2, token_Armor);
		token_Shop.setItem(18, token_Sell);
		token_Shop.setItem(19, token_Ablilitys_Book);
		// Every submenu puts its Back button in slot 26, the bottom-right corner. Each Back branch
		// in the click handler keys on the menu title, not on the slot.
		token_Shop_Tools.setItem(26, token_Back);
		token_Shop_Tools.setItem(0, token_Tools_Pickaxe);
		token_Shop_Tools.setItem(1, token_Tools_Shovel);
		token_Shop_Tools.setItem(2, token_Tools_Axe);
		token_Shop_Weapons.setItem(26, token_Back);
		token_Shop_Armor.setItem(26, token_Back);
		token_Shop_Sell.setItem(26, token_Back);
		// The sell menu is a grid. Columns 0, 1 and 2 hold iron, gold and diamond. The rows hold
		// single items (slots 0 to 2), 32 items (slots 9 to 11) and 64 items (slots 18 to 20).
		token_Shop_Sell.setItem(0, token_Sell_Iron);
		token_Shop_Sell.setItem(1, token_Sell_Gold);
		token_Shop_Sell.setItem(2, token_Sell_Diamond);
		token_Shop_Sell.setItem(9, token_Sell_Iron_Bulk);
		token_Shop_Sell.setItem(18, token_Sell_Iron_Bulk_Stack);
		token_Shop_Sell.setItem(10, token_Sell_Gold_Bulk);
		token_Shop_Sell.setItem(19, token_Sell_Gold_Bulk_Stack);
		token_Shop_Sell.setItem(11, token_Sell_Diamonds_Bulk);
		token_Shop_Sell.setItem(20, token_Sell_Diamonds_Bulk_Stack);
		token_Abilitys.setItem(26, token_Back);
	}


	/**
	 * Prints one line of the admin help list, with the subcommand name in gold after the command
	 * prefix and its description in white.
	 */
	public void helpCommand(String Command_Name, String Description, Player player) {
		player.sendMessage(ChatColor.GOLD + "/TokenAdmin " + Command_Name + ":" + ChatColor.RESET + ChatColor.WHITE + " " + Description);
	}
	/**
	 * Sends a green success line; the admin toggle uses it to report the new state of the setting.
	 */
	public void successCommand(String alert, Player player) {
		player.sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + alert);
	}
	/**
	 * Sends the red error counterpart, with the same prefix layout as successCommand.
	 */
	public void errorCommand(String alert, Player player) {
		player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + alert);
	}

	/**
	 * Gives a player the starting balance on first join. contains on the bare name tests whether
	 * the player's section exists, so a player who already has an entry keeps it, even at 0
	 * tokens, and is never reset to 50. The balance is saved straight away, so it exists even if
	 * the server stops before the plugin is disabled.
	 */
	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent e) {
		if(!this.getConfig().contains(e.getPlayer().getName())) {
			this.getConfig().set(e.getPlayer().getName() + ".Tokens", tokens);
			this.saveConfig();
		}
	}

	/**
	 * Handles every inventory click on the server, but acts only when the open menu's title
	 * matches one of the shop menus. A click reaches a branch only when the title, the clicked
	 * item's material and its meta all match a button. Branches are tried in order and the first
	 * match wins. Every matched branch cancels the event, so the button never moves into the
	 * player's inventory.
	 */
	@EventHandler
	public void playerInventoryClickEvent(InventoryClickEvent e) {
		// A click outside any window gives no current item. Returning here keeps the getType and
		// getItemMeta calls below from running on null.
		if(e.getCurrentItem() == null) {
			return;
		}
		// Navigation branches close the current menu and then open the target one. The hasItemMeta
		// check means a plain diamond pickaxe with no meta cannot reach this branch. The meta
		// comparison also keeps the tools button apart from the pickaxe button, which has the same
		// material.
		if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Tools.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenTools_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Shop_Tools);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Weapons.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenWeapons_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Shop_Weapons);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Armor.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenArmor_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Shop_Armor);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop_Weapons.getName()) && e.getCurrentItem().getType() == token_Back.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenBack_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Player_Shops.get(e.getWhoClicked().getName()));
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop_Tools.getName()) && e.getCurrentItem().getType() == token_Back.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenBack_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Player_Shops.get(e.getWhoClicked().getName()));
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Back.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenBack_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Player_Shops.get(e.getWhoClicked().getName()));
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop_Armor.getName()) && e.getCurrentItem().getType() == token_Back.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenBack_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Player_Shops.get(e.getWhoClicked().getName()));
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Sell.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenSell_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Shop_Sell);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Info.getType() && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().equals(tokenInfo_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "1- You have to be holding your item before you select any enchant!");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "2- Then select the item material!");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "3- After that select the item!");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "4- Then select the enchantment that you want!");
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "5- But the most important one is that you have to have enough tokens to buy that enchantment!");
			// The token count button is refreshed only when setUpItems runs again, and that
			// happens only when the shop command opens a new copy. A sale in the open menu
			// therefore leaves the shown count unchanged until the shop is reopened.
			e.getWhoClicked().sendMessage(ChatColor.AQUA + "6- When you sold your iron you have to close the shop and open it back up to see the effect.");
			e.setCancelled(true);
		}

		//Sell Items

		else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Iron.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellIron_Meta)) {
			// Selling one iron ingot. containsAtLeast counts matching ingots across the player's
			// whole inventory, so the ingot may sit in any slot. The balance is read, raised by 5
			// and saved before the ingot is removed. For example, 50 tokens become 55.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.IRON_INGOT), 1)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 5;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				// removeItem takes the ingot from wherever it sits in the player's inventory, not
				// from the clicked slot. The clicked slot holds the menu's own button, which the
				// cancel keeps in place.
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 1 ));
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 5 Tokens To You Account!");
			} else {
				// A failed sale still cancels the click, so the display ingot cannot be taken from
				// the menu.
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Iron!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Iron_Bulk.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellIronBulk_Meta)) {
			// Needs 32 iron in total, which may be spread over several stacks. It pays 32 × 5 =
			// 160, the same rate as single iron, so a player at 50 ends with 210 tokens.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.IRON_INGOT), 32)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 160;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 32 ));
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 160 Tokens To You Account!");
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Iron!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Iron_Bulk_Stack.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellIronBulkStack_Meta)) {
			// A full stack of 64 iron pays 320, twice the 32-iron payout, and still needs only 64
			// ingots in total across any number of stacks.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.IRON_INGOT), 64)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 320;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 64 ));
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 320 Tokens To You Account!");
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Iron!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Gold.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellGold_Meta)) {
			// Gold pays 10 tokens each, so a player with 55 tokens ends with 65 after selling one
			// ingot. Here the message is sent before the cancel, but the result is the same as in
			// the iron branches.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 1)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 10;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 1 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 10 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Gold!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Gold_Bulk.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellGoldBulk_Meta)) {
			// 32 gold at 10 each gives 320 tokens, the same payout as 64 iron.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 32)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 320;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 32 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 320 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Gold!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Gold_Bulk_Stack.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellGoldBulkStack_Meta)) {
			// 64 gold at 10 each gives 640 tokens.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 64)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 640;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 64 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 640 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Gold!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Diamond.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellDiamond_Meta)) {
			// A diamond pays 50 tokens, equal to a new player's whole starting balance.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 1)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 50;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.DIAMOND, 1 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 50 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Diamonds!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Diamonds_Bulk.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellDiamondsBulk_Meta)) {
			// 32 diamonds at 50 each pay 1600 tokens.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 32)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 1600;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.DIAMOND, 32 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 1600 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Diamonds!");
				e.setCancelled(true);
			}
		} else if(e.getInventory().getName().equals(token_Shop_Sell.getName()) && e.getCurrentItem().getType() == token_Sell_Diamonds_Bulk_Stack.getType() && e.getCurrentItem().getItemMeta().equals(tokenSellDiamondsBulkStack_Meta)) {
			// 64 diamonds pay 3200 tokens, the largest single payout in the sell menu.
			if(e.getWhoClicked().getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 64)) {
				long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
				long combined = token + 3200;
				this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
				this.saveConfig();
				e.getWhoClicked().getInventory().removeItem(new ItemStack(Material.DIAMOND, 64 ));
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successufuly added 3200 Tokens To You Account!");
				e.setCancelled(true);
			} else {
				e.getWhoClicked().sendMessage(ChatColor.RED + "You dont have enough Diamonds!");
				e.setCancelled(true);
			}
		}

		//Tools
		else if(e.getInventory().getName().equals(token_Shop_Tools.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickaxe_Meta)) {
			// The pickaxe button opens the Unbreaking menu. Shovel and axe clicks match none of
			// the branches and end at the final one, which only cancels the click.
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Tools_Pickaxe_Enchant);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_Meta)) {
			// Level 1 costs 5 tokens. The balance check runs first. Then the held item must be one
			// of the five pickaxe materials, and only after that are the 5 tokens deducted and
			// saved and the enchantment applied, so holding anything else costs nothing. Example:
			// with 12 tokens and an iron pickaxe in hand, the player ends with 7.
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 5) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					// The balance is read a second time inside each material branch. The value is
					// the same as the one read above because nothing changes it in between.
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 5;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					// The new balance is saved before the enchantment is applied to the stack
					// returned for the player's held item.
					this.saveConfig();
					// addEnchantment checks the level against the enchantment's normal range and
					// against the item type, and it throws if either check fails. Levels 1 to 3
					// use it because they fall within Unbreaking's usual range on pickaxes.
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 1 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 5;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 1 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 5;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 1 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 5;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 1 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 5;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 1 + " successufly added to your pickaxe");
				} else {
					// Holding something other than a pickaxe only prints an error; the balance is
					// left unchanged.
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				// The click is cancelled on both the success path and the wrong-item path, so the
				// book stays in the menu.
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_2.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_2_Meta)) {
			// Level 2 costs 10 tokens. With exactly 10 tokens the >= check passes and the balance
			// drops to 0.
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 10) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 10;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 2);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 2 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 10;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 2);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 2 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 10;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 2);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 2 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 10;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 2);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 2 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 10;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 2);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 2 + " successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_3.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_3_Meta)) {
			// Level 3 costs 15 tokens. With 14 tokens the check fails and the player gets only the
			// not-enough-tokens error.
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 15) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 15;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 3 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 15;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 3 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 15;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 3 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 15;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 3 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 15;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 3 + " successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Shop.getName()) && e.getCurrentItem().getType() == token_Ablilitys_Book.getType() && e.getCurrentItem().getItemMeta().equals(tokenAbilitysBook_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Abilitys);
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Abilitys.getName()) && e.getCurrentItem().getType() == token_Back.getType() && e.getCurrentItem().getItemMeta().equals(tokenBack_Meta)) {
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(token_Player_Shops.get(e.getWhoClicked().getName()));
			e.setCancelled(true);
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_4.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_4_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 20) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 20;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 4);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 4 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 20;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 4);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 4 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 20;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 4);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 4 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 20;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 4);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 4 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 20;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 4);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 4 + " successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_5.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_5_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 25) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 25;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 5 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 25;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 5 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 25;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 5 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 25;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 5 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 25;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 5);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 5 + " successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_6.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_6_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 30) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 30;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 6);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 6 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 30;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 6);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 6 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 30;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 6);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 6 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 30;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 6);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 6 + " successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 30;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 6);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking " + 6 + " successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_7.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_7_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 35) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 35;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 7);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 7 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 35;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 7);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 7 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 35;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 7);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 7 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 35;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 7);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 7 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 35;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 7);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 7 successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_8.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_8_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 40) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 40;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 8);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 8 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 40;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 8);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 8 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 40;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 8);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 8 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 40;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 8);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 8 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 40;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 8);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 8 successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_9.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_9_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 45) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 45;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 9);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 9 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 45;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 9);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 9 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 45;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 9);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 9 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 45;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 9);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 9 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 45;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 9);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 9 successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(e.getInventory().getName().equals(token_Tools_Pickaxe_Enchant.getName()) && e.getCurrentItem().getType() == token_Tools_Pickaxe_Enc_Unbreaking_10.getType() && e.getCurrentItem().getItemMeta().equals(tokenToolsPickEnchantUnb_10_Meta)) {
			long tokens = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
			if(tokens >= 50) {
				if(e.getWhoClicked().getItemInHand().getType() == Material.WOOD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 50;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 10 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.STONE_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 50;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 10 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.IRON_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 50;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 10 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.GOLD_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 50;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 10 successufly added to your pickaxe");
				} else if(e.getWhoClicked().getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
					long token = this.getConfig().getLong(e.getWhoClicked().getName() + ".Tokens");
					long combined = token - 50;
					this.getConfig().set(e.getWhoClicked().getName() + ".Tokens", combined);
					this.saveConfig();
					e.getWhoClicked().getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					e.getWhoClicked().sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + "Unbreaking 10 successufly added to your pickaxe");
				} else {
					e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + "You have to be holding a pickaxe to ehcnaht a pickaxe!");
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " You dont have enough tokens!");
			}
		} else if(Arrays.asList(token_Shop.getName(), token_Shop_Tools.getName(), token_Shop_Weapons.getName(), token_Shop_Armor.getName(), token_Shop_Sell.getName(), token_Tools_Pickaxe_Enchant.getName(), token_Abilitys.getName()).contains(e.getInventory().getName())) {
			e.setCancelled(true);
		}
	}



	/**
	 * Handles the shop command and the admin command. Both require the sender to be a player. A
	 * console sender falls through to return false, which makes Bukkit show the command's usage
	 * text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// player is null for non-player senders. Both branches below also check instanceof Player,
		// so player is used only when it is set.
		Player player = sender instanceof Player ? (Player) sender : null;
		if((cmd.getName().equalsIgnoreCase("TokenShop") || cmd.getName().equalsIgnoreCase("TS")) && sender instanceof Player) {
			// Order matters here. setUpItems refreshes the shared main menu, including this
			// player's token count, before its contents are copied into the player's own
			// inventory.
			setUpItems(player);
			// The copy uses the same title as token_Shop, so the click handler, which matches by
			// title, treats it as the main menu.
			Inventory shop = Bukkit.createInventory(null, InventoryType.CHEST, token_Shop.getName());
			shop.setContents(token_Shop.getContents());
			// This replaces any earlier copy stored for the same name, and the Back buttons reopen
			// this one.
			token_Player_Shops.put(player.getName(), shop);
			player.openInventory(shop);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("TokenAdmin") && sender instanceof Player) {
			// With no arguments the admin command only reports an error, but it still returns
			// true.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " Not enough arguments!");
			} else if(args.length >= 1) {
				// Bankrupt needs a player name in args[1] that already has a config entry, and it
				// sets that player's balance to 0. A missing name and an unknown player both get
				// the same not-enough-arguments error.
				if(args[0].equalsIgnoreCase("Bankrupt")) {
					if(args.length > 1 && this.getConfig().contains(args[1])) {
						this.getConfig().set(args[1] + ".Tokens", 0);
						this.saveConfig();
						sender.sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + args[1] + " is now bankrupt!");
					} else {
						sender.sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " Not enough arguments!");
					}
				} else if(args[0].equalsIgnoreCase("addTokens")) {
					if(args.length > 1 && this.getConfig().contains(args[1])) {
						// addTokens adds a fixed 100 to an existing player's balance, so a player
						// at 55 goes to 155. The result is saved before the sender is told.
						long tokens = this.getConfig().getLong(args[1] + ".Tokens");
						long result = tokens + 100;
						this.getConfig().set(args[1] + ".Tokens", result);
						this.saveConfig();
						sender.sendMessage(ChatColor.DARK_GREEN + "Success: " + ChatColor.GREEN + args[1] + " has 100 more tokens!");
					} else {
						sender.sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " Not enough arguments!");
					}
				} else if(args[0].equalsIgnoreCase("Help")) {
					// The help header is followed by one helpCommand line per subcommand. player
					// is non-null here because this branch requires a player sender.
					sender.sendMessage(ChatColor.YELLOW + "---------" + ChatColor.WHITE + " Help: Index (1/1) " + ChatColor.YELLOW + "-----------------------");
					sender.sendMessage(ChatColor.GRAY + "Use /TokenAdmin help to get the TokenEnchanting Help");
					helpCommand("Help", "Displays all TokenEnchanting Commands", player);
					helpCommand("Bankrupt", "It resets Players Tokends", player);
					helpCommand("AddTokens", "It add 100 Tokens to Chosen Player", player);
					// The help text asks for a reload after toggling. setUpItems also reads the
					// setting again each time the shop command runs.
					helpCommand("Unsafeenchantments", "Turns On/Off Unsafeenchantments And be sure to reloaded the server when u change this setting", player);
				} else if(args[0].equalsIgnoreCase("Rename")) {
					// Rename only replies with a message and changes nothing.
					sender.sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " Still working progress!");
				} else if(args[0].equalsIgnoreCase("unsafeenchantments")) {
					// Flips the stored boolean: false or absent becomes true, and true becomes
					// false. The result is saved right away, and the next shop command reads it
					// when filling the pickaxe menu.
					if(!this.getConfig().getBoolean("Settings.UnsafeEnchantments")) {
						this.getConfig().set("Settings.UnsafeEnchantments", true);
						this.saveConfig();
						successCommand("Unsafe Enchantments Turned On!", player);
					} else if(this.getConfig().getBoolean("Settings.UnsafeEnchantments")) {
						this.getConfig().set("Settings.UnsafeEnchantments", false);
						this.saveConfig();
						successCommand("Unsafe Enchantments Turned Off!", player);
					}
				} else {
					// Any other subcommand name gets the same not-enough-arguments error as an
					// empty call.
					sender.sendMessage(ChatColor.DARK_RED + "Error:" + ChatColor.RED + " Not enough arguments!");
				}
			}
			// Returns true for every admin call from a player, so Bukkit never prints usage text
			// for it, even after an error.
			return true;
		}
		// Reached for console senders and for command names this class does not handle.
		return false;
	}

}
