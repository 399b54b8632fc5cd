package com.welronia.nougatadditions;

import net.neoforged.neoforge.common.ModConfigSpec;

// The common config: nothing in the mod reads a value from it yet, so it defines none
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Built from a builder given no entries, so the spec holds no values.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
