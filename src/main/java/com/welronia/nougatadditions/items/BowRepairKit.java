/*
 * Limits the shared repair kit to ranged and stick-like tools. An item qualifies if it carries the
 * bow or crossbow enchantable tag, or is a brush, fishing rod, carrot on a stick or warped fungus
 * on a stick.
 */
package com.welronia.nougatadditions.items;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BowRepairKit extends RepairKit {
	public BowRepairKit(Properties properties) {
		super(properties);
	}

	@Override
	protected boolean testType(ItemStack toRepair) {
		AtomicBoolean re = new AtomicBoolean(false);
		Consumer<TagKey<Item>> compareTag = (s)->{
			String type = s.location().toString();
			// The named-item tests don't depend on the tag but run inside the per-tag lambda, so
			// those items qualify only if they carry at least one tag.
			if (type.equals("minecraft:enchantable/bow") || type.equals("minecraft:enchantable/crossbow") ||
					toRepair.is(Items.BRUSH) || toRepair.is(Items.FISHING_ROD) ||
					toRepair.is(Items.CARROT_ON_A_STICK) || toRepair.is(Items.WARPED_FUNGUS_ON_A_STICK)) {
				re.set(true);
			}
		};

		toRepair.getTags().forEach(compareTag);
		return re.get();
	}
}
