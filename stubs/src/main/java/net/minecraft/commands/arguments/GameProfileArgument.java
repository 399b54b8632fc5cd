// Stand-in for Minecraft's GameProfileArgument.
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class GameProfileArgument implements ArgumentType<String> {
	public static GameProfileArgument gameProfile() {
		return new GameProfileArgument();
	}

	/**
	 * Looks only among online players for an exact name match, unlike Minecraft, which also takes
	 * entity selectors and cached profiles.
	 */
	public static Collection<GameProfile> getGameProfiles(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String player = context.getArgument(name, String.class);
		for (Player online : context.getSource().getServer().getPlayerList().players) {
			if (online.getGameProfile().getName().equals(player)) {
				return List.of(online.getGameProfile());
			}
		}
		throw new CommandSyntaxException("Unknown player: " + player);
	}

	@Override
	public String parse(String word) {
		return word;
	}
}
