// Stand-in for a Minecraft server, not a real one: it loads one plug-in jar, lets typed lines
// reach it as players' commands and chat, and prints what each sender is sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        this.console = message -> out.println("[console] " + message);
        Bukkit.setServer(this);
    }

    /** Usage: StandInServer <plug-in jar>; reads lines "<name> <text>" from standard input. */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                StandInServer.class.getClassLoader());
        new StandInServer(System.out).run(loader, new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Enables the plug-in that the loader's plugin.yml names, hands it each line, and disables it at the end. */
    @SuppressWarnings("unchecked")
    public void run(ClassLoader loader, BufferedReader in) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of())).forEach((name, command) ->
                commands.put(name.toLowerCase(), new PluginCommand(name, command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null; ) {
            handle(line);
        }
        plugin.onDisable();
    }

    /** "<name> <text>" or "<name>=<uuid> <text>"; a text starting with / (or any from console) is a command. */
    private void handle(String line) {
        String[] parts = line.split(" ", 2);
        if (parts.length < 2) {
            return;
        }
        String[] id = parts[0].split("=", 2);
        CommandSender sender = id[0].equals("console") ? console : players.computeIfAbsent(id[0], name ->
                new StandInPlayer(name, id.length > 1 ? UUID.fromString(id[1])
                        : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))));
        if (sender == console || parts[1].startsWith("/")) {
            dispatch(sender, parts[1].replaceFirst("^/", "").split(" "));
        } else {
            chat((Player) sender, parts[1]);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = getPluginCommand(words[0]);
        // Bukkit falls back to the owning plug-in when a plugin command has no executor set. Here
        // a command whose executor was never set throws instead.
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.getExecutor().onCommand(sender, command, words[0],
                Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    private void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        // Unlike Bukkit, which fires AsyncPlayerChatEvent off the main thread, this fires it
        // synchronously on the reading thread. It also calls the handlers in registration order,
        // not by priority.
        handlers.forEach(handler -> handler.accept(event));
        String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
        console.sendMessage(line);
        // The line goes to every known player; there is no recipient set the way Bukkit's event
        // has one.
        players.values().forEach(receiver -> receiver.sendMessage(line));
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here, whereas Bukkit throws when the plug-in is not
        // enabled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }

    private class StandInPlayer implements Player {

        private final String name;
        private final UUID id;
        private String displayName;
        private String listName;

        StandInPlayer(String name, UUID id) {
            this.name = name;
            this.id = id;
            this.displayName = name;
            this.listName = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public String getPlayerListName() {
            return listName;
        }

        @Override
        public void setPlayerListName(String name) {
            listName = name;
        }
    }
}
