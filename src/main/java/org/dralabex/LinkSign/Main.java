/*
 * Stores name-to-URL pairs in a static map, serves the /linksign command that adds, lists and
 * removes them, and keeps the map in a binary file. The file is read once at enable, rewritten
 * after every add or remove, and written again at disable. The map is static so that UseListener
 * can read it when a player clicks a sign.
 */
package org.dralabex.LinkSign;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Keys are names exactly as typed, so lookups are case-sensitive; add, remove and the sign
	 * listener all go through this one map.
	 */
	public static HashMap<String, String> urls = new HashMap<String, String>();
	/**
	 * The path is relative to the server's working directory; the file holds an int count followed
	 * by that many name and URL pairs written with writeUTF.
	 */
	public File urlFile = new File("plugins/LinkSign/URLs.bin");

	public void onEnable()
	{
        getServer().getPluginManager().registerEvents(new UseListener(), this);
        // The folder must exist before any save, because FileOutputStream cannot create missing
        // parent directories.
        File location = new File("plugins/LinkSign/");
        location.mkdirs();
		// On a first run there is no file yet, so the map starts empty.
		if(urlFile.exists()) loadURLs();
	}
	
	public void onDisable()
	{
		saveURLs();
		urls = null;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("linksign"))
		{
			// With no arguments, or an unknown first argument, the general help menu is shown.
			if(args.length > 0)
			{
				String sec = args[0];
				if (sec.equalsIgnoreCase("add")) // Add URL
				{
					if (sender.hasPermission("LinkSign.create"))
					{
						if (args.length == 3)
						{
							String name = args[1];
							String url = args[2];
							// put replaces any URL already stored under the same name, which is
							// why the help text calls this add or edit.
							urls.put(name, url);
							// Saving on every change keeps the file in step with the map, even if
							// the server stops without calling onDisable.
							saveURLs();
							sender.sendMessage(ChatColor.DARK_GREEN + "URL Added:");
							sender.sendMessage(ChatColor.DARK_GREEN + String.format("%s: %s", name, url));
						} else showHelp(1, sender);
					} else sender.sendMessage(ChatColor.DARK_RED + "You cannot create URLs.");
				}
				else if(sec.equalsIgnoreCase("list") && sender.hasPermission("LinkSign.create")) // List URLs in a page
				{
					int page = 1;
					if(args.length >= 2) // Page given
					try
					{
						page = Integer.parseInt(args[1]);
						if (page < 1) page = 1;
					}
					catch(Exception e)
					{
						page = 1;
						sender.sendMessage(ChatColor.DARK_RED + "<page> has to be an integer.");
					}
					// For example, page 3 becomes 2, so entries 20 to 29 of the key list are
					// shown.
					page--; // Zero indexed
					int topEntry = page*10;
					int botEntry = topEntry + 10;
					sender.sendMessage(ChatColor.DARK_BLUE + String.format("LinkSign List [Page %s]:", page+1)); // Since page has been 0 indexed
					// Keys come in HashMap iteration order, so which names land on a page can
					// shift after entries are added or removed.
					ArrayList<String> keys = new ArrayList<String>(urls.keySet());
					for(int i = topEntry; i < botEntry; i++)
						if(keys.size() >= i+1)
						sender.sendMessage(ChatColor.DARK_GREEN + keys.get(i) + " - " + ChatColor.DARK_BLUE + urls.get(keys.get(i)));
					sender.sendMessage(ChatColor.DARK_BLUE + "END OF PAGE " + (page+1));
					return true;
				}
				else if(sec.equalsIgnoreCase("remove"))
				{
					if (sender.hasPermission("LinkSign.remove"))
					{
						if(args.length == 2)
						{
							String name = args[1];
							if(urls.containsKey(name))
							{
								// The message is sent before the removal because it reads the URL
								// being removed.
								sender.sendMessage(ChatColor.DARK_GREEN + String.format("URL %s at %s has been removed.", name, urls.get(name)));
								urls.remove(name);
								saveURLs();
							} else sender.sendMessage(ChatColor.DARK_GREEN + String.format("%s is not on the URL list.", name));
						} else showHelp(2, sender);
					} else sender.sendMessage(ChatColor.DARK_RED + "You cannot remove URLs.");
				} else showHelp(0, sender);
			} else showHelp(0, sender);
		}
		// Returning true in every case keeps Bukkit from printing the command's default usage
		// text.
		return true;
	}
	
	/**
	 * Menu 0 is the full help, 1 the add usage and 2 the remove usage; any other value prints
	 * nothing.
	 */
	public void showHelp(int menu, CommandSender sender)
	{
		switch(menu)
		{
			case 0:
				sender.sendMessage(ChatColor.DARK_GREEN + "LinkSign Help: <required> [optional]");
				sender.sendMessage(ChatColor.DARK_GREEN + "\"/linksign add <name> <URL>\"" + ChatColor.DARK_BLUE + " - Add or edit a URL.");
				sender.sendMessage(ChatColor.DARK_GREEN + "\"/linksign list [page]\"" + ChatColor.DARK_BLUE + " - List current URLs on the server.");
				sender.sendMessage(ChatColor.DARK_GREEN + "\"/linksign remove <name>\"" + ChatColor.DARK_BLUE + " - Remove a URL.");
				sender.sendMessage(ChatColor.DARK_BLUE + "Written by ExampleAuthor. Help at: http://dev.bukkit.org/server-mods/linksign/");
				break;
			case 1:
				sender.sendMessage(ChatColor.DARK_GREEN + "Correct usage: \"/linksign add <name> <url>\"");
				break;
			case 2:
				sender.sendMessage(ChatColor.DARK_GREEN + "Correct usage: \"/linksign remove <name>\"");
				break;
		}
	}
	
	public void loadURLs()
	{
		try{
			DataInputStream is = new DataInputStream(new FileInputStream(urlFile));
			// Entries are read back in the same count-then-pairs order saveURLs writes them.
			for(int i = is.readInt(); i > 0; i--)
			{
				String name = is.readUTF();
				String url = is.readUTF();
				
				urls.put(name, url);
			}
			is.close();
		}
		catch (FileNotFoundException e) {
			// On an error the map keeps whatever pairs were read before it.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveURLs()
	// Update bin file from hashmap
	{
		try{
			// Opening the stream truncates the old file, so the whole map is written again each
			// time.
			DataOutputStream os = new DataOutputStream(new FileOutputStream(urlFile));
			// Keys are copied into a list so they can be fetched by index alongside their values.
			ArrayList<String> keys = new ArrayList<String>(urls.keySet());
			os.writeInt(urls.size());
			for(int i = 0; i < urls.size(); i++)
			{
				os.writeUTF(keys.get(i));
				os.writeUTF(urls.get(keys.get(i)));
			}
			os.close();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
