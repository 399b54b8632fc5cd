/*
 * Holds the respawn settings as public static fields backed by
 * config/nougatadditions/respawn.json. These are the delay in ticks, the starting lives, the spawn
 * radii and ranges, and whether lives are enabled. On first use, the static block seeds a missing
 * file and then loadConfig reads each key into its field, falling back to the DEFAULT_ constants
 * for absent keys. setRespawnTime and setStartingLives change one field and queue saveAsync, which
 * writes all seven settings back so the file keeps the values that did not change.
 */
package com.welronia.nougatadditions.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.welronia.nougatadditions.generals.NAFileWriter;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Respawn {
    /**
     * These fallbacks apply only to keys missing from an existing file. A newly created file gets
     * Respawn_Time 200 and Starting_Lives 5 instead, so deleting those keys switches the effective
     * values to DEFAULT_TIME and DEFAULT_LIVES.
     */
    public static final int DEFAULT_TIME = 69;
    public static final int DEFAULT_LIVES = 4;
    public static final int DEFAULT_SPAWN_RADIUS = 2;
    public static final int DEFAULT_VERTICAL_SPAWN_RANGE = 1;
    public static final int DEFAULT_WORLD_SPAWN_RADIUS = 20;
    public static final int DEFAULT_VERTICAL_WORLD_SPAWN_RANGE = 5;
    public static final boolean DEFAULT_LIVES_ENABLED = true;

    public static int RESPAWN_TIME;
    public static int STARTING_LIVES;
    /**
     * The static block runs after these initializers and loadConfig overwrites them, so they hold
     * only until class initialization finishes.
     */
    public static int SPAWN_RADIUS = DEFAULT_SPAWN_RADIUS;
    public static int VERTICAL_SPAWN_RANGE = DEFAULT_VERTICAL_SPAWN_RANGE;
    public static int WORLD_SPAWN_RADIUS = DEFAULT_WORLD_SPAWN_RADIUS;
    public static int VERTICAL_WORLD_SPAWN_RANGE = DEFAULT_VERTICAL_WORLD_SPAWN_RANGE;
    public static boolean LIVES_ENABLED = DEFAULT_LIVES_ENABLED;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Path CONFIG_PATH = Path.of("config", "nougatadditions", "respawn.json");

    static {
        CONFIG_PATH.getParent().toFile().mkdirs();
        if (!CONFIG_PATH.toFile().exists()) {
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                writer.write("{}");
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            JsonObject conf = new JsonObject();
            conf.addProperty("Respawn_Time", 200);
            conf.addProperty("Starting_Lives", 5);
            // The key is spelled Spawn_radius with a lower-case r. loadConfig and saveAsync use
            // the same spelling, so the file must use it too.
            conf.addProperty("Spawn_radius", DEFAULT_SPAWN_RADIUS);
            conf.addProperty("Vertical_Spawn_Range", DEFAULT_VERTICAL_SPAWN_RANGE);
            conf.addProperty("World_Spawn_Radius", DEFAULT_WORLD_SPAWN_RADIUS);
            conf.addProperty("Vertical_World_Spawn_Range", DEFAULT_VERTICAL_WORLD_SPAWN_RANGE);
            conf.addProperty("Lives_Enabled", DEFAULT_LIVES_ENABLED);
            NAFileWriter.writeToFile(CONFIG_PATH, conf);
        }
        loadConfig();
    }

    private static void loadConfig() {
        JsonObject json = new JsonObject();
        // Any read or parse error is printed and leaves json empty, so every field takes its
        // DEFAULT_ value. A file with only Respawn_Time 100 gives RESPAWN_TIME 100 and the
        // defaults for the other six settings.
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            json = GSON.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty file parses to null; fall back to the defaults
        if (json == null) {
            json = new JsonObject();
        }

        if (json.has("Respawn_Time")) {
            RESPAWN_TIME = json.get("Respawn_Time").getAsInt();
        } else {
            RESPAWN_TIME = DEFAULT_TIME;
        }

        if (json.has("Starting_Lives")) {
            STARTING_LIVES = json.get("Starting_Lives").getAsInt();
        } else {
            STARTING_LIVES = DEFAULT_LIVES;
        }

        if (json.has("Spawn_radius")) {
            SPAWN_RADIUS = json.get("Spawn_radius").getAsInt();
        } else {
            SPAWN_RADIUS = DEFAULT_SPAWN_RADIUS;
        }

        if (json.has("Vertical_Spawn_Range")) {
            VERTICAL_SPAWN_RANGE = json.get("Vertical_Spawn_Range").getAsInt();
        } else {
            VERTICAL_SPAWN_RANGE = DEFAULT_VERTICAL_SPAWN_RANGE;
        }

        if (json.has("World_Spawn_Radius")) {
            WORLD_SPAWN_RADIUS = json.get("World_Spawn_Radius").getAsInt();
        } else {
            WORLD_SPAWN_RADIUS = DEFAULT_WORLD_SPAWN_RADIUS;
        }

        if (json.has("Vertical_World_Spawn_Range")) {
            VERTICAL_WORLD_SPAWN_RANGE = json.get("Vertical_World_Spawn_Range").getAsInt();
        } else {
            VERTICAL_WORLD_SPAWN_RANGE = DEFAULT_VERTICAL_WORLD_SPAWN_RANGE;
        }

        if (json.has("Lives_Enabled")) {
            LIVES_ENABLED = json.get("Lives_Enabled").getAsBoolean();
        } else {
            LIVES_ENABLED = DEFAULT_LIVES_ENABLED;
        }
    }

    public static void setRespawnTime(int ticks) {
        // The command has already checked that ticks is at least 0. The field changes immediately;
        // the file is written later on the IO thread.
        RESPAWN_TIME = ticks;
        saveAsync();
    }

    public static void setStartingLives(int lives) {
        STARTING_LIVES = lives;
        saveAsync();
    }

    private static void saveAsync() {
        IO_EXECUTOR.submit(() -> {
            // Fields are read when the task runs, not when it is queued, so a save written after a
            // second quick setter call already holds both changes.
            JsonObject conf = new JsonObject();
            conf.addProperty("Respawn_Time", RESPAWN_TIME);
            conf.addProperty("Starting_Lives", STARTING_LIVES);
            conf.addProperty("Spawn_radius", SPAWN_RADIUS);
            conf.addProperty("Vertical_Spawn_Range", VERTICAL_SPAWN_RANGE);
            conf.addProperty("World_Spawn_Radius", WORLD_SPAWN_RADIUS);
            conf.addProperty("Vertical_World_Spawn_Range", VERTICAL_WORLD_SPAWN_RANGE);
            conf.addProperty("Lives_Enabled", LIVES_ENABLED);
            NAFileWriter.writeToFile(CONFIG_PATH, conf);
            try {
                CONFIG_PATH.getParent().toFile().mkdirs();
                try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                    GSON.toJson(conf, writer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
