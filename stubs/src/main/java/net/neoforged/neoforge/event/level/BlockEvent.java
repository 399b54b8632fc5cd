// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class BlockEvent extends Event {
	/**
	 * Carries no placing entity and cannot be canceled, unlike NeoForge's.
	 */
	public static class EntityPlaceEvent extends BlockEvent {
		private final Level level;
		private final BlockPos pos;
		private final BlockState placedBlock;

		public EntityPlaceEvent(Level level, BlockPos pos, BlockState placedBlock) {
			this.level = level;
			this.pos = pos;
			this.placedBlock = placedBlock;
		}

		public Level getLevel() {
			return level;
		}

		public BlockPos getPos() {
			return pos;
		}

		public BlockState getPlacedBlock() {
			return placedBlock;
		}
	}
}
