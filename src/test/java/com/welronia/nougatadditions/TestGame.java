package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

// The mod loaded once, as the client loads it, with its configs written anew in the tests' own folder
abstract class TestGame {
    /**
     * Static in the base class, so the mod loads once for every test class.
     */
    static final ModContainer CONTAINER;

    static {
        try {
            // Deleted before loading, so the mod writes its default config files anew.
            delete(Path.of("config"));
            CONTAINER = ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // A failed load shows up as an error in initialising this class.
            throw new ExceptionInInitializerError(e);
        }
    }

    static void delete(Path folder) throws Exception {
        if (Files.exists(folder)) {
            try (Stream<Path> files = Files.walk(folder)) {
                // Reverse order deletes the files before the folders that hold them.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }

    static JsonObject readConfig(Path folder, String name) throws Exception {
        return JsonParser.parseString(Files.readString(folder.resolve("config/nougatadditions/" + name))).getAsJsonObject();
    }

    // the mod saves its configs on threads of its own: wait until the file has what the test set
    static JsonObject awaitConfig(String name, Predicate<JsonObject> saved) throws Exception {
        // 500 tries 10 ms apart: about 5 seconds at most.
        for (int tries = 0; tries < 500; tries++, Thread.sleep(10)) {
            try {
                JsonObject json = readConfig(Path.of(""), name);
                if (saved.test(json)) {
                    return json;
                }
            } catch (RuntimeException whileWritten) {
            }
        }
        return fail(name + " was not saved");
    }
}
