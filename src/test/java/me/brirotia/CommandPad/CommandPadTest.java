/*
 * Runs Server.main once per test with Steve and Alex online, feeding commands through standard
 * input and searching the captured standard output. A test passes when its expected lines appear
 * one after another somewhere in that output, so lines printed before, between or after the
 * commands do not matter. Each run builds a new Server, so every player starts in SURVIVAL at a
 * position of 16 times their argument index.
 */
package me.brirotia.CommandPad;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

// Each test starts the stand-in server as the README does, Steve holding the three permissions.
public class CommandPadTest
{
  /**
   * Redirects System.in and System.out around one run, restoring only System.out, and joins the
   * expected lines with newlines so they must be adjacent and in order.
   */
  private static void check(String input, String... expected) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // Server.main reads lines until the input ends, so an empty input runs only onEnable and
    // onDisable.
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(out, true));
    try
    {
      Server.main(new String[] {"Steve=commandpad.blowup,commandpad.gm,commandpad.feed", "Alex"});
    }
    finally
    {
      // Restoring in finally keeps a throwing main from leaving later output in the buffer.
      System.setOut(console);
    }
    // The captured output is the failure message, so a mismatch shows everything that was printed.
    assertTrue(out.toString(), out.toString().contains(String.join("\n", expected)));
  }

  @Test
  public void logsOnEnableAndOnDisable() throws Exception
  {
    check("", "[INFO] CommandPad has been successfully loaded", "[INFO] Made by examplecoder",
        "[INFO] CommandPad has been successfully unloaded", "[INFO] Made by examplecoder");
  }

  @Test
  public void commandpadTellsVersion() throws Exception
  {
    check("Alex /commandpad", "Alex receives: CommandPad Verison: 1.5");
  }

  @Test
  public void pingAnswersPong() throws Exception
  {
    check("Alex /ping", "Alex receives: Pong");
  }

  @Test
  public void killmeBroadcastsAndKills() throws Exception
  {
    String tear = " receives: Alex looks around with a tear in their eyes and commits suicide.";
    // Only Alex's broadcast precedes his health line, reaching players in argument order; the
    // usage shown to CONSOLE is what Server.main sends when onCommand returns false.
    check("Alex /killme\nCONSOLE /killme", "Steve" + tear, "Alex" + tear, "Alex health: 0.0", "CONSOLE receives: /killme");
  }

  @Test
  public void blowupExplodesAtTarget() throws Exception
  {
    // Alex is argument 1, so his location is 16 * 1, 64, 0.
    check("Steve /blowup Alex", "Explosion of power 4.0 at 16.0, 64.0, 0.0",
        "Steve receives: Steve blew up Alex", "Alex receives: Steve blew up Alex");
  }

  @Test
  public void gmFollowsEachPlayersMode() throws Exception
  {
    // Each /gm switches its target: Alex goes to CREATIVE and back, and Steve to CREATIVE,
    // SURVIVAL, CREATIVE. The block starts with the mode line that ends the third command, so each
    // message must print before its mode line.
    check("Steve /gm Alex\nSteve /gm\nSteve /gm\nSteve /gm Alex\nSteve /gm\nCONSOLE /gm", "Steve game mode: SURVIVAL",
        "Steve receives: You have set Alex into Survival Mode", "Alex receives: Steve has set you into Survival Mode",
        "Alex game mode: SURVIVAL", "Steve receives: You have set yourself into Creative Mode",
        "Steve game mode: CREATIVE", "CONSOLE receives: /gm [player]");
  }

  @Test
  public void feedFillsFoodLevel() throws Exception
  {
    // The message to Alex is matched with the extra space after the colon.
    check("Steve /feed\nSteve /feed Alex\nCONSOLE /feed", "Steve receives: You have fed Steve",
        "Steve receives: You have been feed (Your food level is now full)", "Steve food level: 20",
        "Steve receives: You have fed Alex", "Alex receives:  You have been feed (Your food level is now full)",
        "Alex food level: 20", "CONSOLE receives: /feed [player]");
  }

  @Test
  public void offlineTargetIsAnError() throws Exception
  {
    String error = "Steve receives: ERROR: That player isn't online";
    // Bob was not passed to main, so getPlayer gives null for him.
    check("Steve /blowup Bob\nSteve /gm Bob\nSteve /feed Bob", error, error, error);
  }

  @Test
  public void wrongArgumentCountShowsUsage() throws Exception
  {
    // The error texts differ by command and are matched word for word; each is followed by the
    // usage, so each of these calls returns false.
    check("Steve /blowup\nSteve /blowup Alex Bob\nSteve /gm Alex Bob\nSteve /feed Alex Bob",
        "Steve receives: /blowup <player>", "Steve receives: Too much arguments", "Steve receives: /blowup <player>",
        "Steve receives: Too many arguments", "Steve receives: /gm [player]",
        "Steve receives: ERROR: Too many arguments", "Steve receives: /feed [player]");
  }

  @Test
  public void refusalWithoutPermissionHasNoUsage() throws Exception
  {
    String refusal = "Alex receives: You do not have permissions to use this command";
    // Alex's argument has no = and so no permissions; the unloaded line right after the refusals
    // shows that no usage follows them.
    check("Alex /blowup Steve\nAlex /gm\nAlex /feed", refusal, refusal, refusal,
        "[INFO] CommandPad has been successfully unloaded");
  }
}
