// Stand-in for the Bukkit API and a plain stand-in for the Minecraft server: it loads the plug-in
// that plugin.yml names and runs console lines as one player whose permissions are the arguments.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final List<String> commands = new ArrayList<String>();
	private final JavaPlugin plugin;

	public Server() throws Exception
	{
		BufferedReader yml = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null, section = "";
		for (String line; (line = yml.readLine()) != null;)
		{
			if (line.startsWith("main:")) main = line.substring(5).trim();
			if (!line.startsWith(" ")) section = line;
			else if (section.equals("commands:") && line.matches("  \\S+:")) commands.add(line.trim().replace(":", ""));
		}
		plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.setServer(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	// Runs one console line as the player; returns false once the server has stopped.
	public boolean run(String line, Player player) throws Exception
	{
		String[] words = line.trim().split(" +");
		String[] rest = Arrays.copyOfRange(words, 1, words.length);
		String name = words[0].replaceFirst("^/", "");
		// The boolean from onCommand is dropped here, whereas Bukkit sends the command's
		// plugin.yml usage text when it is false.
		if (words[0].startsWith("/") && commands.contains(name)) plugin.onCommand(player, new Command(name), name, rest);
		else if (words[0].equals("click") && rest.length > 0) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.SIGN_POST, new Sign(rest))));
		else if (words[0].equals("stop"))
		{
			plugin.onDisable();
			return false;
		}
		else player.sendMessage("Type /<command> [args...], click <line> [line...] or stop");
		return true;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Player player = new Player(System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do line = in.readLine();
		while (server.run(line == null ? "stop" : line, player));
	}
}
