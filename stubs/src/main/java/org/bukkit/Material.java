// Stand-in for the Bukkit API, written from what LinkSign calls.
package org.bukkit;

public enum Material
{
	SIGN_POST, WALL_SIGN
}
