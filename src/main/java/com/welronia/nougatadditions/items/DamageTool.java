/*
 * A testing item that adds 100 damage to the off-hand stack when used from either hand, provided
 * that stack is repairable.
 */
package com.welronia.nougatadditions.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DamageTool extends Item {
	public DamageTool(Item.Properties properties) {
		super(properties);
	}

	public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
		ItemStack tool = player.getItemInHand(hand);
		ItemStack toDamage = player.getOffhandItem();

		// Nothing checks isClientSide here, so the change runs on both sides; for example, a stack
		// at damage 50 is set to 150.
		if (toDamage.isRepairable()) {
			toDamage.setDamageValue(toDamage.getDamageValue() + 100);
		}

		return InteractionResultHolder.sidedSuccess(tool, level.isClientSide);
	}
}
