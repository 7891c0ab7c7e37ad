// Stand-in for the Bukkit API; the defaults are the console's.
package org.bukkit.command;

public interface CommandSender{
	String getName();
	default boolean hasPermission(String permission){return true;}
	default void sendMessage(String message){System.out.println("["+getName()+"] "+message);}
}
