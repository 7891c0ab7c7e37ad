// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	/**
	 * Fixed path; real Bukkit uses each plugin's own data folder.
	 */
	static Path file=Path.of("plugins/CommandSpy/config.yml");
	FileConfiguration config;
	public void onEnable(){}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args){return false;}
	public Bukkit getServer(){return new Bukkit();}
	public FileConfiguration getConfig(){
		if(config==null){
			reloadConfig();
		}
		return config;
	}
	InputStream defaults(){return getClass().getResourceAsStream("/config.yml");}
	public void reloadConfig(){
		Map<String,Object> values=new Yaml().load(defaults());
		try(InputStream in=Files.newInputStream(file)){
			values.putAll(new Yaml().load(in));
		}catch(IOException e){
			// No file: defaults only.
		}
		config=new FileConfiguration(values);
	}
	public void saveDefaultConfig(){
		try{
			Files.createDirectories(file.getParent());
			Files.copy(defaults(),file);
		}catch(IOException e){
			// An existing file stays.
		}
	}
}
