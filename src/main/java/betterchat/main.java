/*
 * Serves as the plugin's entry point. On enable it logs to the console, registers the chat
 * listener and this class for events, and binds the newstatus command to a new Commands_2
 * executor; on disable it logs a shutdown line.
 */
package betterchat;

import Commands.Commands_2;

import Listener.ChatListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class main extends JavaPlugin implements Listener {

public List<String> Playernameslist = new ArrayList <String>();
public  int playernumber = 0;
public static String playerstatus = "Geil";

    @Override
    public void onEnable() {

        getServer().getConsoleSender().sendMessage(ChatColor.RED + " Start BetterChat");


        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
        getServer().getPluginManager().registerEvents(this, this);
        Commands_2 commands_2 = new Commands_2();
        // getCommand returns null when the plugin's descriptor lacks a newstatus entry, so that
        // declaration is needed for enabling to succeed.
        this.getCommand("newstatus").setExecutor(commands_2);

    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ChatColor.RED + " Shutdown BetterChat");
    }

}
