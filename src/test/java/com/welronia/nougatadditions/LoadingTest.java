/*
 * Checks what loading the mod sets up. The items must appear in the item registry in the order
 * they are declared, and the creative tab must be registered under the mod's id. The container's
 * common config must be Config.SPEC. The tab must carry its title, use the coin as its icon, and
 * list 12 items in order. The mods screen must get a configuration screen built for this mod's
 * container.
 */
package com.welronia.nougatadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class LoadingTest extends TestGame {
    // in the order of the creative tab, which leaves the rocket boost out
    static final List<String> ITEMS = List.of("tool_repair_kit", "weapon_repair_kit", "armor_repair_kit", "bow_repair_kit", "repair_kit_box", "copper_bolt",
            "empty_blaze_upgrade_template", "coal_dust", "nougat_coin", "soulless_soul_anchor", "soul_anchor", "tool_damager", "rocket_boost");

    @Test
    void loadingFillsTheRegistersAndRegistersTheConfig() {
        // The filter keeps only this mod's ids, and the expected list fixes their order as well as
        // their names.
        assertEquals(ITEMS, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(NougatAdditions.MODID)).map(ResourceLocation::path).toList());
        assertSame(NougatAdditions.REPAIR_TOOLS.get(), Registries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(NougatAdditions.MODID, "nougatadditions")));
        assertSame(Config.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void creativeTabListsTheItemsUnderItsTitle() {
        CreativeModeTab tab = NougatAdditions.REPAIR_TOOLS.get();
        assertEquals("Nougat Additions", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.NOUGAT_COIN.get()));
        // Only 12 of the 13 names are listed: the loop compares them position by position, so
        // rocket_boost, last in ITEMS, is the one left out.
        assertEquals(12, tab.getDisplayItems().size());
        for (int i = 0; i < 12; i++) {
            assertTrue(tab.getDisplayItems().get(i).is(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(NougatAdditions.MODID, ITEMS.get(i)))), ITEMS.get(i));
        }
    }

    @Test
    void modsScreenGetsTheConfigurationScreenOfThisMod() {
        IConfigScreenFactory factory = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // A null parent screen is passed; the check needs only the screen's mod field.
        assertSame(CONTAINER, ((ConfigurationScreen) factory.createScreen(CONTAINER, null)).mod);
    }
}
