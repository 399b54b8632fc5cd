// Stand-in for the dedicated server's console: runs each line of input as a console command.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
	/**
	 * Arguments are online player names, not server options.
	 */
	public static void main(String[] playerNames) throws Exception {
		ModLoader.load(Dist.DEDICATED_SERVER);
		MinecraftServer server = new MinecraftServer(playerNames);
		CommandSourceStack console = new CommandSourceStack(server, 4, message -> System.out.println(message.getString()));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null && !line.equals("stop")) {
			try {
				if (!line.isBlank()) {
					server.dispatcher.execute(line, console);
				}
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
		}
		// the mod saves its configs on threads of its own: let them finish before the process ends
		Thread.sleep(20);
		for (int waited = 0; waited < 5000 && Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> !thread.isDaemon()
				&& thread != Thread.currentThread() && thread.getState() == Thread.State.RUNNABLE); waited += 10) {
			Thread.sleep(10);
		}
		System.exit(0);
	}
}
