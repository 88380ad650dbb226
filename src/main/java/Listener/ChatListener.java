/*
 * Recolors chat lines by looking for a "CC:<Color>" tag anywhere in the message. The first tag
 * that matches, in the fixed check order, picks the color. That tag and its trailing space are
 * stripped, the stripped text is echoed to the sender alone, and the event format is replaced with
 * an aqua display name, a gray separator and the text embedded literally in that color. Without a
 * tag, the format keeps the message as the %2$s placeholder in white.
 */
package Listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

     String playerchatcolor;
     Integer color;


    /**
     * As an AsyncPlayerChatEvent handler, this can run on a chat thread rather than the main
     * server thread; it is registered by main's onEnable.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event){

     Player player = event.getPlayer();
     String playermsg = event.getMessage();

         // A "CC:<Color> " prefix picks the message color; '%' is escaped because the text becomes part of the format
         if(event.getMessage().contains("CC:DarkRed")){
             // Only "CC:DarkRed" followed by a space is removed, so a tag that ends the message
             // stays in the text while still setting the color. Example: "CC:DarkRed hi 5%"
             // becomes "hi 5%" and is embedded as "hi 5%%", so the formatter prints one percent
             // sign.
             playermsg = playermsg.replaceAll("CC:DarkRed ", "");
             // This private, uncolored echo goes out in addition to the formatted broadcast line.
             player.sendMessage(playermsg);
             // Percent signs are doubled because Bukkit passes the format through String.format.
             // No %1$s or %2$s placeholder is used, so the event's own message, which still
             // carries the tag, is never shown.
             event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_RED + playermsg.replace("%", "%%"));

         }
         else if(event.getMessage().contains("CC:Gold")){
                playermsg = playermsg.replaceAll("CC:Gold ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.GOLD + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Yellow")){
                playermsg = playermsg.replaceAll("CC:Yellow ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.YELLOW + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Darkgreen")){
                playermsg = playermsg.replaceAll("CC:Darkgreen ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_GREEN + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Green ")){
                playermsg = playermsg.replaceAll("CC:Green ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.GREEN + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Darkgray")){
                playermsg = playermsg.replaceAll("CC:Darkgray ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_GRAY + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Darkaqua ")){
                playermsg = playermsg.replaceAll("CC:Darkaqua ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_AQUA + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Darkblue")){
                playermsg = playermsg.replaceAll("CC:Darkblue ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_BLUE + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Blue")){
                playermsg = playermsg.replaceAll("CC:Blue ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.BLUE + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Pink")){
                playermsg = playermsg.replaceAll("CC:Pink ", "");
                player.sendMessage(playermsg);
                // Pink maps to LIGHT_PURPLE, while Purple below maps to DARK_PURPLE.
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.LIGHT_PURPLE + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Purple")){
                playermsg = playermsg.replaceAll("CC:Purple ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.DARK_PURPLE + playermsg.replace("%", "%%"));

            }
            else if(event.getMessage().contains("CC:Black")){
                playermsg = playermsg.replaceAll("CC:Black ", "");
                player.sendMessage(playermsg);
                event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " +ChatColor.BLACK + playermsg.replace("%", "%%"));

            }
            else{


             // The display name is still embedded literally with its percent signs escaped. The
             // message is left to the formatter through %2$s, so any percent sign the player typed
             // prints as is.
             event.setFormat(ChatColor.AQUA + player.getDisplayName().replace("%", "%%") + ChatColor.GRAY + " : " + ChatColor.WHITE + "%2$s");

            }
         }

}
