/*
 * Turns a hand-built multiblock into a soulless soul anchor item, on the server only. Placing a
 * heavy core fires the place handler, which passes the core's position to a check of the eighteen
 * blocks around it. It expects soul soil directly below, iron bars above, on the four sides and on
 * the four sides one level up, and deepslate tile walls in the eight remaining cells of the 3x3
 * layer beneath. If every block matches, all nineteen blocks are removed without drops and one
 * item entity is spawned at the core's centre.
 */
package com.welronia.nougatadditions.hardcore;

import com.welronia.nougatadditions.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class SoulAnchorBuilderEvent {

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		BlockState block = event.getPlacedBlock();
		BlockPos corePos = event.getPos();
		// The cast treats the event's level as a full Level. The client check below keeps the
		// structure edits and the spawned item on the server side.
		Level level = (Level) event.getLevel();
		if (level.isClientSide()) {
			return;
		}
		// Only the heavy core triggers the check, so the frame must already stand when the core is
		// placed last.
		if (block.is(Blocks.HEAVY_CORE.defaultBlockState().getBlock())) {
			fullAnchor(corePos, level);
		}
	}

	/**
	 * The && chain stops at the first mismatch; a missing bar north of the core, for example,
	 * skips every later lookup and leaves the blocks alone.
	 */
	private static void fullAnchor(BlockPos corePos, Level level) {
		BlockState wall = Blocks.DEEPSLATE_TILE_WALL.defaultBlockState();
		BlockState bars = Blocks.IRON_BARS.defaultBlockState();
		BlockState soil = Blocks.SOUL_SOIL.defaultBlockState();
		// check if the structure is valid (wall is material, to make like a pedestal)
		boolean struct = (
			// bottom of core
				level.getBlockState(corePos.below()).is(soil.getBlock())
				// sides of the core
				&& level.getBlockState(corePos.above()).is(bars.getBlock()) &&
					level.getBlockState(corePos.west()).is(bars.getBlock()) &&
					level.getBlockState(corePos.south()).is(bars.getBlock()) &&
					level.getBlockState(corePos.north()).is(bars.getBlock()) &&
					level.getBlockState(corePos.east()).is(bars.getBlock()) &&
				// sides above the core
				level.getBlockState(corePos.above().west()).is(bars.getBlock()) &&
					level.getBlockState(corePos.above().south()).is(bars.getBlock()) &&
					level.getBlockState(corePos.above().north()).is(bars.getBlock()) &&
					level.getBlockState(corePos.above().east()).is(bars.getBlock()) &&
				// base of the structure
				// walls of base (plus corners supporting the core, to have a 3x3 base)
				level.getBlockState(corePos.below().west()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().south()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().north()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().east()).is(wall.getBlock()) &&
				// corners
				level.getBlockState(corePos.below().west().north()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().east().north()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().west().south()).is(wall.getBlock()) &&
					level.getBlockState(corePos.below().east().south()).is(wall.getBlock())
		);
		if (struct) {
			// when structure is true, we destroy the entire structure and drop a soulless soul anchor in its place
			level.destroyBlock(corePos.below(), false);
			level.destroyBlock(corePos.above(), false);
			level.destroyBlock(corePos.west(), false);
			level.destroyBlock(corePos.east(), false);
			level.destroyBlock(corePos.south(), false);
			level.destroyBlock(corePos.north(), false);
			level.destroyBlock(corePos.above().west(), false);
			level.destroyBlock(corePos.above().east(), false);
			level.destroyBlock(corePos.above().south(), false);
			level.destroyBlock(corePos.above().north(), false);
			level.destroyBlock(corePos.below().west(), false);
			level.destroyBlock(corePos.below().east(), false);
			level.destroyBlock(corePos.below().south(), false);
			level.destroyBlock(corePos.below().north(), false);
			level.destroyBlock(corePos.below().west().south(), false);
			level.destroyBlock(corePos.below().east().south(), false);
			level.destroyBlock(corePos.below().west().north(), false);
			level.destroyBlock(corePos.below().east().north(), false);
			// The core itself is removed without a drop as well, so it is consumed along with its
			// frame.
			level.destroyBlock(corePos, false);
			// Adding 0.5 to each coordinate centres the item in the core's cell; a core at (10,
			// 64, -3) drops at (10.5, 64.5, -2.5).
			ItemEntity drop = new ItemEntity(level,
				corePos.getX() + 0.5,
				corePos.getY() + 0.5,
				corePos.getZ() + 0.5,
				ModItems.SOULLESS_SOUL_ANCHOR.toStack()
			);
			// The entity only appears in the world once it is added here.
			level.addFreshEntity(drop);
		}
	}
}
