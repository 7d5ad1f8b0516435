package com.belvero.killjoy64.ragequit;

import com.belvero.killjoy64.ragequit.commands.GodRageCmd;
import com.belvero.killjoy64.ragequit.commands.RageBanCmd;
import com.belvero.killjoy64.ragequit.commands.RageDeathCmd;
import com.belvero.killjoy64.ragequit.commands.RageHelpCmd;
import com.belvero.killjoy64.ragequit.commands.RageQuitCmd;
import com.belvero.killjoy64.ragequit.util.ChatHandler;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class of RageQuit plugin.
 */
public class RageQuit extends JavaPlugin {

    // Chat Handler
    public ChatHandler cHandle;

    // The command references
    /**
     * Each executor keeps a reference to this plugin and reads its messages through it, so all of
     * them are built in onEnable after cHandle exists.
     */
    private RageQuitCmd ragequit;
    private RageDeathCmd ragedeath;
    private GodRageCmd godrage;
    private RageHelpCmd ragehelp;
    private RageBanCmd rageban;

    @Override
    public void onEnable() {
        // Initializing the Chat Handler
        cHandle = new ChatHandler(this);
        // Creating the command handlers
        ragequit = new RageQuitCmd(this);
        ragedeath = new RageDeathCmd(this);
        godrage = new GodRageCmd(this);
        ragehelp = new RageHelpCmd(this);
        rageban = new RageBanCmd(this);
        // The CommandExecutors for each rage command.
        // getCommand returns null for a name the plugin descriptor does not declare, so every name
        // here must be listed there or enabling fails with a NullPointerException.
        getCommand("ragequit").setExecutor(ragequit);
        getCommand("ragedeath").setExecutor(ragedeath);
        getCommand("godrage").setExecutor(godrage);
        getCommand("ragehelp").setExecutor(ragehelp);
        getCommand("rageban").setExecutor(rageban);
        // Initializes the config file
        this.getConfig().options().copyDefaults(true);
        // copyDefaults(true) fills in missing keys from the bundled defaults, and saving right
        // away writes them to disk so the message keys below exist on a first run.
        this.saveConfig();
    }

    @Override
    public void onDisable() {
        // Saving the config file.
        this.saveConfig();
    }

    /**
     * getString returns null for a missing key, and ConvToStrWithColor would then throw, so these
     * getters rely on the defaults copied in onEnable.
     */
    public String getRageQuitMsg() { return ConvToStrWithColor(this.getConfig().getString("RageQuit Message")); }
    public String getRageDeathMsg() { return ConvToStrWithColor(this.getConfig().getString("RageDeath Message")); }
    public String getRageQuitMsgOther() { return ConvToStrWithColor(this.getConfig().getString("RageQuit Msg Other")); }
    public String getRageDeathMsgOther() { return ConvToStrWithColor(this.getConfig().getString("RageDeath Msg Other")); }
    public String getGodRageMsg() { return ConvToStrWithColor(this.getConfig().getString("GodRage Message")); }
    public String getRageBanMsg() { return ConvToStrWithColor(this.getConfig().getString("RageBan Message")); }

    /**
     * Converts a string with color codes into the parsed string.
     * @param msg The message.
     * @return The message to be sent.
     */
    public String ConvToStrWithColor( String msg ) {
        // Find color codes as string in message, then assign those colors.
        // replaceAll takes a regex, but the patterns "&0".."&f" have no special characters, so
        // they match literally. Only lowercase a to f are converted, so "&A" stays as typed.
        // Example: "&cHi" becomes the red color code followed by "Hi".
        msg = msg.replaceAll("&0", ChatColor.BLACK + "");
        msg = msg.replaceAll("&1", ChatColor.DARK_BLUE + "");
        msg = msg.replaceAll("&2", ChatColor.DARK_GREEN + "");
        msg = msg.replaceAll("&3", ChatColor.DARK_AQUA + "");
        msg = msg.replaceAll("&4", ChatColor.DARK_RED + "");
        msg = msg.replaceAll("&5", ChatColor.DARK_PURPLE + "");
        msg = msg.replaceAll("&6", ChatColor.GOLD + "");
        msg = msg.replaceAll("&7", ChatColor.GRAY + "");
        msg = msg.replaceAll("&8", ChatColor.DARK_GRAY + "");
        msg = msg.replaceAll("&9", ChatColor.BLUE + "");
        msg = msg.replaceAll("&a", ChatColor.GREEN + "");
        msg = msg.replaceAll("&b", ChatColor.AQUA + "");
        msg = msg.replaceAll("&c", ChatColor.RED + "");
        msg = msg.replaceAll("&d", ChatColor.LIGHT_PURPLE + "");
        msg = msg.replaceAll("&e", ChatColor.YELLOW + "");
        msg = msg.replaceAll("&f", ChatColor.WHITE + "");
        // Returns the message.
        return msg;
    }
}
