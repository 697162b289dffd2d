/*
 * Checks the token plug-in end to end. Each test gets a fresh server whose console and player
 * messages go into a byte buffer, and a plug-in folder in a temporary directory. Actions are
 * console lines such as "Steve /ts", "Steve click 0" or "Steve look", and the assertions read what
 * the server printed for them. Balances and settings are read back from the saved config.yml
 * rather than from the plug-in's memory, so every check also proves the plug-in saved.
 */
package com.torsanix.tokenenchanting;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test loads the plug-in as the stand-in server does and drives it with the server's console lines.
class TokenEnchantingTest {

	/**
	 * The shop screen as look prints it, one line a filled slot; %d takes the balance on the
	 * emerald, e.g. SHOP.formatted(50) ends in "Tokens : 50". It is matched with startsWith
	 * because look goes on to print the hand and inventory.
	 */
	private static final String SHOP = """
			Open: [Token Shop]
			  0: DIAMOND_PICKAXE x1 "Tools"
			  1: DIAMOND_SWORD x1 "Weapons"
			  2: DIAMOND_CHESTPLATE x1 "Armor"
			  18: GOLD_INGOT x1 "Sell"
			  19: BOOK x1 "Abilitys" [Lern new abilitys]
			  25: PAPER x1 "Info"
			  26: EMERALD x1 "Tokens : %d"
			""";
	/**
	 * Every pickaxe type; the enchant tests hold each in turn and expect it to be accepted.
	 */
	private static final String[] PICKAXES = { "WOOD_PICKAXE", "STONE_PICKAXE", "IRON_PICKAXE", "GOLD_PICKAXE", "DIAMOND_PICKAXE" };
	private static final String NOT_ENOUGH_ARGUMENTS = "[Steve] Error: Not enough arguments!\n";

	/**
	 * The server keeps the plug-in's data in a folder named after the plug-in inside this one,
	 * which config() reads.
	 */
	@TempDir
	File plugins;
	/**
	 * The PrintStream built on it flushes on each println, so run can read every message at once.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(new PrintStream(output, true, UTF_8));
		server.load(getClass().getClassLoader(), plugins);
		run("join Steve");
	}

	/**
	 * Clears the buffer first so the result holds only these lines' output. A failing line shows
	 * up as an "Error: ..." line rather than an exception, so only the assertions catch it.
	 */
	private String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		return output.toString(UTF_8);
	}

	/**
	 * Reloaded from disk on every call, so it shows only what the plug-in has saved.
	 */
	private YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File(plugins, "TokenEnchanting/config.yml"));
	}

	private long tokens(String player) {
		return config().getLong(player + ".Tokens");
	}

	/**
	 * Opens the shop, Tools at slot 0, then Pickaxe at slot 0 of Tools; the result starts with the
	 * Pickaxe Enchant screen.
	 */
	private String pickaxeMenu() {
		return run("Steve /ts", "Steve click 0", "Steve click 0", "Steve look");
	}

	@Test
	void enableWritesTheSettingAndARestartKeepsWhatWasSaved() throws Exception {
		assertTrue(config().contains("Settings.UnsafeEnchantments"));
		assertFalse(config().getBoolean("Settings.UnsafeEnchantments"));
		run("Steve /tokenadmin addTokens Steve", "Steve /tokenadmin unsafeenchantments");

		// start builds a new server on the same folder, so what follows can come only from the
		// saved file; Steve's join in start must keep his 150.
		server.stop();
		start();

		assertEquals(150, tokens("Steve"));
		assertTrue(config().getBoolean("Settings.UnsafeEnchantments"));
		// With the setting kept, slot 9 offers level 10 at 5 tokens a level, 50 in all.
		assertTrue(pickaxeMenu().contains("  9: BOOK x1 \"Unbreaking - 10\" [Cost: 50 Tokens] {DURABILITY=10}\n"));
	}

	@Test
	void aFirstJoinGives50TokensAndAJoinAgainKeepsTheBalance() {
		assertEquals(50, tokens("Steve"));
		// 100 is added to the first 50, and a second join must not reset it.
		run("Steve /tokenadmin addTokens Steve", "join Steve");
		assertEquals(150, tokens("Steve"));
	}

	@Test
	void tokenShopAndTsOpenTheShopWithTheBalance() {
		assertTrue(run("Steve /TokenShop", "Steve look").startsWith(SHOP.formatted(50)));
		// Slot 5 is empty, outside is no slot, the emerald only shows the balance: the full
		// listing checks that none leaves the shop or takes its items.
		String stray = run("Steve click 5", "Steve click outside", "Steve click 26", "Steve look");
		assertTrue(stray.startsWith(SHOP.formatted(50)), stray);
		run("Steve /tokenadmin addTokens Steve");
		assertTrue(run("Steve /TS", "Steve look").startsWith(SHOP.formatted(150)));
		run("join Alex", "Alex /ts");
		assertTrue(run("Steve look").startsWith(SHOP.formatted(150)));
		assertTrue(run("Steve click 0", "Steve click 26", "Steve look").startsWith(SHOP.formatted(150)));
	}

	@Test
	void shopButtonsOpenTheirMenusAndBackReturnsToTheShop() {
		String[][] menus = { { "0", "Token Shop - Tools" }, { "1", "Token Shop - Weapons" }, { "2", "Token Shop - Armor" },
				{ "18", "Token Shop - Sell" }, { "19", "Abilitys" } };
		run("Steve /ts");
		for (String[] menu : menus) {
			assertTrue(run("Steve click " + menu[0], "Steve look").startsWith("Open: [" + menu[1] + "]\n"), menu[1]);
			assertTrue(run("Steve click 26", "Steve look").startsWith("Open: [Token Shop]\n"), menu[1]);
		}
		assertTrue(run("Steve click 0", "Steve look").startsWith("""
				Open: [Token Shop - Tools]
				  0: DIAMOND_PICKAXE x1 "Pickaxe"
				  1: DIAMOND_SPADE x1 "Shovel"
				  2: DIAMOND_AXE x1 "Axe"
				  26: ARROW x1 "Back"
				"""));
		// Back to the shop, then Info: it sends six tips and closes the screen, so look prints "No
		// inventory open".
		String info = run("Steve click 26", "Steve click 25", "Steve look");
		assertTrue(info.startsWith("[Steve] 1- You have to be holding your item before you select any enchant!\n"));
		assertTrue(info.contains("[Steve] 6- When you sold your iron you have to close the shop and open it back up to see the effect.\nNo inventory open\n"));
		assertEquals(6, info.lines().filter(line -> line.startsWith("[Steve] ")).count());
	}

	@Test
	void eachSellButtonTakesItsItemsAndPaysItsTokens() {
		// Each row is slot, material, amount, tokens paid: 5 per iron, 10 per gold, 50 per
		// diamond, e.g. 32 diamonds give 32 × 50 = 1600.
		Object[][] sales = { { 0, "IRON_INGOT", 1, 5 }, { 9, "IRON_INGOT", 32, 160 }, { 18, "IRON_INGOT", 64, 320 },
				{ 1, "GOLD_INGOT", 1, 10 }, { 10, "GOLD_INGOT", 32, 320 }, { 19, "GOLD_INGOT", 64, 640 },
				{ 2, "DIAMOND", 1, 50 }, { 11, "DIAMOND", 32, 1600 }, { 20, "DIAMOND", 64, 3200 } };
		run("Steve /ts", "Steve click 18");
		for (Object[] sale : sales) {
			long before = tokens("Steve");
			String out = run("Steve give " + sale[1] + " " + sale[2], "Steve click " + sale[0], "Steve look");
			assertTrue(out.startsWith("[Steve] Successufuly added " + sale[3] + " Tokens To You Account!\n"), out);
			// Ending on the Inventory header means every given item was taken.
			assertTrue(out.endsWith("Inventory:\n"), out);
			assertEquals(before + (int) sale[3], tokens("Steve"));
		}
	}

	@Test
	void aSaleWithTooFewItemsChangesNothing() {
		// 31 is one short of the 32 that slots 9 to 11 need.
		String[][] sales = { { "9", "IRON_INGOT", "Iron" }, { "10", "GOLD_INGOT", "Gold" }, { "11", "DIAMOND", "Diamonds" } };
		run("Steve /ts", "Steve click 18");
		for (String[] sale : sales) {
			String out = run("Steve give " + sale[1] + " 31", "Steve click " + sale[0], "Steve look");
			assertTrue(out.startsWith("[Steve] You dont have enough " + sale[2] + "!\n"), out);
			assertTrue(out.contains(": " + sale[1] + " x31\n"), out);
		}
		assertEquals(50, tokens("Steve"));
	}

	@Test
	void unbreaking1To3GoesOnEachHeldPickaxeForItsCost() {
		// Two grants make 250; the loop spends 5 + 10 + 15 = 30 on each of five pickaxes, 150 in
		// all.
		run("Steve /tokenadmin addTokens Steve", "Steve /tokenadmin addTokens Steve");
		String menu = pickaxeMenu();
		assertTrue(menu.startsWith("""
				Open: [Pickaxe Enchant]
				  0: BOOK x1 "Unbreaking - 1" [Cost: 5 Tokens] {DURABILITY=1}
				  1: BOOK x1 "Unbreaking - 2" [Cost: 10 Tokens] {DURABILITY=2}
				  2: BOOK x1 "Unbreaking - 3" [Cost: 15 Tokens] {DURABILITY=3}
				Hand:"""), menu);
		for (String pickaxe : PICKAXES) {
			for (int level = 1; level <= 3; level++) {
				long before = tokens("Steve");
				// hold puts a fresh unenchanted pickaxe in hand, so each level is applied on its
				// own.
				String out = run("Steve hold " + pickaxe, "Steve click " + (level - 1), "Steve look");
				assertTrue(out.startsWith("[Steve] Success: Unbreaking " + level + " successufly added to your pickaxe\n"), out);
				assertTrue(out.contains("Hand: " + pickaxe + " x1 {DURABILITY=" + level + "}\n"), out);
				assertEquals(before - 5 * level, tokens("Steve"));
			}
		}
	}

	@Test
	void anEnchantWithoutAPickaxeOrEnoughTokensTakesNothing() {
		pickaxeMenu();
		for (String held : new String[] { "AIR", "DIAMOND_SWORD" }) {
			String out = run("Steve hold " + held, "Steve click 2", "Steve look");
			assertTrue(out.startsWith("[Steve] Error:You have to be holding a pickaxe to ehcnaht a pickaxe!\n"), out);
			assertTrue(out.contains("Hand: " + held + " x1\n"), out);
		}
		assertEquals(50, tokens("Steve"));

		// At 0 tokens even level 1, costing 5, must be refused and leave the pickaxe bare.
		String out = run("Steve /tokenadmin Bankrupt Steve", "Steve hold IRON_PICKAXE", "Steve click 0", "Steve look");
		assertTrue(out.contains("[Steve] Error: You dont have enough tokens!\n"), out);
		assertTrue(out.contains("Hand: IRON_PICKAXE x1\n"), out);
		assertEquals(0, tokens("Steve"));
	}

	@Test
	void unsafeEnchantmentsOfferUnbreaking4To10AndApplyThemPastLevel3() {
		assertFalse(pickaxeMenu().contains("Unbreaking - 4"));
		String on = run("Steve /TokenAdmin unsafeenchantments");
		assertEquals("[Steve] Success: Unsafe Enchantments Turned On!\n", on);
		assertTrue(config().getBoolean("Settings.UnsafeEnchantments"));

		// 50 + 12 × 100 = 1250 tokens cover the loop below: levels 4 to 10 cost 5 × 49 = 245 per
		// pickaxe, 1225 for five.
		for (int i = 0; i < 12; i++) {
			run("Steve /tokenadmin addTokens Steve");
		}
		String menu = pickaxeMenu();
		for (int level = 4; level <= 10; level++) {
			assertTrue(menu.contains("  " + (level - 1) + ": BOOK x1 \"Unbreaking - " + level + "\" [Cost: " + 5 * level + " Tokens] {DURABILITY=" + level + "}\n"), menu);
			for (String pickaxe : PICKAXES) {
				long before = tokens("Steve");
				String out = run("Steve hold " + pickaxe, "Steve click " + (level - 1), "Steve look");
				assertTrue(out.startsWith("[Steve] Success: Unbreaking " + level + " successufly added to your pickaxe\n"), out);
				assertTrue(out.contains("Hand: " + pickaxe + " x1 {DURABILITY=" + level + "}\n"), out);
				assertEquals(before - 5 * level, tokens("Steve"));
			}
		}

		assertEquals("[Steve] Success: Unsafe Enchantments Turned Off!\n", run("Steve /TokenAdmin unsafeenchantments"));
		assertFalse(config().getBoolean("Settings.UnsafeEnchantments"));
	}

	@Test
	void bankruptSetsAKnownPlayersTokensTo0() {
		run("join Alex");
		assertEquals("[Steve] Success: Alex is now bankrupt!\n", run("Steve /TokenAdmin Bankrupt Alex"));
		assertEquals(0, tokens("Alex"));
		assertEquals(50, tokens("Steve"));
	}

	@Test
	void addTokensGivesAKnownPlayer100() {
		run("join Alex");
		assertEquals("[Steve] Success: Alex has 100 more tokens!\n", run("Steve /TokenAdmin addTokens Alex"));
		assertEquals(150, tokens("Alex"));
	}

	@Test
	void bankruptAndAddTokensRefuseAMissingOrUnknownName() {
		for (String command : new String[] { "Bankrupt", "addTokens" }) {
			assertEquals(NOT_ENOUGH_ARGUMENTS, run("Steve /tokenadmin " + command));
			// A name that never joined gets the same message and no entry in the config.
			assertEquals(NOT_ENOUGH_ARGUMENTS, run("Steve /tokenadmin " + command + " Alex"));
		}
		assertFalse(config().contains("Alex"));
		assertEquals(50, tokens("Steve"));
	}

	@Test
	void adminHelpRenameAndOtherWords() {
		String help = run("Steve /TokenAdmin Help");
		assertEquals(6, help.lines().count());
		assertTrue(help.contains("[Steve] /TokenAdmin Bankrupt: It resets Players Tokends\n"));
		assertTrue(help.contains("[Steve] /TokenAdmin Unsafeenchantments: Turns On/Off"));
		assertEquals(NOT_ENOUGH_ARGUMENTS, run("Steve /TokenAdmin"));
		assertEquals(NOT_ENOUGH_ARGUMENTS, run("Steve /TokenAdmin Shop"));
		assertEquals("[Steve] Error: Still working progress!\n", run("Steve /TokenAdmin Rename"));
		// Commands from the console must print nothing: no message and no error.
		assertEquals("", run("console /TokenShop", "console /tokenadmin Help"));
	}
}
