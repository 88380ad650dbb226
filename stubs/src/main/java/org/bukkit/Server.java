// Stand-in for the Bukkit API, not the real one: only the members this plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

    CommandSender getConsoleSender();

    PluginManager getPluginManager();

    /** The command a plug-in's plugin.yml declares under this name, or null. */
    PluginCommand getPluginCommand(String name);
}
