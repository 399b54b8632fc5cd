/*
 * Keeps each player's remaining life count, keyed by UUID, in memory and mirrors it to
 * config/nougatadditions/lives.json. The static block makes sure the file exists, and loadConfig
 * fills LIVES_MAP and NAMES_MAP from it. Every mutator updates the maps and then queues saveAsync,
 * which rewrites the whole file from the maps on a single background thread. Entries are created
 * only by setLives or by loading the file.
 */
package com.welronia.nougatadditions.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welronia.nougatadditions.generals.NAFileWriter;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Lives {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Path CONFIG_PATH = Path.of("config", "nougatadditions", "lives.json");

    /**
     * Both maps share keys: setLives and loadConfig put into both, and saveAsync looks up the name
     * for each key in LIVES_MAP.
     */
    private static final Map<UUID, Integer> LIVES_MAP = new HashMap<>();
    private static final Map<UUID, String> NAMES_MAP = new HashMap<>();

    static {
        CONFIG_PATH.getParent().toFile().mkdirs();
        if (!CONFIG_PATH.toFile().exists()) {
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                writer.write("{}");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadConfig();
    }

    public static boolean hasEntry(UUID playerId) {
        return LIVES_MAP.containsKey(playerId);
    }

    public static int getLives(UUID playerId) {
        // Returns 0 for a player with no entry. Only hasEntry can tell that case apart from a
        // stored 0.
        return LIVES_MAP.getOrDefault(playerId, 0);
    }

    public static void die(UUID playerId) {
        // For an unknown UUID, get returns null and unboxing it throws NullPointerException, so
        // call hasEntry first. There is no floor, so a count of 0 becomes -1.
        LIVES_MAP.put(playerId, LIVES_MAP.get(playerId) - 1);
        saveAsync();
    }

    public static void setLives(UUID playerId, String name, int lives) {
        LIVES_MAP.put(playerId, lives);
        NAMES_MAP.put(playerId, name);
        saveAsync();
    }

    public static void addLive(UUID playerId) {
        LIVES_MAP.put(playerId, LIVES_MAP.get(playerId) + 1);
        saveAsync();
    }

    public static void loadConfig() {
        // Clearing first makes a reload replace the state instead of merging into it. A missing or
        // unreadable file therefore leaves both maps empty.
        LIVES_MAP.clear();
        NAMES_MAP.clear();
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root == null) return;
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                try {
                    // A malformed entry, such as a key that is not a UUID or an object lacking
                    // lives or name, is reported and skipped; the remaining entries still load.
                    UUID uuid = UUID.fromString(entry.getKey());
                    JsonObject obj = entry.getValue().getAsJsonObject();
                    int lives = obj.get("lives").getAsInt();
                    String name = obj.get("name").getAsString();
                    LIVES_MAP.put(uuid, lives);
                    NAMES_MAP.put(uuid, name);
                } catch (Exception e) {
                    System.err.println("Invalid entry in lives.json: " + entry);
                }
            }
        } catch (IOException e) {
            System.err.println("Could not load lives.json: " + e.getMessage());
        }
    }

    private static void saveAsync() {
        // The JSON is built from the maps as they are when the task runs, not when it is queued.
        // The single-thread executor runs saves in submission order.
        IO_EXECUTOR.submit(() -> {
            JsonObject root = new JsonObject();
            for (Map.Entry<UUID, Integer> entry : LIVES_MAP.entrySet()) {
                JsonObject obj = new JsonObject();
                obj.addProperty("name", NAMES_MAP.get(entry.getKey()));
                obj.addProperty("lives", entry.getValue());
                root.add(entry.getKey().toString(), obj);
            }
            NAFileWriter.writeToFile(CONFIG_PATH, root);
        });
    }
}
