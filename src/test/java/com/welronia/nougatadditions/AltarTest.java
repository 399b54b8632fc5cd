/*
 * Tests the altar check that runs when a block is placed. place builds a fresh Level from a map of
 * positions to blocks, stores the placed block at CORE, posts the placement event on the NeoForge
 * bus, and hands back the level for the checks. A heavy core on the full 18-block altar must
 * remove every block and leave one soulless soul anchor item. Any single wrong block, or another
 * block at the core, must leave all 19 blocks and spawn nothing.
 */
package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class AltarTest extends TestGame {
    static final BlockPos CORE = new BlockPos(10, 64, -5);

    // the 18 blocks around the core: soul soil ringed by walls under it, iron bars on its sides, above it and on the sides above
    static Map<BlockPos, Block> altar() {
        Map<BlockPos, Block> altar = new HashMap<>(Map.of(CORE.below(), Blocks.SOUL_SOIL, CORE.above(), Blocks.IRON_BARS));
        for (BlockPos side : List.of(CORE.north(), CORE.south(), CORE.east(), CORE.west())) {
            altar.put(side, Blocks.IRON_BARS);
            altar.put(side.above(), Blocks.IRON_BARS);
            altar.put(side.below(), Blocks.DEEPSLATE_TILE_WALL);
        }
        for (BlockPos corner : List.of(CORE.north().east(), CORE.north().west(), CORE.south().east(), CORE.south().west())) {
            altar.put(corner.below(), Blocks.DEEPSLATE_TILE_WALL);
        }
        return altar;
    }

    // a player places the block at the core's position
    static Level place(Map<BlockPos, Block> altar, Block placed) {
        Level level = new Level(false);
        altar.forEach((pos, block) -> level.blocks.put(pos, block.defaultBlockState()));
        level.blocks.put(CORE, placed.defaultBlockState());
        // The event is posted after the core is stored, so the handler finds it in the level.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, CORE, placed.defaultBlockState()));
        return level;
    }

    @Test
    void heavyCoreOnACompleteAltarBecomesASoullessSoulAnchor() {
        Level level = place(altar(), Blocks.HEAVY_CORE);
        assertTrue(level.blocks.isEmpty());
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        assertTrue(drop.getItem().is(ModItems.SOULLESS_SOUL_ANCHOR.get()));
        // The drop sits at the centre of the core block: 10 + 0.5, 64 + 0.5 and -5 + 0.5 = -4.5.
        assertEquals(List.of(10.5, 64.5, -4.5), List.of(drop.position().x, drop.position().y, drop.position().z));
    }

    @Test
    void incompleteAltarOrAnotherBlockChangesNothing() {
        for (BlockPos missing : altar().keySet()) {
            Map<BlockPos, Block> altar = altar();
            // Each of the 18 altar positions is overwritten by a heavy core in turn, giving an
            // altar with exactly one wrong block; those 18 plus the core make the 19 blocks that
            // must remain.
            altar.put(missing, Blocks.HEAVY_CORE);
            Level level = place(altar, Blocks.HEAVY_CORE);
            assertEquals(19, level.blocks.size(), "wrong block at " + missing);
            assertTrue(level.entities.isEmpty());
        }
        // A complete altar, but iron bars are placed at the core instead of a heavy core.
        assertEquals(19, place(altar(), Blocks.IRON_BARS).blocks.size());
    }
}
