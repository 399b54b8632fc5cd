/*
 * Sets up the mod on load. The constructor attaches ModItems.ITEMS, this class's block and item
 * registers, and the creative tab register to the mod event bus; it also subscribes this instance
 * to the game event bus and registers the common config spec. The one creative tab is built from a
 * supplier, so its icon and item list call ModItems getters only when the game builds the tab,
 * after item registration has filled them. The commonSetup, addCreative and onServerStarting
 * listeners are wired up but have empty bodies.
 */
package com.welronia.nougatadditions;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(NougatAdditions.MODID)
public class NougatAdditions {
    public static final String MODID = "nougatadditions";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Registered as nougatadditions:nougatadditions. The title key itemGroup.nougatadditions needs
     * a translation entry, and withTabsBefore(COMBAT) places this tab after the vanilla combat
     * tab.
     */
    @SuppressWarnings("deprecation")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REPAIR_TOOLS = CREATIVE_MODE_TABS.register("nougatadditions", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.nougatadditions"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.NOUGAT_COIN.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted here. Each get() resolves
                // a deferred holder, which is only bound after item registration; that is why
                // these calls sit inside the displayItems callback.
                output.accept(ModItems.TOOL_REPAIR_KIT.get());
                output.accept(ModItems.WEAPON_REPAIR_KIT.get());
                output.accept(ModItems.ARMOR_REPAIR_KIT.get());
                output.accept(ModItems.BOW_REPAIR_KIT.get());
                output.accept(ModItems.REPAIR_KIT_BOX.get());
                output.accept(ModItems.COPPER_BOLT.get());
                output.accept(ModItems.EMPTY_BLAZE_UPGRADE_TEMPLATE.get());
                output.accept(ModItems.COAL_DUST.get());
                output.accept(ModItems.NOUGAT_COIN.get());

                output.accept(ModItems.SOULLESS_SOUL_ANCHOR.get());
                output.accept(ModItems.SOUL_ANCHOR.get());

                output.accept(ModItems.TOOL_DAMAGER.get());
            }).build());

    public NougatAdditions(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // ModItems.ITEMS is a separate register from this class's ITEMS. Each register must be
        // attached to the bus, or its entries are never registered.
        ModItems.ITEMS.register(modEventBus);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        // Register this instance for server and other game events
        NeoForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

}
