/*
 * Limits the shared repair kit to digging and farming tools. An item qualifies if it carries the
 * shovels, pickaxes or hoes tag, or is shears.
 */
package com.welronia.nougatadditions.items;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ToolRepairKit extends RepairKit {
	public ToolRepairKit(Item.Properties properties) {
		super(properties);
	}

	@Override
	protected boolean testType(ItemStack toRepair) {
		AtomicBoolean re = new AtomicBoolean(false);
		Consumer<TagKey<Item>> compareTag = (s)->{
			String type = s.location().toString();
			// The shears test runs inside the per-tag lambda, so shears qualify only if they carry
			// at least one tag; axes are left to the weapon kit.
			if (type.equals("minecraft:shovels") || type.equals("minecraft:pickaxes") ||
							type.equals("minecraft:hoes") || toRepair.is(Items.SHEARS)) {
				re.set(true);
			}
		};

		toRepair.getTags().forEach(compareTag);
		return re.get();
	}
}
