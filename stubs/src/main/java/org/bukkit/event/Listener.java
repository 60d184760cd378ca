// Stand-in for the Bukkit API, written from what LinkSign calls.
package org.bukkit.event;

public interface Listener
{
}
