/*
 * Broadcasts a literal text message as a system chat line to every player on the server.
 */
package com.welronia.nougatadditions.generals;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Debug {
	public static void sendDebugMessage(MinecraftServer server, String msg) {
		server.getPlayerList().broadcastSystemMessage(Component.literal(msg), false);
	}
}
