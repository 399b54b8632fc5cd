// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permissionLevel, Consumer<Component> feedback) {
	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	/**
	 * Ignores allowLogging; Minecraft also broadcasts the message to operators when it is set.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		feedback.accept(message.get());
	}
}
