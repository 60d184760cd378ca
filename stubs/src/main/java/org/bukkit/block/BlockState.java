// Stand-in for the Bukkit API, written from what LinkSign calls.
package org.bukkit.block;

public interface BlockState
{
}
