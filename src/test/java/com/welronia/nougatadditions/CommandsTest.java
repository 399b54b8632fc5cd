/*
 * Tests the mod's commands through the test server's dispatcher, and tests the lives store
 * directly. run wraps a command in a source with the given permission level, and any feedback it
 * sends is added to this test's feedback list. Refused commands must throw CommandSyntaxException,
 * leave the respawn settings as they were and send no feedback. The lives test edits the entry of
 * a random player id, waits until the file holds the result, then reloads the file and checks it.
 */
package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welronia.nougatadditions.config.Lives;
import com.welronia.nougatadditions.config.Respawn;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class CommandsTest extends TestGame {
    /**
     * The server knows only Steve and Alex, so Herobrine below is a name no player has.
     */
    static final MinecraftServer SERVER = new MinecraftServer("Steve", "Alex");
    final List<String> feedback = new ArrayList<>();

    void run(int permissionLevel, String command) throws CommandSyntaxException {
        SERVER.dispatcher.execute(command, new CommandSourceStack(SERVER, permissionLevel, message -> feedback.add(message.getString())));
    }

    @Test
    void testIsBroadcastToEveryPlayer() throws Exception {
        run(4, "nougatadditions test");
        for (Player player : SERVER.getPlayerList().players) {
            assertEquals("Commands are loaded!", player.messages.get(player.messages.size() - 1).getString());
        }
    }

    @Test
    void refusedCommandsChangeNothing() throws Exception {
        int respawnTime = Respawn.RESPAWN_TIME;
        int startingLives = Respawn.STARTING_LIVES;
        // Each command must be refused: the two negative values, a player the server does not
        // know, and setLives without its count.
        for (String command : List.of("setRespawnTime -1", "setStartingLives -1", "lives Herobrine", "setLives Herobrine 2", "setLives Steve")) {
            assertThrows(CommandSyntaxException.class, () -> run(4, "nougatadditions " + command), command);
        }
        // a player below permission level 2 has no such command
        assertThrows(CommandSyntaxException.class, () -> run(1, "nougatadditions setRespawnTime 5"));
        assertEquals(respawnTime, Respawn.RESPAWN_TIME);
        assertEquals(startingLives, Respawn.STARTING_LIVES);
        assertTrue(feedback.isEmpty());
    }

    @Test
    void livesBookSavesAndLoadsBack() throws Exception {
        UUID id = UUID.randomUUID();
        assertFalse(Lives.hasEntry(id));
        Lives.setLives(id, "Notch", 2);
        Lives.die(id);
        Lives.addLive(id);
        Lives.addLive(id);
        // Lives set to 2, one death takes one away and two addLive calls add two, so 2 - 1 + 2 = 3
        // is what the file must hold.
        awaitConfig("lives.json", json -> json.has(id.toString()) && json.getAsJsonObject(id.toString()).get("lives").getAsInt() == 3);
        // The file is read back before the checks, so they test the saved copy rather than only
        // the values in memory.
        Lives.loadConfig();
        assertTrue(Lives.hasEntry(id));
        assertEquals(3, Lives.getLives(id));
    }
}
