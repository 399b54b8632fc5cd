/*
 * Runs a real server in a separate JVM on the test's own class path. It feeds console commands
 * through standard input, always ending with stop, and returns everything the server printed on
 * standard output. Each test wipes its folder and creates an empty config/nougatadditions in it,
 * so the server writes its config files there from scratch. The first test starts the server twice
 * in the same folder to check that values set by commands survive a restart. The second checks
 * that an empty respawn file ends up with the defaults.
 */
package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.welronia.nougatadditions.config.Respawn;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

// The console server as the README starts it, each run in a folder of its own
class ConsoleTest {
    static String console(Path folder, String... commands) throws Exception {
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.server.Main", "Steve", "Alex").directory(folder.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (Writer input = new OutputStreamWriter(server.getOutputStream())) {
            // Closing the writer ends the server's input after stop.
            input.write(String.join("\n", commands) + "\nstop\n");
        }
        // All output is read before waitFor so the child cannot stall on a full pipe; the process
        // must then exit with 0.
        String output = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor());
        return output;
    }

    static Path freshFolder(String name) throws Exception {
        Path folder = Path.of(name);
        TestGame.delete(folder);
        Files.createDirectories(folder.resolve("config/nougatadditions"));
        return folder;
    }

    @Test
    void commandsSetAndSaveTheConfigsWhichAreKeptAcrossRestarts() throws Exception {
        Path folder = freshFolder("console-restart");
        assertEquals("Respawn time is now 7 ticks\nSet lives of Steve to 3\n", console(folder, "nougatadditions setRespawnTime 7", "nougatadditions setLives Steve 3"));
        assertEquals(10000, TestGame.readConfig(folder, "durability.json").get("Tool_Repair_Kit").getAsInt());
        // lives.json maps a 36-character UUID key to the player's name and lives count, and holds
        // no other entry.
        assertTrue(TestGame.readConfig(folder, "lives.json").toString().matches("\\{\"[-0-9a-f]{36}\":\\{\"name\":\"Steve\",\"lives\":3}}"));
        // the default written to the new file, read back
        assertEquals(5, TestGame.readConfig(folder, "respawn.json").get("Starting_Lives").getAsInt());

        // Second run in the same folder: Steve's 3 lives come back from the lives.json written by
        // the first run.
        assertEquals("Steve has 3 lives.\nStarting Lives are now 2\n", console(folder, "nougatadditions lives Steve", "nougatadditions setStartingLives 2"));
        JsonObject respawn = TestGame.readConfig(folder, "respawn.json");
        // Respawn_Time 7 is kept from the first run and Starting_Lives 2 comes from this one, and
        // the file holds 7 keys in all.
        assertEquals(List.of(7, 2, 7), List.of(respawn.get("Respawn_Time").getAsInt(), respawn.get("Starting_Lives").getAsInt(), respawn.size()));
    }

    @Test
    void anEmptyConfigFallsBackToTheDefaults() throws Exception {
        Path folder = freshFolder("console-empty");
        // The file exists but is empty; once a command saves, Respawn_Time must hold the default.
        Files.writeString(folder.resolve("config/nougatadditions/respawn.json"), "");
        console(folder, "nougatadditions setStartingLives 1");
        assertEquals(Respawn.DEFAULT_TIME, TestGame.readConfig(folder, "respawn.json").get("Respawn_Time").getAsInt());
    }
}
