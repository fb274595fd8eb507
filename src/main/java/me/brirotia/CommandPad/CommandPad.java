/*
 * A Bukkit plugin that answers a handful of chat commands: a version reply, a ping reply,
 * self-kill, exploding another player, toggling game mode and filling the food bar. Every command
 * enters through onCommand, which checks the command name in a fixed order and handles the first
 * match. The admin commands first check a permission node, then branch on the number of arguments.
 * A static field records the last game mode set by /gm.
 */
package me.brirotia.CommandPad;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandPad extends JavaPlugin {
  protected static final Logger log = Logger.getLogger("Minecraft");
  /**
   * Holds 1 after a /gm switch to creative and 0 after a switch to survival, shared across all
   * players, so it reflects only the most recent change made by anyone.
   */
  public static int gamemode = 0;
  public static int god = 0;

  @Override
  public void onEnable()
  {
    log.info("CommandPad has been successfully loaded");
    log.info("Made by examplecoder");
  }

  @Override
  public void onDisable()
  {
    log.info("CommandPad has been successfully unloaded");    
    log.info("Made by examplecoder");
  }
  
  /**
   * Returning true marks the command as handled; returning false makes Bukkit print the usage text
   * registered for the command, which is also the result for any name not matched here.
   */
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(cmd.getName().equalsIgnoreCase("commandpad"))
    {
      sender.sendMessage(ChatColor.GREEN + "CommandPad Verison: 1.5");
      return true;
    }
    
	//The command "/killme" will kill the player and will broadcast that player has committed suicide
	if(cmd.getName().equalsIgnoreCase("killme") && sender instanceof Player)
    {
    	// The instanceof check guarantees this cast, so a console sender skips this branch and
    	// reaches the final return false.
    	Player p = (Player) sender;
    	String sendername = sender.getName();
    	Bukkit.getServer().broadcastMessage(ChatColor.RED + sendername + ChatColor.GRAY + " looks around with a tear in their eyes and commits suicide.");
    	// The broadcast goes out before the health is set to zero, which kills the player.
    	p.setHealth(0);
    	return true;
    }
	
	if(cmd.getName().equalsIgnoreCase("ping"))
    {
		sender.sendMessage(ChatColor.YELLOW + "Pong");
		return true;
    }
	
	//The command "/blowup [player]" will blow up the specified player *with permissions*
	if(cmd.getName().equalsIgnoreCase("blowup"))
    {
		if(sender.hasPermission("commandpad.blowup"))
		{
			if(args.length == 1)
			{
				float explosionPower = 4.0F;
    			// getPlayer looks up an online player by the given name and returns null when none
    			// matches, hence the check that follows.
    			Player target = sender.getServer().getPlayer(args[0]);
    			if(target == null)
    			{
    				sender.sendMessage(ChatColor.RED + "ERROR: That player isn't online");
    				return true;
    			}
    			String targetname = target.getName();
    			String sendername = sender.getName();
    			// The explosion is created in the target's own world at their current location,
    			// using the power set above.
    			target.getWorld().createExplosion(target.getLocation(), explosionPower);
    			Bukkit.getServer().broadcastMessage(ChatColor.RED + sendername + ChatColor.GRAY + " blew up " + targetname);
    			return true;
			}
			
			if(args.length > 1)
			{
				sender.sendMessage(ChatColor.RED + "Too much arguments");
			}
			// Reached with no arguments, which shows only the usage text, or with more than one,
			// which shows the error first and then the usage.
			return false;
		}
		
		sender.sendMessage(ChatColor.RED + "You do not have permissions to use this command");
		// Returning true when permission is denied keeps Bukkit from adding the usage text after
		// the denial message.
		return true;
    }
	
	//The command "/gm [player]" will either go to creative mode or survival mode *with permissions*
	if(cmd.getName().equalsIgnoreCase("gm"))
    {
		if(sender.hasPermission("commandpad.gm"))
		{
			if(args.length == 1)
			{
    			Player target = sender.getServer().getPlayer(args[0]);
    			if(target == null)
    			{
    				sender.sendMessage(ChatColor.RED + "ERROR: That player isn't online");
    				return true;
    			}
    			// Any mode other than creative switches to creative, and creative switches to
    			// survival, so a player in adventure goes to creative and only a second use of /gm
    			// takes them to survival.
    			if(target.getGameMode() != GameMode.CREATIVE)
    			{
    				String targetname = target.getName();
    				sender.sendMessage(ChatColor.YELLOW + "You have set " + targetname + " into Creative Mode");
    				target.sendMessage(ChatColor.GREEN + sender.getName() + " has set you into Creative Mode");
    				target.setGameMode(GameMode.CREATIVE);
    				gamemode = 1;
    				return true;
    			}
    			String targetname = target.getName();
    			sender.sendMessage(ChatColor.YELLOW + "You have set " + targetname + " into Survival Mode");
    			target.sendMessage(ChatColor.GREEN + sender.getName() + " has set you into Survival Mode");
    			target.setGameMode(GameMode.SURVIVAL);
    			gamemode = 0;
    			return true;
			}
			else if(args.length == 0 && sender instanceof Player)
			{
				// The sender toggles their own mode by the same rule as a named target.
				if(((Player) sender).getGameMode() != GameMode.CREATIVE)
				{
					Player p = (Player) sender;
	    			sender.sendMessage(ChatColor.GREEN + "You have set yourself into Creative Mode");
	    			p.setGameMode(GameMode.CREATIVE);
	    			gamemode = 1;
	    			return true;
				}
				Player p = (Player) sender;
	    		sender.sendMessage(ChatColor.GREEN + "You have set yourself into Survival Mode");
	    		p.setGameMode(GameMode.SURVIVAL);
	    		gamemode = 0;
	    		return true;
			}
			
			else if(args.length > 1)
			{
				sender.sendMessage(ChatColor.RED + "Too many arguments");
			}
			// Reached with more than one argument, where the usage text follows the error message,
			// or with none from the console.
			return false;
		}
		sender.sendMessage(ChatColor.RED + "You do not have permissions to use this command");
		return true;
    }
	
	//The command "/feed [player]" will feed yourself or another player *with permisions* 
	if(cmd.getName().equalsIgnoreCase("feed"))
    {
		if(sender.hasPermission("commandpad.feed"))
		{
			if(args.length == 1)
			{
				Player target = sender.getServer().getPlayer(args[0]);
				if(target == null)
    			{
    				sender.sendMessage(ChatColor.RED + "ERROR: That player isn't online");
    				return true;
    			}
				String targetname = target.getName();
				sender.sendMessage(ChatColor.RED + "You have fed " + targetname);
				target.sendMessage(ChatColor.GREEN + " You have been feed (Your food level is now full)");
				// A food level of 20 is a full food bar, which matches the message sent to the
				// target.
				target.setFoodLevel(20);
				return true;
			}
			else if(args.length == 0 && sender instanceof Player)
			{
				Player target = (Player) sender;
				String targetname = target.getName();
				sender.sendMessage(ChatColor.RED + "You have fed " + targetname);
				target.sendMessage(ChatColor.GREEN + "You have been feed (Your food level is now full)");
				target.setFoodLevel(20);
				return true;
			}
			else if(args.length > 1)
			{
				sender.sendMessage(ChatColor.RED + "ERROR: Too many arguments");
				return false;
			}
			return false;
		}
		
		sender.sendMessage(ChatColor.RED + "You do not have permissions to use this command");
		return true;
    }
	
	// Any command name not matched above is reported as unhandled.
	return false;
  }
}
