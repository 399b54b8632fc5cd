/*
 * Builds the operator-only /nougatadditions command when RegisterCommandsEvent fires;
 * @EventBusSubscriber delivers that event to the static handler. The five register calls share the
 * same root literal, and Brigadier merges same-named literal nodes, so together they form one tree
 * with the subcommands test, setRespawnTime, setStartingLives, lives and setLives. Each branch
 * reads its typed arguments, delegates to Respawn, Lives or Debug, and echoes a result to the
 * sender. The first use of Respawn or Lives runs their static initializers, which create and load
 * the JSON files.
 */
package com.welronia.nougatadditions.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.welronia.nougatadditions.NougatAdditions;
import com.welronia.nougatadditions.config.Lives;
import com.welronia.nougatadditions.config.Respawn;
import com.welronia.nougatadditions.generals.Debug;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class NACommands {
    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Permission level 2 is checked on the root, so every subcommand needs operator rights.
        // Because all five registrations use the same check, merging them does not change who may
        // run the command.
        dispatcher.register(
            Commands.literal(NougatAdditions.MODID)
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("test")
                    .executes(ctx -> {
                        Debug.sendDebugMessage(ctx.getSource().getServer(), "Commands are loaded!");
                        return 1;
                    })
                )
        );
        dispatcher.register(
            Commands.literal(NougatAdditions.MODID)
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("setRespawnTime")
                    .then(Commands.argument("ticks", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            // IntegerArgumentType.integer(0) rejects negative input while parsing,
                            // so ticks is at least 0 here. setRespawnTime stores the value at once
                            // and queues a file save.
                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                            Respawn.setRespawnTime(ticks);
                            // Passing true also broadcasts the message to other operators and the
                            // server log, as vanilla admin commands do.
                            ctx.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Respawn time is now " + ticks + " ticks"), true);
                            return 1;
                        })
                    )
                )
        );
        dispatcher.register(
            Commands.literal(NougatAdditions.MODID)
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("setStartingLives")
                    .then(Commands.argument("amount", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                            // Changes only the starting count held in Respawn. Players who already
                            // have an entry in Lives keep their stored values.
                            Respawn.setStartingLives(amount);
                            ctx.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Starting Lives are now " + amount), true);
                            return 1;
                        })
                    )
                )
        );
        dispatcher.register(
            Commands.literal(NougatAdditions.MODID)
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("lives")
                    .then(Commands.argument("player", GameProfileArgument.gameProfile())
                        .executes(ctx -> {
                            // The player argument accepts names or selectors and can resolve to
                            // several profiles. For example, @a with three players online produces
                            // three messages. A profile with no stored entry reports 0 lives,
                            // because getLives defaults to 0.
                            Collection<GameProfile> profiles = GameProfileArgument.getGameProfiles(ctx, "player");
                            for (GameProfile profile : profiles) {
                                ctx.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal(profile.getName() + " has " + Lives.getLives(profile.getId()) + " lives."), true);
                            }
                            // Returns 1 no matter how many profiles matched.
                            return 1;
                        })
                    )
                )
        );
        dispatcher.register(
            Commands.literal(NougatAdditions.MODID)
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("setLives")
                    .then(Commands.argument("player", GameProfileArgument.gameProfile())
                        .then(Commands.argument("amount", IntegerArgumentType.integer())
                            .executes(ctx -> {
                                Collection<GameProfile> profiles = GameProfileArgument.getGameProfiles(ctx, "player");
                                // Unlike the other numeric arguments, amount has no lower bound,
                                // so a value such as -3 is stored as given.
                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                for (GameProfile profile : profiles) {
                                    // This call creates a player's entry if it is missing and also
                                    // records the name. die and addLive depend on such an entry
                                    // existing.
                                    Lives.setLives(profile.getId(), profile.getName(), amount);
                                    ctx.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Set lives of " + profile.getName() + " to " + amount), true);
                                }
                                return 1;
                            })
                        )
                    )
                )
        );
    }
}
