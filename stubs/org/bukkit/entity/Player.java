// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String getName,List<String> permissions) implements CommandSender{
	public String getDisplayName(){return getName;}
	/**
	 * Only listed permissions count, unlike Bukkit's operator and default permissions.
	 */
	public boolean hasPermission(String permission){return permissions.contains(permission);}
}
