/*
 * Tests what the items do on a fake level with one player, Steve, whose hands the tests set
 * directly. use puts a stack in the main hand and a damaged item in the off hand, calls the item's
 * use, and returns the off-hand stack, so a repair or damage shows in its damage value. At class
 * load it registers an entity type and a block under Luminous Nether and Create ids. The deployer
 * test adds Create to the mod list and takes it out again. The repair kits, tool damager, rocket
 * boost and soulless soul anchor are each checked, including the cases that must change nothing.
 */
package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

class ItemsTest extends TestGame {
    static final EntityType<LivingEntity> REVENANT_SKELETON = new EntityType<>();
    static final Block DEPLOYER = new Block();

    static {
        // as Luminous Nether and Create register them
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("luminous_nether", "revenant_skeleton"), REVENANT_SKELETON);
        BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("create", "deployer"), DEPLOYER);
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh level and
     * player, while the static registrations above run only once.
     */
    final Level level = new Level(false);
    final Player player = new Player(level, new GameProfile(UUID.randomUUID(), "Steve"));

    // right-click with the item in the main hand; gives back the off-hand stack
    ItemStack use(DeferredItem<?> item, ItemStack inHand, Item offHand, int damage) {
        player.mainHand = inHand;
        player.offHand = new ItemStack(offHand);
        player.offHand.setDamageValue(damage);
        // The return value is ignored here; the tests read the results off the stacks.
        item.get().use(level, player, InteractionHand.MAIN_HAND);
        return player.offHand;
    }

    @Test
    void repairKitRepairsTheOffHandFromItsOwnDurability() {
        ItemStack kit = ModItems.TOOL_REPAIR_KIT.toStack();
        assertEquals(10000, kit.getMaxDamage());
        // A new tool kit has 10000 durability, and repairing a pickaxe with 500 damage costs the
        // kit 500, one point of kit durability per point repaired.
        assertEquals(0, use(ModItems.TOOL_REPAIR_KIT, kit, Items.DIAMOND_PICKAXE, 500).getDamageValue());
        assertEquals(500, kit.getDamageValue());
        // right-clicking a block does the same
        player.offHand.setDamageValue(300);
        // A click on a block repairs another 300 from the same kit, so its damage goes to 500 +
        // 300 = 800.
        ModItems.TOOL_REPAIR_KIT.get().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0)));
        assertEquals(0, player.offHand.getDamageValue());
        assertEquals(800, kit.getDamageValue());
    }

    @Test
    void eachKitRepairsItsOwnTypes() {
        // Each kit gets a fresh stack for each listed item, which starts at 20 damage; the armour
        // kit also covers shields, and the bow kit covers the brush and the rods.
        Map.of(ModItems.TOOL_REPAIR_KIT, List.of(Items.SHEARS), ModItems.WEAPON_REPAIR_KIT, List.of(Items.DIAMOND_SWORD),
                ModItems.ARMOR_REPAIR_KIT, List.of(Items.DIAMOND_CHESTPLATE, Items.SHIELD),
                ModItems.BOW_REPAIR_KIT, List.of(Items.BOW, Items.BRUSH, Items.FISHING_ROD, Items.CARROT_ON_A_STICK, Items.WARPED_FUNGUS_ON_A_STICK))
                .forEach((kit, items) -> items.forEach(item -> assertEquals(0, use(kit, kit.toStack(), item, 20).getDamageValue(), kit.getId() + " on " + item)));
    }

    @Test
    void kitRunningOutSpendsAllItHasAndBreaks() {
        ItemStack kit = ModItems.WEAPON_REPAIR_KIT.toStack();
        // The kit has 100 durability left and the sword has 250 damage: it spends all 100, the
        // sword drops to 250 - 100 = 150, and the kit breaks, leaving an empty stack.
        kit.setDamageValue(kit.getMaxDamage() - 100);
        assertEquals(150, use(ModItems.WEAPON_REPAIR_KIT, kit, Items.DIAMOND_SWORD, 250).getDamageValue());
        assertTrue(kit.isEmpty());
    }

    @Test
    void wrongTypeEmptyOffHandOrTheKitItselfChangeNothing() {
        ItemStack kit = ModItems.TOOL_REPAIR_KIT.toStack();
        // A tool kit does not repair a sword.
        assertEquals(50, use(ModItems.TOOL_REPAIR_KIT, kit, Items.DIAMOND_SWORD, 50).getDamageValue());
        kit.setDamageValue(40);
        // First an empty off hand, then the kit itself in the off hand; the kit's damage of 40
        // must stay as it is in both cases.
        for (ItemStack offHand : List.of(ItemStack.EMPTY, kit)) {
            player.offHand = offHand;
            ModItems.TOOL_REPAIR_KIT.get().use(level, player, InteractionHand.MAIN_HAND);
        }
        assertEquals(40, kit.getDamageValue());
    }

    @Test
    void kitRepairsTheDeployersItemOnlyWithCreateLoaded() {
        BlockPos pos = new BlockPos(3, 64, 0);
        Player deployer = new Player(level, new GameProfile(UUID.randomUUID(), "Deployer"));
        deployer.mainHand = new ItemStack(Items.DIAMOND_SWORD);
        deployer.mainHand.setDamageValue(200);
        level.blocks.put(pos, DEPLOYER.defaultBlockState());
        level.blockEntities.put(pos, new DeployerBlockEntity(deployer));
        player.mainHand = ModItems.WEAPON_REPAIR_KIT.toStack();
        UseOnContext click = new UseOnContext(player, InteractionHand.MAIN_HAND, pos);
        // Without Create in the mod list, the deployer's sword stays at 200 damage.
        ModItems.WEAPON_REPAIR_KIT.get().useOn(click);
        assertEquals(200, deployer.mainHand.getDamageValue());

        // Both ids are added only for this click and removed right after, so later tests see the
        // mod list as it was.
        ModList.get().modIds.addAll(List.of("create", "ponderjs"));
        ModItems.WEAPON_REPAIR_KIT.get().useOn(click);
        ModList.get().modIds.removeAll(List.of("create", "ponderjs"));
        assertEquals(0, deployer.mainHand.getDamageValue());
        // The kit in the clicking player's hand pays the 200 points repaired on the deployer's
        // sword.
        assertEquals(200, player.mainHand.getDamageValue());
    }

    @Test
    void toolDamagerDamagesTheOffHand() {
        // The tool damager gives a fresh pickaxe 100 damage.
        assertEquals(100, use(ModItems.TOOL_DAMAGER, ModItems.TOOL_DAMAGER.toStack(), Items.DIAMOND_PICKAXE, 0).getDamageValue());
    }

    @Test
    void rocketBoostPushesAlongTheLookOnlyWhileGliding() {
        player.lookAngle = new Vec3(0, 0.5, -1);
        use(ModItems.ROCKET_BOOST, ModItems.ROCKET_BOOST.toStack(), Items.BOW, 0);
        // Not gliding, so the player does not move.
        assertEquals(0, player.deltaMovement.z);
        player.fallFlying = true;
        use(ModItems.ROCKET_BOOST, ModItems.ROCKET_BOOST.toStack(), Items.BOW, 0);
        // While gliding, from a standstill, the look (0, 0.5, -1) times 1.5 gives the new velocity
        // (0, 0.75, -1.5).
        assertEquals(List.of(0.0, 0.75, -1.5), List.of(player.deltaMovement.x, player.deltaMovement.y, player.deltaMovement.z));
        player.offHand = ModItems.ROCKET_BOOST.toStack();
        // Used from the off hand, the result holds the very same off-hand stack.
        assertSame(player.offHand, ModItems.ROCKET_BOOST.get().use(level, player, InteractionHand.OFF_HAND).getObject());
    }

    // right-click on the entity with two soulless soul anchors; gives back what is left of them
    static int anchorsLeft(Player user, LivingEntity target) {
        // Two anchors, so a used one shows as a count of 1 while the stack is not empty.
        ItemStack anchors = new ItemStack(ModItems.SOULLESS_SOUL_ANCHOR.get(), 2);
        // The target is added to the level first, so the tests can check whether it was removed.
        user.level().addFreshEntity(target);
        ModItems.SOULLESS_SOUL_ANCHOR.get().interactLivingEntity(anchors, user, target, InteractionHand.MAIN_HAND);
        return anchors.getCount();
    }

    @Test
    void soullessSoulAnchorTakesTheSoulOfARevenantSkeleton() {
        // One anchor is used up, the skeleton is gone from the level, and a soul anchor is in the
        // first inventory slot.
        assertEquals(1, anchorsLeft(player, new LivingEntity(REVENANT_SKELETON, level)));
        assertTrue(level.entities.isEmpty());
        assertTrue(player.getInventory().items.get(0).is(ModItems.SOUL_ANCHOR.get()));
    }

    @Test
    void soullessSoulAnchorLeavesOtherEntitiesAndTheClientAloneAndDropsIntoAFullInventory() {
        // Any other entity type keeps both anchors.
        assertEquals(2, anchorsLeft(player, new LivingEntity(new EntityType<>(), level)));
        Level client = new Level(true);
        // On a client level nothing happens: both anchors are kept and the skeleton stays.
        assertEquals(2, anchorsLeft(new Player(client, player.getGameProfile()), new LivingEntity(REVENANT_SKELETON, client)));
        assertEquals(1, client.entities.size());

        // With every slot full, the soul anchor drops as an item entity. The unrelated entity from
        // the first call stays at index 0, the skeleton is removed, so the drop lands at index 1.
        Collections.fill(player.getInventory().items, ModItems.NOUGAT_COIN.toStack());
        anchorsLeft(player, new LivingEntity(REVENANT_SKELETON, level));
        assertEquals(2, level.entities.size());
        assertTrue(((ItemEntity) level.entities.get(1)).getItem().is(ModItems.SOUL_ANCHOR.get()));
    }
}
