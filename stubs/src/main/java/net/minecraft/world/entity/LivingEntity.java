// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final EntityType<?> type;

	public LivingEntity(EntityType<?> type, Level level) {
		super(level);
		this.type = type;
	}

	public EntityType<?> getType() {
		return type;
	}
}
