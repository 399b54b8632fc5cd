// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block();
	public static final Block HEAVY_CORE = new Block();
	public static final Block DEEPSLATE_TILE_WALL = new Block();
	public static final Block IRON_BARS = new Block();
	public static final Block SOUL_SOIL = new Block();
}
