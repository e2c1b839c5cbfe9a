/*
 * Defines a Forge config spec with spawn settings for four royal mobs, grouped under a Spawning
 * section with one subsection per mob. The static block defines every value in order and then
 * builds the spec into SPEC, so each public ConfigValue field is tied to one key in that spec.
 * loadConfig binds a spec to a file on disk, and after it runs, values read through the fields
 * come from that file. Weights accept 0 and above, group counts 1 and above, and the Enderman End
 * chance 0 to 100.
 */
package com.lanvelin.royalvariations.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;

public class RVConfig {
    /**
     * Shared builder: push and pop open and close nested sections, so every define between them
     * lands inside the current path.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    static {
        // Opens the outer section, whose matching pop follows the last mob block, so a key's full
        // path runs Spawning, then Royal Zombie, then royalZombieSpawnWeight.
        BUILDER.push("Spawning");

        BUILDER.push("Royal Zombie");
        // A weight may be 0 while group counts start at 1, and a value outside its range fails the
        // spec's validation.
        RoyalZombieSpawnWeight = BUILDER.comment("Spawn Weight for Royal Zombie, set to 0 to disable spawn, Default: 9").defineInRange("royalZombieSpawnWeight", 9, 0, Integer.MAX_VALUE);
        RoyalZombieSpawnMinCount = BUILDER.comment("Spawn minimum group count for Royal Zombie, Default: 1").defineInRange("royalZombieSpawnMinCount", 1, 1, Integer.MAX_VALUE);
        RoyalZombieSpawnMaxCount = BUILDER.comment("Spawn maximum group count for Royal Zombie, must be equal or higher than min count, Default: 1").defineInRange("royalZombieSpawnMaxCount", 1, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Royal Skeleton");
        RoyalSkeletonSpawnWeight = BUILDER.comment("Spawn Weight for Royal Skeleton, set to 0 to disable spawn, Default: 9").defineInRange("royalSkeletonSpawnWeight", 9, 0, Integer.MAX_VALUE);
        RoyalSkeletonSpawnMinCount = BUILDER.comment("Spawn minimum group count for Royal Skeleton, Default: 1").defineInRange("royalSkeletonSpawnMinCount", 1, 1, Integer.MAX_VALUE);
        RoyalSkeletonSpawnMaxCount = BUILDER.comment("Spawn maximum group count for Royal Skeleton, must be equal or higher than min count, Default: 1").defineInRange("royalSkeletonSpawnMaxCount", 1, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Royal Creeper");
        RoyalCreeperSpawnWeight = BUILDER.comment("Spawn Weight for Royal Creeper, set to 0 to disable spawn, Default: 9").defineInRange("royalCreeperSpawnWeight", 9, 0, Integer.MAX_VALUE);
        RoyalCreeperSpawnMinCount = BUILDER.comment("Spawn minimum group count for Royal Creeper, Default: 1").defineInRange("royalCreeperSpawnMinCount", 1, 1, Integer.MAX_VALUE);
        RoyalCreeperSpawnMaxCount = BUILDER.comment("Spawn maximum group count for Royal Creeper, must be equal or higher than min count, Default: 1").defineInRange("royalCreeperSpawnMaxCount", 1, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Royal Enderman");
        RoyalEndermanSpawnWeight = BUILDER.comment("Spawn Weight for Royal Enderman, set to 0 to disable spawn, Default: 5").defineInRange("royalEndermanSpawnWeight", 5, 0, Integer.MAX_VALUE);
        RoyalEndermanSpawnMinCount = BUILDER.comment("Spawn minimum group count for Royal Enderman, Default: 1").defineInRange("royalEndermanSpawnMinCount", 1, 1, Integer.MAX_VALUE);
        RoyalEndermanSpawnMaxCount = BUILDER.comment("Spawn maximum group count for Royal Enderman, must be equal or higher than min count, Default: 1").defineInRange("royalEndermanSpawnMaxCount", 1, 1, Integer.MAX_VALUE);
        // This is the only entry with an upper limit (100) as well as a lower limit of 0.
        RoyalEndermanEndSpawnChance = BUILDER.comment("Chance for Royal Enderman to spawn in The End, Default: 5").defineInRange("royalEndermanEndSpawnChance", 5, 0, 100);
        BUILDER.pop();

        BUILDER.pop();

        // Build must come after the final pop and every define, and defines added to BUILDER after
        // this call are not part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * These blank finals are assigned in the static block above, which Java allows before their
     * textual declaration.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalZombieSpawnWeight;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalZombieSpawnMinCount;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalZombieSpawnMaxCount;

    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalSkeletonSpawnWeight;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalSkeletonSpawnMinCount;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalSkeletonSpawnMaxCount;

    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalCreeperSpawnWeight;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalCreeperSpawnMinCount;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalCreeperSpawnMaxCount;

    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalEndermanSpawnWeight;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalEndermanSpawnMinCount;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalEndermanSpawnMaxCount;
    public static final ForgeConfigSpec.ConfigValue<Integer> RoyalEndermanEndSpawnChance;


    /**
     * Binds the given spec to a night-config file at path.
     */
    public static void loadConfig(ForgeConfigSpec config, String path) {
        // sync makes access synchronized, autosave writes changes back to disk, and REPLACE
        // overwrites the whole file on each save.
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path))
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        // Loading must come before setConfig so the spec sees the values already on disk rather
        // than an empty config.
        file.load();
        // After this call the ConfigValue fields that belong to config read from this file.
        config.setConfig(file);
    }

}
