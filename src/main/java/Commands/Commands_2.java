/*
 * Handles the newstatus command for players by rewriting their chat display name and tab-list name
 * to a colored, bracketed status tag followed by their name in white. The first argument is the
 * status text, and the second picks the color by exact, case-sensitive match. Dark aqua is granted
 * only when the sender's UUID equals the uuid field. Console and other non-player senders get
 * false back, and nothing is changed.
 */
package Commands;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands_2 implements CommandExecutor {

    /**
     * The one account allowed the Darkaqua color; it is compared with getUniqueId, so it must
     * equal the account's UUID exactly.
     */
    UUID uuid = UUID.fromString("00000000-0000-4000-8000-000000000001");

    /**
     * Returns true for every player sender, even for another command name or bad arguments, so
     * Bukkit adds nothing; problems are reported to the player through sendMessage instead.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (cmd.getName().equalsIgnoreCase("newstatus")) {
                // Arguments past the second are ignored; with fewer than two, only the usage hint
                // below is sent.
                if (args.length >= 2) {
                    // Dark aqua is reserved for a single player
                    if(args[1].equals("Darkaqua") && player.getUniqueId().equals(uuid)){
                        player.setDisplayName(ChatColor.DARK_AQUA + "[" + args[0] + "]" + ChatColor.WHITE+ player.getName());
                        player.setPlayerListName(ChatColor.DARK_AQUA + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                        player.sendMessage(ChatColor.WHITE + "New status : " + ChatColor.DARK_AQUA + args[0]);

                    }else {
                        // A "Darkaqua" request from any other player also lands in this chain and,
                        // matching no name here, gets the wrong-color reply. Example: "/newstatus
                        // Builder Red" sets both names to a red "[Builder]" followed by the
                        // player's name in white.
                        if (args[1].equals("Red")) {
                            player.setDisplayName(ChatColor.RED + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.setPlayerListName(ChatColor.RED + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.sendMessage(ChatColor.WHITE + "New status : " + ChatColor.RED + args[0]);
                        } else if (args[1].equals("Blue")) {
                            player.setDisplayName(ChatColor.BLUE + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.setPlayerListName(ChatColor.BLUE + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.sendMessage(ChatColor.WHITE + "New status : " + ChatColor.BLUE + args[0]);
                        } else if (args[1].equals("Green")) {
                            player.setDisplayName(ChatColor.GREEN + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.setPlayerListName(ChatColor.GREEN + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.sendMessage(ChatColor.WHITE + "New status : " + ChatColor.GREEN + args[0]);
                        } else if (args[1].equals("Yellow")) {
                            player.setDisplayName(ChatColor.YELLOW + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.setPlayerListName(ChatColor.YELLOW + "[" + args[0] + "]" + ChatColor.WHITE + player.getName());
                            player.sendMessage(ChatColor.WHITE + "New status : " + ChatColor.YELLOW + args[0]);
                        } else {
                            player.sendMessage("Wrong color chose 'Red' 'Blue' 'Green' 'Yellow' ");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Use /newstatus <status> <color>");
                }
            }
            return true;
        }

        else {

            // Returning false makes Bukkit treat the command as misused and reply with its usage
            // message.
            return false;
            }
    }
}
