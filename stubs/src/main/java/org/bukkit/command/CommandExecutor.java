// Stand-in for the Bukkit API, not the real one: only the members this plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {

    /** False makes the server send the sender the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
