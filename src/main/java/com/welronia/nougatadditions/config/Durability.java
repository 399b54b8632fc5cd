/*
 * Holds the durability values of the four repair kits, read from
 * config/nougatadditions/durability.json when the class is first used. The static block creates
 * the directory, seeds the file with one value per kit if it is missing, then runs loadConfig.
 * loadConfig copies each key into its public static field. A key absent from the file, or a file
 * that cannot be read, leaves that field at DEFAULT_DURABILITY rather than at the value the file
 * was seeded with.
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

public class Durability {
    public static final int DEFAULT_DURABILITY = 69420;
    public static int TOOL_REPAIR_KIT;
    public static int WEAPON_REPAIR_KIT;
    public static int ARMOR_REPAIR_KIT;
    public static int BOW_REPAIR_KIT;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Path CONFIG_PATH = Path.of("config", "nougatadditions", "durability.json");

    static {
        CONFIG_PATH.getParent().toFile().mkdirs();
        // Only a missing file is seeded. An existing file is never overwritten here, so hand edits
        // survive restarts.
        if (!CONFIG_PATH.toFile().exists()) {
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                writer.write("{}");
            } catch (IOException e) {
                e.printStackTrace();
            }
            JsonObject conf = new JsonObject();
            conf.addProperty("Tool_Repair_Kit", 10000);
            conf.addProperty("Weapon_Repair_Kit", 8000);
            conf.addProperty("Armor_Repair_Kit", 15000);
            conf.addProperty("Bow_Repair_Kit", 3000);
            NAFileWriter.writeToFile(CONFIG_PATH, conf);
        }
        loadConfig();
    }

    private static void loadConfig() {
        JsonObject json = new JsonObject();
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            // Gson returns null for an empty file, which the null check below handles. A read or
            // parse error is printed and leaves json as the empty object created above, so every
            // kit gets DEFAULT_DURABILITY.
            json = GSON.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty file parses to null; fall back to the defaults
        if (json == null) {
            json = new JsonObject();
        }

        // Example: a file holding only Tool_Repair_Kit set to 500 gives TOOL_REPAIR_KIT 500, while
        // the other three kits get DEFAULT_DURABILITY.
        if (json.has("Tool_Repair_Kit")) {
            TOOL_REPAIR_KIT = json.get("Tool_Repair_Kit").getAsInt();
        } else {
            TOOL_REPAIR_KIT = DEFAULT_DURABILITY;
        }

        if (json.has("Weapon_Repair_Kit")) {
            WEAPON_REPAIR_KIT = json.get("Weapon_Repair_Kit").getAsInt();
        } else {
            WEAPON_REPAIR_KIT = DEFAULT_DURABILITY;
        }

        if (json.has("Armor_Repair_Kit")) {
            ARMOR_REPAIR_KIT = json.get("Armor_Repair_Kit").getAsInt();
        } else {
            ARMOR_REPAIR_KIT = DEFAULT_DURABILITY;
        }

        if (json.has("Bow_Repair_Kit")) {
            BOW_REPAIR_KIT = json.get("Bow_Repair_Kit").getAsInt();
        } else {
            BOW_REPAIR_KIT = DEFAULT_DURABILITY;
        }
    }

    @SuppressWarnings("unused")
    private static void saveAsync(JsonObject json) {
        IO_EXECUTOR.submit(() -> {
            JsonObject conf = new JsonObject();
            conf.addProperty("Tool_Repair_Kit", TOOL_REPAIR_KIT);
            conf.addProperty("Weapon_Repair_Kit", WEAPON_REPAIR_KIT);
            conf.addProperty("Armor_Repair_Kit", ARMOR_REPAIR_KIT);
            conf.addProperty("Bow_Repair_Kit", BOW_REPAIR_KIT);
            NAFileWriter.writeToFile(CONFIG_PATH, conf);
        });
    }
}
