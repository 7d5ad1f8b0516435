package org.bukkit;

/**
 * A stand-in for the Bukkit API: the chat colours, each printing as "§" and its code character.
 */
public enum ChatColor {
    /**
     * Only the sixteen colours; Bukkit's enum also has formats such as BOLD and RESET.
     */
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    // Each colour's code character follows its place in the list, 0 to f.
    @Override
    public String toString() { return "\u00a7" + "0123456789abcdef".charAt(ordinal()); }
}
