// Stand-in for a Minecraft server (not the real server): loads the plug-in as a server does and hands it
// the joins, commands and clicks read from console lines, one action a line (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface with no load, run or main; this stub class itself reads
 * plugin.yml, builds the main class, enables it and turns console lines into joins, commands and
 * clicks.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, String> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream console;
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			console.println(ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private JavaPlugin plugin;

	public Server(PrintStream console) {
		this.console = console;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars == null || jars.length == 0) {
			System.out.println("No plug-in jar in plugins/");
			return;
		}
		Server server = new Server(System.out);
		server.load(new URLClassLoader(new URL[] { jars[0].toURI().toURL() }, Server.class.getClassLoader()), new File("plugins"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		for (String command : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(command.toLowerCase(), command);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(words[1], name -> new Player(name, console))));
			} else if (words[1].startsWith("/")) {
				// Finds a command by its plugin.yml name in any case but ignores aliases, which
				// Bukkit also accepts.
				String command = commands.get(words[1].substring(1).toLowerCase());
				if (command == null) {
					throw new IllegalArgumentException("Unknown command " + words[1]);
				}
				plugin.onCommand(words[0].equals("console") ? consoleSender : player(words[0]), new Command(command), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[1].equals("click")) {
				Inventory open = player(words[0]).getOpenInventory();
				if (open == null) {
					throw new IllegalStateException(words[0] + " has no inventory open");
				}
				boolean outside = words[2].equals("outside");
				int slot = outside ? -1 : Integer.parseInt(words[2]);
				ItemStack item = outside ? null : open.getItem(slot);
				InventoryClickEvent click = new InventoryClickEvent(open, outside || item != null ? item : new ItemStack(Material.AIR), player(words[0]));
				pluginManager.callEvent(click);
				if (!click.isCancelled() && item != null) {
					open.setItem(slot, null);
					player(words[0]).getInventory().addItem(item);
				}
			} else if (words[1].equals("give")) {
				player(words[0]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			} else if (words[1].equals("hold")) {
				player(words[0]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
			} else if (words[1].equals("look")) {
				look(player(words[0]));
			} else {
				throw new IllegalArgumentException("Unknown line: " + line);
			}
		} catch (Exception e) {
			console.println("Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException(name + " has not joined");
		}
		return players.get(name);
	}

	private void look(Player player) {
		Inventory open = player.getOpenInventory();
		console.println(open == null ? "No inventory open" : "Open: " + ChatColor.stripColor(open.getName()));
		if (open != null) {
			print(open);
		}
		console.println("Hand: " + ChatColor.stripColor(player.getItemInHand().toString()));
		console.println("Inventory:");
		print(player.getInventory());
	}

	private void print(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				console.println("  " + slot + ": " + ChatColor.stripColor(inventory.getItem(slot).toString()));
			}
		}
	}
}
