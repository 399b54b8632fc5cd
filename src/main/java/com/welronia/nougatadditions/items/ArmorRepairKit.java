/*
 * Limits the shared repair kit to armor. An item qualifies if it carries a head, chest, leg or
 * foot armor tag, or is a shield.
 */
package com.welronia.nougatadditions.items;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ArmorRepairKit extends RepairKit{

	public ArmorRepairKit(Properties properties) {
		super(properties);
	}

	@Override
	public boolean testType(ItemStack toRepair) {
		// AtomicBoolean lets the lambda set a flag that it could not assign as a plain local
		// variable.
		AtomicBoolean re = new AtomicBoolean(false);
		Consumer<TagKey<Item>> compareTag = (s)->{
			String type = s.location().toString();
			// The lambda runs once per tag, so the shield test only passes for a shield that has
			// at least one tag.
			if (type.equals("minecraft:head_armor") || type.equals("minecraft:chest_armor") ||
					type.equals("minecraft:leg_armor") || type.equals("minecraft:foot_armor") ||
					toRepair.is(Items.SHIELD)) {
				re.set(true);
			}
		};

		toRepair.getTags().forEach(compareTag);
		return re.get();
	}
}
