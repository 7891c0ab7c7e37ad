/*
 * Drives the stub Bukkit with comma-separated scripts and checks the plugin's messages by
 * capturing standard output, where sendMessage prints "[name] message". Each test enables the
 * plugin afresh and compares the whole captured text. The config a test writes is deleted
 * afterwards, so the next test loads defaults only.
 */
package me.braranix.commandspy;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class CommandSpyTest{
	Path file=Path.of("plugins/CommandSpy/config.yml");
	PrintStream console=System.out;
	ByteArrayOutputStream out=new ByteArrayOutputStream();

	@Before
	public void start() throws Exception{
		System.setOut(new PrintStream(out));
		Bukkit.enable();
	}
	@After
	public void stop() throws Exception{
		System.setOut(console);
		Files.deleteIfExists(file);
	}
	void run(String lines) throws Exception{
		// Splitting on commas means no script line can hold a comma; each piece reaches
		// Bukkit.handle as "name join perms…", "name quit" or "name /command args".
		for(String line:lines.split(",")){
			Bukkit.handle(line);
		}
	}
	@Test
	public void spying() throws Exception{
		run("Mod join commandspy.toggle,Sam join,Boss join commandspy.exempt,Mod /commandspy,Sam /tp Alex,Sam /op Sam,Sam /login pw,Sam /,Boss /tp,Sam /commandspy,Mod /commandspy,Sam /tp Bob");
		assertEquals("[Mod] §aSpying on.\n[Mod] §7Sam: /tp Alex\n[Mod] §cSam: /op Sam\n[Mod] §7Sam: /commandspy\n[Sam] §cNo permission.\n[Mod] §7Mod: /commandspy\n[Mod] §cSpying off.\n",out.toString());
	}
	@Test
	public void reloadAndAutoEnable() throws Exception{
		// Written before the reload line, so that reload reads these keys over the defaults.
		Files.writeString(file,"autoEnable: true\nformat: '{player} {command}'");
		run("CONSOLE /commandspy reload,CONSOLE /commandspy,Mod join commandspy.toggle,Mod quit,Mod join commandspy.toggle,Sam join,Sam /commandspy reload");
		assertEquals("[CONSOLE] CommandSpy config reloaded successfuly.\n[CONSOLE] §cNo permission.\n[Mod] §aSpying on.\n[Mod] §aSpying on.\n[Mod] Sam /commandspy reload\n[Sam] §cNo permission.\n",out.toString());
	}
}
