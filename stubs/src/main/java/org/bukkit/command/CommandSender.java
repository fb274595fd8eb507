// Stand-in for the Bukkit API (see README).
package org.bukkit.command;

import java.util.List;
import org.bukkit.Server;

public class CommandSender
{
  private final Server server;
  private final String name;
  private final List<String> permissions;

  public CommandSender(Server server, String name, List<String> permissions)
  {
    this.server = server;
    this.name = name;
    this.permissions = permissions;
  }

  // Colour codes are left out on the console.
  public void sendMessage(String message)
  {
    System.out.println(name + " receives: " + message.replaceAll("\u00a7.", ""));
  }

  public String getName()
  {
    return name;
  }

  // The console has every permission.
  public boolean hasPermission(String permission)
  {
    return permissions == null || permissions.contains(permission);
  }

  public Server getServer()
  {
    return server;
  }
}
