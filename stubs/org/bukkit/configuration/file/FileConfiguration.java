// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String,Object> values){
	/**
	 * Missing keys throw here; Bukkit returns false.
	 */
	public boolean getBoolean(String key){return (boolean)values.get(key);}
	public String getString(String key){return (String)values.get(key);}
	public List<String> getStringList(String key){return (List<String>)values.get(key);}
}
