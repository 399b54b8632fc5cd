// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Items {
	public static final Item SHIELD = item(336, "enchantable/durability");
	public static final Item BRUSH = item(64, "enchantable/durability");
	public static final Item FISHING_ROD = item(64, "enchantable/fishing", "enchantable/durability");
	public static final Item CARROT_ON_A_STICK = item(25, "enchantable/durability");
	public static final Item WARPED_FUNGUS_ON_A_STICK = item(100, "enchantable/durability");
	public static final Item SHEARS = item(238, "enchantable/durability");
	public static final Item DIAMOND_PICKAXE = item(1561, "pickaxes");
	public static final Item DIAMOND_SWORD = item(1561, "swords");
	public static final Item DIAMOND_CHESTPLATE = item(528, "chest_armor");
	public static final Item BOW = item(384, "enchantable/bow");

	/**
	 * Only the listed tags; Minecraft also tags the pickaxe, sword, chestplate and bow
	 * enchantable/durability.
	 */
	private static Item item(int durability, String... tags) {
		Item item = new Item(new Item.Properties().durability(durability));
		for (String tag : tags) {
			item.tags.add(new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", tag)));
		}
		return item;
	}
}
