/*
 * Declares all thirteen items of the mod in one deferred register under the mod's id. Each
 * register call stores only a name and a factory, so no item object exists until registration runs
 * and calls the factories. The four repair kits get classes of their own and a maximum durability
 * taken from the Durability values. The soulless soul anchor, tool damager and rocket boost also
 * have classes of their own, and the rest are plain items with default properties. Other code
 * reaches an item through its DeferredItem handle with get() or toStack(), which only works after
 * registration.
 */
package com.welronia.nougatadditions;

import com.welronia.nougatadditions.config.Durability;
import com.welronia.nougatadditions.hardcore.SoullessSoulAnchor;
import com.welronia.nougatadditions.items.ArmorRepairKit;
import com.welronia.nougatadditions.items.BowRepairKit;
import com.welronia.nougatadditions.items.DamageTool;
import com.welronia.nougatadditions.items.RocketBoost;
import com.welronia.nougatadditions.items.ToolRepairKit;
import com.welronia.nougatadditions.items.WeaponRepairKit;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every entry lands in the item registry under the NougatAdditions.MODID namespace, and
     * LoadingTest expects them in the order they are declared here.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(NougatAdditions.MODID);

    // the kits take their maximum durability from config/nougatadditions/durability.json
    public static final DeferredItem<ToolRepairKit> TOOL_REPAIR_KIT = ITEMS.register("tool_repair_kit", () -> new ToolRepairKit(new Item.Properties().durability(Durability.TOOL_REPAIR_KIT)));
    /**
     * Each Durability field is read inside its factory, so the value that counts is the one held
     * when registration calls it; the tool kit's default of 10000 is what ItemsTest and
     * ConsoleTest expect.
     */
    public static final DeferredItem<WeaponRepairKit> WEAPON_REPAIR_KIT = ITEMS.register("weapon_repair_kit", () -> new WeaponRepairKit(new Item.Properties().durability(Durability.WEAPON_REPAIR_KIT)));
    public static final DeferredItem<ArmorRepairKit> ARMOR_REPAIR_KIT = ITEMS.register("armor_repair_kit", () -> new ArmorRepairKit(new Item.Properties().durability(Durability.ARMOR_REPAIR_KIT)));
    public static final DeferredItem<BowRepairKit> BOW_REPAIR_KIT = ITEMS.register("bow_repair_kit", () -> new BowRepairKit(new Item.Properties().durability(Durability.BOW_REPAIR_KIT)));

    public static final DeferredItem<Item> REPAIR_KIT_BOX = ITEMS.register("repair_kit_box", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> COPPER_BOLT = ITEMS.register("copper_bolt", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> EMPTY_BLAZE_UPGRADE_TEMPLATE = ITEMS.register("empty_blaze_upgrade_template", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> COAL_DUST = ITEMS.register("coal_dust", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> NOUGAT_COIN = ITEMS.register("nougat_coin", () -> new Item(new Item.Properties()));

    /**
     * As ItemsTest shows, using one on a revenant skeleton uses up one anchor and gives back a
     * SOUL_ANCHOR.
     */
    public static final DeferredItem<SoullessSoulAnchor> SOULLESS_SOUL_ANCHOR = ITEMS.register("soulless_soul_anchor", () -> new SoullessSoulAnchor(new Item.Properties()));
    public static final DeferredItem<Item> SOUL_ANCHOR = ITEMS.register("soul_anchor", () -> new Item(new Item.Properties()));

    public static final DeferredItem<DamageTool> TOOL_DAMAGER = ITEMS.register("tool_damager", () -> new DamageTool(new Item.Properties()));
    public static final DeferredItem<RocketBoost> ROCKET_BOOST = ITEMS.register("rocket_boost", () -> new RocketBoost(new Item.Properties()));
}
