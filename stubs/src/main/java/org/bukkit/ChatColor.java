// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum ChatColor
{
  GREEN('a'), RED('c'), GRAY('7'), YELLOW('e');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  @Override
  public String toString()
  {
    return "\u00a7" + code;
  }
}
