// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
	/**
	 * Holds a fresh item here; Minecraft's empty stack is air.
	 */
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public boolean isEmpty() {
		return count <= 0;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public boolean is(Item other) {
		return item == other;
	}

	public Stream<TagKey<Item>> getTags() {
		return item.tags.stream();
	}

	public boolean isRepairable() {
		return item.maxDamage > 0;
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
	}

	public int getMaxDamage() {
		return item.maxDamage;
	}

	// the stack breaks when its damage reaches the maximum
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Takes the full amount, with no Unbreaking check or creative exemption, unlike Minecraft.
		setDamageValue(damage + amount);
		if (isRepairable() && damage >= getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
	}
}
