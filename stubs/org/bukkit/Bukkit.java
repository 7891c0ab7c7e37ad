// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	static Map<String,Player> players=new HashMap<>();
	static Map<String,Map> yml;
	static JavaPlugin plugin;
	static Listener listener;

	public static void main(String[] args) throws Exception{
		enable();
		Scanner in=new Scanner(System.in);
		while(in.hasNextLine()){
			handle(in.nextLine());
		}
	}
	public static void enable() throws Exception{
		yml=new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin=(JavaPlugin)Class.forName(""+yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}
	public static void handle(String line) throws Exception{
		String[] words=line.split(" ");
		String name=words[0];
		Player player=players.get(name);
		if(words[1].equals("join")){
			players.put(name,player=new Player(name,List.of(words).subList(2,words.length)));
			call(new PlayerJoinEvent(player));
		}else if(words[1].equals("quit")){
			call(new PlayerQuitEvent(player));
			players.remove(name);
		}else{
			if(player!=null){
				call(new PlayerCommandPreprocessEvent(player,line.substring(name.length()+1)));
			}
			String command=words[1].substring(1);
			if(yml.get("commands").containsKey(command)){
				plugin.onCommand(player==null?()->name:player,new Command(command),command,Arrays.copyOfRange(words,2,words.length));
			}
		}
	}
	static void call(Object event) throws Exception{
		for(Method method:listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0].isInstance(event)){
				method.invoke(listener,event);
			}
		}
	}
	public static Player getPlayer(String name){return players.get(name);}
	/**
	 * Returns this stub object itself; real Bukkit's getPluginManager is static and returns a
	 * separate plugin manager.
	 */
	public Bukkit getPluginManager(){return this;}
	/**
	 * Keeps only the last listener and ignores the plugin, unlike real Bukkit, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener,JavaPlugin plugin){Bukkit.listener=listener;}
}
