/*
 * Limits the shared repair kit to weapons. An item qualifies if it carries the swords or axes tag,
 * or the mace or trident enchantable tag.
 */
package com.welronia.nougatadditions.items;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WeaponRepairKit extends RepairKit {

	public WeaponRepairKit(Properties properties) {
		super(properties);
	}

	@Override
	public boolean testType(ItemStack toRepair) {
        AtomicBoolean re = new AtomicBoolean(false);
		Consumer<TagKey<Item>> compareTag = (s)->{
			String type = s.location().toString();
			// A single matching tag is enough; further tags can set the flag again but never clear
			// it.
			if (type.equals("minecraft:swords") || type.equals("minecraft:enchantable/mace") ||
					type.equals("minecraft:enchantable/trident") || type.equals("minecraft:axes")) {
				re.set(true);
			}
		};

		toRepair.getTags().forEach(compareTag);
		return re.get();
    }

}
