// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum GameMode
{
  CREATIVE, SURVIVAL
}
