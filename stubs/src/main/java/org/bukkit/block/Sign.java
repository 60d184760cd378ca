// Stand-in for the Bukkit API.
package org.bukkit.block;

public class Sign implements BlockState
{
	private final String[] lines;

	public Sign(String... lines)
	{
		this.lines = lines;
	}

	public String getLine(int index)
	{
		// An index past the end gives "" here; Bukkit throws IndexOutOfBoundsException.
		return index < lines.length ? lines[index] : "";
	}
}
