// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final PrintStream out;
	private final List<String> permissions;

	public Player(PrintStream out, String... permissions)
	{
		this.out = out;
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name)
	{
		return permissions.contains(name);
	}

	public void sendMessage(String message)
	{
		// Strips § colour codes before printing; Bukkit sends them to the client.
		out.println(message.replaceAll("\u00a7.", ""));
	}
}
