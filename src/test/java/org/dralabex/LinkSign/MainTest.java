/*
 * Drives the LinkSign plug-in end to end through the stub Server. Each test sends console lines
 * through run, which acts as a Player whose permissions are the given varargs and returns
 * everything the plug-in sent back. Before each test the saved URL file and the static Main.urls
 * map are cleared and a new Server loads the plug-in, so no test sees entries from another. Tests
 * that set a new map and Server partway through act as a restart: any entry that comes back must
 * have been reloaded from what the plug-in wrote to disk.
 */
package org.dralabex.LinkSign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest
{
	private static final String CREATE = "LinkSign.create", REMOVE = "LinkSign.remove", USE = "LinkSign.use";
	private Server server;

	@Before
	public void start() throws Exception
	{
		new File("plugins/LinkSign/URLs.bin").delete();
		Main.urls = new HashMap<String, String>();
		server = new Server();
	}

	private String run(String line, String... permissions) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Player prints each message with println and strips § colour codes, so every expected
		// string is plain text, one line per message, each ending in \n.
		server.run(line, new Player(new PrintStream(out, true), permissions));
		return out.toString();
	}

	@Test
	public void add() throws Exception
	{
		assertEquals("URL Added:\ng: http://g.example\n", run("/linksign add g http://g.example", CREATE));
		assertTrue(run("/linksign add g", CREATE).startsWith("Correct usage: \"/linksign add"));
		assertEquals("You cannot create URLs.\n", run("/linksign add h http://h.example"));
	}

	@Test
	public void list() throws Exception
	{
		for (int i = 0; i < 11; i++) run("/linksign add n" + i + " u", CREATE);
		// With 11 entries, page 1 has a header, 10 entries and a footer, which is 12 lines. Page 2
		// has a header, one entry and a footer, which is 3 lines.
		assertEquals(12, run("/linksign list", CREATE).split("\n").length);
		assertEquals(3, run("/linksign list 2", CREATE).split("\n").length);
		assertTrue(run("/linksign list 0", CREATE).startsWith("LinkSign List [Page 1]:"));
		assertTrue(run("/linksign list x", CREATE).startsWith("<page> has to be an integer.\nLinkSign List [Page 1]:"));
		// A player without CREATE gets the help text instead of the list.
		assertTrue(run("/linksign list").startsWith("LinkSign Help"));
	}

	@Test
	public void remove() throws Exception
	{
		run("/linksign add g http://g.example", CREATE);
		assertEquals("You cannot remove URLs.\n", run("/linksign remove g"));
		assertEquals("URL g at http://g.example has been removed.\n", run("/linksign remove g", REMOVE));
		Main.urls = new HashMap<String, String>();
		server = new Server();
		// The reloaded list no longer has g, which shows the earlier removal was written to disk.
		assertEquals("g is not on the URL list.\n", run("/linksign remove g", REMOVE));
	}

	@Test
	public void help() throws Exception
	{
		assertTrue(run("/linksign").startsWith("LinkSign Help"));
		assertTrue(run("/linksign what").startsWith("LinkSign Help"));
	}

	@Test
	public void sign() throws Exception
	{
		run("/linksign add g http://g.example", CREATE);
		// The first sign line is matched in any letter case. A sign starting with [Link] gets no
		// reply, and neither does a player without USE.
		assertEquals("URL from sign: http://g.example\n", run("click [url] g", USE));
		assertEquals("Server does not have \"h\" as a URL name.\n", run("click [URL] h", USE));
		assertEquals("", run("click [Link] g", USE));
		assertEquals("", run("click [URL] g"));
	}

	@Test
	public void restart() throws Exception
	{
		run("/linksign add g http://g.example", CREATE);
		run("/linksign add h http://h.example", CREATE);
		run("/linksign remove h", REMOVE);
		run("stop");
		Main.urls = new HashMap<String, String>();
		server = new Server();
		// Only g is listed: the add of h and its removal both reached disk before onDisable ran.
		assertEquals("LinkSign List [Page 1]:\ng - http://g.example\nEND OF PAGE 1\n", run("/linksign list", CREATE));
	}
}
