// Stand-in for Create's DeployerBlockEntity.
package com.simibubi.create.content.kinetics.deployer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DeployerBlockEntity extends BlockEntity {
	private final Player player;

	public DeployerBlockEntity(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
