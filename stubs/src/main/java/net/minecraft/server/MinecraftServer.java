// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class MinecraftServer {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final PlayerList playerList = new PlayerList();

	public MinecraftServer(String... playerNames) {
		Level overworld = new Level(false);
		for (String name : playerNames) {
			UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
			playerList.players.add(new Player(overworld, new GameProfile(id, name)));
		}
		// Posts both events once, from the constructor; Minecraft posts command registration again
		// on each reload.
		NeoForge.EVENT_BUS.post(new ServerStartingEvent());
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public PlayerList getPlayerList() {
		return playerList;
	}
}
