// Stand-in for the Bukkit API, written from what LinkSign calls.
package org.bukkit.event.block;

public enum Action
{
	RIGHT_CLICK_BLOCK
}
