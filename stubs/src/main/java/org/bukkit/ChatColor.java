// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor
{
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}
}
