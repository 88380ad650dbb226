// Stand-in for the Bukkit API, not the real one: only the members this plug-in and the stand-in server call.
package org.bukkit;

/** The 16 Minecraft colours in the order of their codes 0-9 and a-f. */
public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    @Override
    public String toString() {
        return "\u00a7" + Character.forDigit(ordinal(), 16);
    }
}
