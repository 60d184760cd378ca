/*
 * Answers a right-click on a sign whose first line is "[URL]" in any case by looking up the name
 * on its second line in Main.urls. The player must hold LinkSign.use and is sent either the stored
 * URL or a not-found message.
 */
package org.dralabex.LinkSign;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class UseListener implements Listener {
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK)
        if(event.getClickedBlock().getType() == Material.SIGN_POST || event.getClickedBlock().getType() == Material.WALL_SIGN)
        {
            // The block type is checked first, so its state here is a Sign.
            Sign sign = ((Sign) event.getClickedBlock().getState());
            String cmd = sign.getLine(0);
            if(cmd.equalsIgnoreCase("[URL]") && event.getPlayer().hasPermission("LinkSign.use")) {
                // The match is exact and case-sensitive, so the line must equal the name used with
                // /linksign add.
                String name = sign.getLine(1);
                if(Main.urls.containsKey(name)) event.getPlayer().sendMessage(ChatColor.DARK_GREEN + "URL from sign: " + ChatColor.DARK_BLUE + Main.urls.get(name)); // If server has URL name, show it
                else event.getPlayer().sendMessage(ChatColor.DARK_RED + "Server does not have \"" + name + "\" as a URL name.");
            }

        }
	}

}
