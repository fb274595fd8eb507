// Stand-in for the Bukkit API and for the server that loads a plugin (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  private static final Logger log = Logger.getLogger("Minecraft");
  private final Map<String, Player> players = new LinkedHashMap<>();

  static
  {
    log.setUseParentHandlers(false);
    log.addHandler(new Handler()
    {
      public void publish(LogRecord record)
      {
        System.out.println("[" + record.getLevel() + "] " + record.getMessage());
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
  }

  public Player getPlayer(String name)
  {
    return players.get(name);
  }

  public void broadcastMessage(String message)
  {
    for (Player player : players.values())
    {
      player.sendMessage(message);
    }
  }

  // Arguments: the online players, each as NAME or NAME=permission,permission.
  // Input: a line a command, such as "Steve /feed Alex".
  public static void main(String[] args) throws Exception
  {
    Server server = new Server();
    Bukkit.server = server;
    World world = new World();
    for (int i = 0; i < args.length; i++)
    {
      List<String> words = Arrays.asList(args[i].split("[=,]"));
      server.players.put(words.get(0), new Player(server, words.get(0), words.subList(1, words.size()), world, new Location(16 * i, 64, 0)));
    }
    Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, String>> commands = (Map) yml.get("commands");
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    plugin.onEnable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;)
    {
      String[] words = line.trim().split(" +");
      CommandSender sender = words[0].equals("CONSOLE") ? new CommandSender(server, "CONSOLE", null) : server.getPlayer(words[0]);
      String label = words.length > 1 ? words[1].replaceFirst("/", "") : "";
      if (sender == null)
      {
        System.out.println("No online player named " + words[0]);
      }
      else if (!commands.containsKey(label))
      {
        sender.sendMessage("Unknown command: /" + label);
      }
      else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length)))
      {
        // Sends the usage exactly as written and never tests a permission from plugin.yml, unlike
        // Bukkit, which tests it first and replaces <command> with the label.
        sender.sendMessage(commands.get(label).get("usage"));
      }
    }
    plugin.onDisable();
  }
}
