/*
 * Loads the single Replace_Template flag from config/nougatadditions/generation.json when the
 * class is first used. If the file is missing, the static block creates the directory and seeds
 * the file with the flag set to true; loadConfig then reads it into REPLACE_TEMPLATE. A missing
 * key, an unreadable file or an empty file leaves the flag at DEFAULT_GENERATION, which is false.
 * So a freshly created file turns the behaviour on, and deleting the key turns it off.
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

public class Generation {
    public static final boolean DEFAULT_GENERATION = false;
    public static boolean REPLACE_TEMPLATE;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Path CONFIG_PATH = Path.of("config", "nougatadditions", "generation.json");

    static {
        CONFIG_PATH.getParent().toFile().mkdirs();
        if (!CONFIG_PATH.toFile().exists()) {
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                writer.write("{}");
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            JsonObject replace = new JsonObject();
            replace.addProperty("Replace_Template", true);
            NAFileWriter.writeToFile(CONFIG_PATH, replace);
        }
        loadConfig();
    }

    private static void loadConfig() {
        JsonObject json = new JsonObject();
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            json = GSON.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty file parses to null; fall back to the default
        if (json == null) {
            json = new JsonObject();
        }

        if (json.has("Replace_Template")) {
            // For a quoted string, Gson falls back to Boolean.parseBoolean, so "TRUE" gives true
            // and "yes" gives false.
            REPLACE_TEMPLATE = json.get("Replace_Template").getAsBoolean();
        } else {
            REPLACE_TEMPLATE = DEFAULT_GENERATION;
        }
    }

    @SuppressWarnings("unused")
    private static void saveAsync() {
        IO_EXECUTOR.submit(() -> {
            JsonObject conf = new JsonObject();
            conf.addProperty("Replace_Template", REPLACE_TEMPLATE);
            NAFileWriter.writeToFile(CONFIG_PATH, conf);
        });
    }
}
