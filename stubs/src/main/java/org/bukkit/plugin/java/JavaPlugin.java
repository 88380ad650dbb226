// Stand-in for the Bukkit API, not the real one: only the members this plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** A plug-in's main class; the server creates it, then calls onEnable and, when it stops, onDisable. */
public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** Null unless plugin.yml declares the command. */
    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }
}
