/*
 * Base for repair kit items that spend their own durability to restore a target item's durability
 * point for point. Using the kit in the air repairs the off-hand item. Using it on a block does
 * the same, except that with Create and PonderJS loaded a clicked deployer may supply the target
 * instead. Subclasses decide through testType which items a kit may repair.
 */
package com.welronia.nougatadditions.items;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModList;

import org.jetbrains.annotations.NotNull;

public abstract class RepairKit extends Item {
	public RepairKit(Properties properties) {
		super(properties);
	}

	public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
		ItemStack tool = player.getItemInHand(hand);
		ItemStack offhand = player.getOffhandItem();
		repairTool(tool, offhand, player);
		return InteractionResultHolder.sidedSuccess(tool, level.isClientSide);
	}

	public @NotNull InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
        Player player = context.getPlayer();
		BlockPos pos = context.getClickedPos();
		assert player != null;
		// The deployer path needs both mods; without them, clicking a block acts like using the
		// kit in the air.
		if (ModList.get().isLoaded("create") && ModList.get().isLoaded("ponderjs")) {
			if (repairDeployer(world, pos, player, context.getItemInHand())) {
				repairTool(player.getMainHandItem(), player.getOffhandItem(), player);
			}
		} else {
			repairTool(player.getMainHandItem(), player.getOffhandItem(), player);
		}
        return InteractionResult.sidedSuccess(world.isClientSide);
    }

	/**
	 * The kit pays one durability point per damage point restored. For a kit with max 200 at
	 * damage 150 (50 left), a target at damage 80 drops to 30 and the kit takes 50 and breaks. A
	 * target at damage 20 becomes 0 and the kit goes to 170.
	 */
	private void repairTool(ItemStack tool, ItemStack toRepair, Player player) {
		if (toRepair == null) { return; }
		// Refusing the same stack stops a kit held in the off hand from repairing itself.
		if (tool == toRepair) { return; }

		// The category filter runs before any durability changes, so a rejected item costs the kit
		// nothing.
		if (!testType(toRepair)) { return; }

		if (toRepair.isRepairable()) {
			// the kit's remaining durability can't cover all the damage: spend all of it, otherwise repair fully
			if (toRepair.getDamageValue() >= tool.getMaxDamage() - tool.getDamageValue()) {
				toRepair.setDamageValue(toRepair.getDamageValue() - (tool.getMaxDamage() - tool.getDamageValue()));
				tool.hurtAndBreak(tool.getMaxDamage() - tool.getDamageValue(), player, EquipmentSlot.MAINHAND);
			} else {
				// Here the target's damage is below what the kit has left, so the kit pays exactly
				// that amount.
				tool.hurtAndBreak(toRepair.getDamageValue(), player, EquipmentSlot.MAINHAND);
				toRepair.setDamageValue(0);

			}
		}
	}

	/**
	 * Returns true only when the clicked block is a deployer and the off-hand item is not
	 * repairable. In that case the target is the main-hand item of the deployer's player. Every
	 * other path repairs the off hand here and returns false.
	 */
	private boolean repairDeployer(Level world, BlockPos pos, Player player, ItemStack tool) {
		if (world.getBlockState(pos).getBlock() == BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "deployer"))) {
			// if offhand repairable, try repairing it (more important)
			if (!player.getOffhandItem().isRepairable()) {
				BlockEntity block = world.getBlockEntity(pos);
				assert block != null;
				if (block instanceof DeployerBlockEntity deployer) {
					ItemStack toRepair = null;
					// With no deployer player, toRepair stays null and repairTool returns at its
					// null check.
					if (deployer.getPlayer() != null) toRepair = deployer.getPlayer().getMainHandItem();
					repairTool(tool, toRepair, player);
				}
				return true;
			} else {
				repairTool(tool, player.getOffhandItem(), player);
			}

		}
		else { repairTool(tool, player.getOffhandItem(), player); }
		return false;
	}
	/**
	 * Each kit type implements this to say whether a stack falls in its category.
	 */
	protected abstract boolean testType(ItemStack toRepair);
}
