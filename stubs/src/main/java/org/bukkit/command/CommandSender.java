// Stand-in for the Bukkit API, written from what LinkSign calls.
package org.bukkit.command;

public interface CommandSender
{
	boolean hasPermission(String name);

	void sendMessage(String message);
}
