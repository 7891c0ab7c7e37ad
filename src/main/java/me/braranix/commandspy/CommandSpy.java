/*
 * Relays commands typed by players to players who have opted in as spies. Spies are kept as names
 * in a list, filled by the toggle command or on join when autoEnable is set, and removed on quit.
 * For each command, exempt senders and a bare "/" are skipped, a priority match is sent in
 * priorityFormat and stops further checks, an ignored match is dropped, and anything else goes out
 * in format. The cached configuration is refreshed only by the reload subcommand.
 */
package me.braranix.commandspy;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSpy extends JavaPlugin implements Listener {
	/**
	 * Captured when the plugin is constructed, so it must be reassigned after reloadConfig for new
	 * values to take effect.
	 */
	FileConfiguration config = getConfig();
	/**
	 * Holds player names rather than Player objects; each name is resolved with Bukkit.getPlayer
	 * at send time.
	 */
	ArrayList<String> spies = new ArrayList<String>();
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig(); 
	}
	

	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		// Dropping the name on quit keeps later lookups of listed spies aimed at online players.
		if(spies.contains(event.getPlayer().getName())){
			spies.remove(event.getPlayer().getName());
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		if(event.getPlayer().hasPermission("commandspy.toggle")){
			if(config.getBoolean("autoEnable")){
				spies.add(event.getPlayer().getName());
				event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("enableMessage")));
			
			}
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event){
		Player commandPlayer = event.getPlayer();
		if(commandPlayer.hasPermission("commandspy.exempt")){
			return;
		}
		if(event.getMessage().equals("/")){
			return;
		}
		// Priority commands use their own format and are checked before the ignore list
		for(String priorityCommand : config.getStringList("priorityCommands")){
			// Compares the first word with every slash removed, so "/tp a b" becomes "tp" and
			// matches a config entry of "tp" or "/tp".
			if(event.getMessage().split(" ")[0].replace("/", "").equals(priorityCommand.replace("/", ""))){
				for(String player : spies){
					Bukkit.getPlayer(player).sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("priorityFormat").replace("{player}", commandPlayer.getDisplayName()).replace("{command}", event.getMessage())));
				}
				return;
			}
		}
		for(String ignoredCommand : config.getStringList("ignoredCommands")){
			if(event.getMessage().split(" ")[0].replace("/", "").equals(ignoredCommand.replace("/", ""))){
				return;
			}
		}
		for(String player : spies){
			Bukkit.getPlayer(player).sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("format").replace("{player}", commandPlayer.getDisplayName()).replace("{command}", event.getMessage())));
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(command.getName().equalsIgnoreCase("commandspy")){
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
				if(sender.hasPermission("commandspy.reload")){
					reloadConfig();
					// Reassigns the field so later handlers read the reloaded values.
					config = getConfig();
					sender.sendMessage("CommandSpy config reloaded successfuly.");
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("noPermission")));
					return true;
				}
			} else {
				// Console and other non-player senders fall through to the noPermission message.
				if(sender instanceof Player player && player.hasPermission("commandspy.toggle")){
					if(!spies.contains(player.getName())){
						spies.add(player.getName());
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("enableMessage")));
					} else {
						spies.remove(player.getName());
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("disableMessage")));
					}
					
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("noPermission")));
				}
			}
		}
		// Returning true stops Bukkit from printing the command's usage text.
		return true;
	}
}
