/*
 * While the player is gliding, each use pushes them along their look direction. Otherwise it does
 * nothing, but it still reports success.
 */
package com.welronia.nougatadditions.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RocketBoost extends Item {
	public RocketBoost(Item.Properties properties) {
		super(properties);
	}

	public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
		ItemStack tool = player.getItemInHand(hand);
		if (player.isFallFlying() ) {
			Vec3 angle = player.getLookAngle();
			// The look vector has length 1, so 1.5 blocks per tick is added whatever the angle;
			// looking straight up adds (0, 1.5, 0).
			player.push(angle.x * 1.5, angle.y * 1.5, angle.z * 1.5);
		}

		return InteractionResultHolder.sidedSuccess(tool, level.isClientSide);
	}
}
