// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
  private final World world;
  private final Location location;
  private GameMode gameMode = GameMode.SURVIVAL;

  public Player(Server server, String name, List<String> permissions, World world, Location location)
  {
    super(server, name, permissions);
    this.world = world;
    this.location = location;
  }

  public World getWorld()
  {
    return world;
  }

  public Location getLocation()
  {
    return location;
  }

  /**
   * Only prints the value, unlike Bukkit, which sets health and rejects values outside zero to
   * maximum.
   */
  public void setHealth(double health)
  {
    System.out.println(getName() + " health: " + health);
  }

  public void setFoodLevel(int foodLevel)
  {
    System.out.println(getName() + " food level: " + foodLevel);
  }

  public GameMode getGameMode()
  {
    return gameMode;
  }

  public void setGameMode(GameMode mode)
  {
    gameMode = mode;
    System.out.println(getName() + " game mode: " + mode);
  }
}
