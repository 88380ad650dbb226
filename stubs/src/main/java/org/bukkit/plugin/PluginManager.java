// Stand-in for the Bukkit API, not the real one: only the members this plug-in and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

    /** Hands each event the server fires to the listener's @EventHandler methods that take it. */
    void registerEvents(Listener listener, JavaPlugin plugin);
}
