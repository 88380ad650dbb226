/*
 * Runs the BetterChat plug-in through StandInServer: each test feeds typed lines to run, which
 * enables the plug-in, handles the lines in order and disables it, and then checks the gathered
 * output or a player's names. JUnit makes a new instance for each test, so each test gets a fresh
 * server and buffer, and the constructor puts that server in Bukkit's static field. The last test
 * calls ChatListener directly from two threads instead, using latches and proxy players to
 * interleave two chat lines.
 */
package betterchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;

import Listener.ChatListener;
import standin.StandInServer;

/** Loads the plug-in from plugin.yml on the stand-in server, as the start does, and types lines at it. */
class BetterChatTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Every line sent to the console or a player lands in printed as "[name] message".
     */
    private final StandInServer server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));

    private String type(String... lines) throws Exception {
        // printed is never reset, so the returned text holds everything printed so far in the
        // test.
        server.run(getClass().getClassLoader(), new BufferedReader(new StringReader(String.join("\n", lines))));
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablesAndDisables() throws Exception {
        // With no lines typed, only the onEnable and onDisable messages appear; §c is what
        // ChatColor.RED prints (ordinal 12, hex c).
        assertEquals("[console] §c Start BetterChat\n[console] §c Shutdown BetterChat\n", type());
    }

    @Test
    void newstatusSetsColoredStatus() throws Exception {
        assertTrue(type("Alice /newstatus Admin Red").contains("[Alice] §fNew status : §cAdmin\n"));
        assertEquals("§c[Admin]§fAlice", server.getPlayer("Alice").getDisplayName());
        assertEquals("§c[Admin]§fAlice", server.getPlayer("Alice").getPlayerListName());
    }

    @Test
    void newstatusRules() throws Exception {
        String wrongColor = "Wrong color chose 'Red' 'Blue' 'Green' 'Yellow' \n";
        // Only Bob is typed with this UUID. Carol gets the name-based UUID the server derives and
        // receives the wrong-colour reply for the same command.
        String out = type("Bob=00000000-0000-4000-8000-000000000001 /newstatus Boss Darkaqua",
                "Carol /newstatus Boss Darkaqua", "Dave /newstatus Admin red", "Erin /newstatus Admin",
                "console /newstatus a b");
        assertTrue(out.contains("[Bob] §fNew status : §3Boss\n"));
        assertEquals("§3[Boss]§fBob", server.getPlayer("Bob").getPlayerListName());
        assertTrue(out.contains("[Carol] " + wrongColor));
        assertEquals("Carol", server.getPlayer("Carol").getDisplayName());
        // Colour names match case-sensitively, so "red" is rejected where "Red" works.
        assertTrue(out.contains("[Dave] " + wrongColor));
        assertTrue(out.contains("[Erin] §cUse /newstatus <status> <color>\n"));
        assertTrue(out.contains("[console] /newstatus <status> <color>\n"));
    }

    @Test
    void chatMarkerColorsTheLineForEveryone() throws Exception {
        String out = type("Bob hi", "Alice hello CC:Gold world");
        String line = "§bAlice§7 : §6hello world\n";
        // Alice first gets her own echo. Then the formatted line goes to the console and then to
        // the players in join order, and Bob joined first. CC:Gold is dropped from the text and
        // turns into §6 (GOLD's ordinal).
        assertTrue(out.contains("[Alice] hello world\n[console] " + line + "[Bob] " + line + "[Alice] " + line));
    }

    @Test
    void chatRules() throws Exception {
        String out = type("Alice plain 50% text", "Alice CC:Purple 100% sure", "Alice CC:Blue CC:Gold both",
                "Alice /newstatus Admin Green", "Alice CC:Black hi");
        // A % in the message comes through unchanged.
        assertTrue(out.contains("[console] §bAlice§7 : §fplain 50% text\n"));
        assertTrue(out.contains("[console] §bAlice§7 : §5100% sure\n"));
        // With two markers, Gold is applied and removed while CC:Blue stays in the text.
        assertTrue(out.contains("[console] §bAlice§7 : §6CC:Blue both\n"));
        // After /newstatus, the display name carries the status prefix inside the chat line.
        assertTrue(out.contains("[console] §b§a[Admin]§fAlice§7 : §0hi\n"));
    }

    @Test
    void chatLinesAtOnceKeepTheirOwnText() throws Exception {
        ChatListener listener = new ChatListener();
        CountDownLatch aliceWaits = new CountDownLatch(1), bobDone = new CountDownLatch(1), none = new CountDownLatch(0);
        AsyncPlayerChatEvent alice = new AsyncPlayerChatEvent(player("Alice", aliceWaits, bobDone), "CC:Gold from Alice");
        Thread thread = new Thread(() -> listener.onChat(alice));
        thread.start();
        // This waits until Alice's handler is blocked inside her echo before Bob's line starts.
        aliceWaits.await();
        // The latch with count zero lets Bob's echo return at once.
        listener.onChat(new AsyncPlayerChatEvent(player("Bob", none, none), "CC:Blue from Bob"));
        bobDone.countDown();
        // Joining first means Alice's format is final before it is read.
        thread.join();
        // Bob's CC:Blue line ran in between, yet Alice's format still carries her own colour and
        // text.
        assertEquals("§bAlice§7 : §6from Alice", alice.getFormat());
    }

    /** A player whose echo waits for resume, so another chat line is handled while its own is half done. */
    private static Player player(String name, CountDownLatch waiting, CountDownLatch resume) {
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[] {Player.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendMessage")) {
                waiting.countDown();
                // Alice's handler stays blocked here until the test thread counts resume down.
                resume.await();
            }
            // Every call answers the name; for sendMessage the value is discarded because the
            // method is void.
            return name;
        });
    }
}
