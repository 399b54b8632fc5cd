/*
 * An item that, when used on a living entity of type luminous_nether:revenant_skeleton, removes
 * that entity and trades one item from the held stack for a filled soul anchor. The work happens
 * only on the server, while the client just reports success.
 */
package com.welronia.nougatadditions.hardcore;

import com.welronia.nougatadditions.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoullessSoulAnchor extends Item {
	public SoullessSoulAnchor(Properties properties) {
		super(properties);
	}

	@Override
	public @NotNull InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, @NotNull InteractionHand hand) {
        Level level = player.level();
		if (level.isClientSide) {
			return InteractionResult.sidedSuccess(level.isClientSide());
		}

		// On any other entity type the stack is left untouched, but the interaction still reports
		// success.
		if (target.getType() == BuiltInRegistries.ENTITY_TYPE.get(
			ResourceLocation.fromNamespaceAndPath("luminous_nether", "revenant_skeleton"))
		) {
			target.discard();
			ItemStack filledAnchor = new ItemStack(ModItems.SOUL_ANCHOR.get());
			// When the inventory is full, add returns false, so the anchor is dropped at the
			// player instead of being lost.
			if (!player.getInventory().add(filledAnchor)) {
				player.drop(filledAnchor, false);
			}
			// One item is used up only after the filled anchor has been handed over.
			stack.shrink(1);
		}

        return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
