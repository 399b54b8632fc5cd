// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	public final List<Component> messages = new ArrayList<>();
	public ItemStack mainHand = ItemStack.EMPTY;
	public ItemStack offHand = ItemStack.EMPTY;
	public boolean fallFlying;
	/**
	 * Set directly; Minecraft computes it from rotation.
	 */
	public Vec3 lookAngle = new Vec3(0, 0, 1);
	public Vec3 deltaMovement = new Vec3(0, 0, 0);
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Spawns the item at the feet, motionless and unowned; Minecraft throws it from near eye
	 * height along the look.
	 */
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		ItemEntity item = new ItemEntity(level, position.x, position.y, position.z, stack);
		level.addFreshEntity(item);
		return item;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public ItemStack getOffhandItem() {
		return offHand;
	}

	public boolean isFallFlying() {
		return fallFlying;
	}

	public Vec3 getLookAngle() {
		return lookAngle;
	}

	public void push(double x, double y, double z) {
		deltaMovement = new Vec3(deltaMovement.x + x, deltaMovement.y + y, deltaMovement.z + z);
	}
}
