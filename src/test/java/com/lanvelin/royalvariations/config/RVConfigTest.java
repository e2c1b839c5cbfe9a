/*
 * Checks how RVConfig.loadConfig reads and writes the mod's TOML file; load() loads the spec from
 * a path and then parses the same file back, so the saved keys and comments can be checked. A
 * missing file gets every spawn key written at its default, with a comment naming that default.
 * Out-of-range values are replaced by the nearest bound in both the file and the live values, here
 * -3 becoming 0 and 250 becoming 100.
 */
package com.lanvelin.royalvariations.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RVConfigTest {
    @TempDir
    Path dir;

    private CommentedConfig load(Path file) {
        RVConfig.loadConfig(RVConfig.SPEC, file.toString());
        // The parse reads the file that loadConfig has just saved, so it sees the corrected values
        // rather than those the test wrote.
        return new TomlParser().parse(file, (path, config) -> false);
    }

    @Test
    void writesEveryKeyWithItsDefault() {
        CommentedConfig saved = load(dir.resolve("royalvariations.toml"));
        for (String mob : new String[]{"Zombie", "Skeleton", "Creeper", "Enderman"}) {
            // This builds paths such as "Spawning.Royal Zombie.royalZombieSpawnWeight"; the
            // section name holds a space, which is why the test TOML quotes it.
            String section = "Spawning.Royal " + mob + ".royal" + mob;
            assertEquals(mob.equals("Enderman") ? 5 : 9, (int) saved.getInt(section + "SpawnWeight"));
            assertEquals(1, (int) saved.getInt(section + "SpawnMinCount"));
            assertEquals(1, (int) saved.getInt(section + "SpawnMaxCount"));
        }
        assertEquals(5, (int) saved.getInt("Spawning.Royal Enderman.royalEndermanEndSpawnChance"));
        assertTrue(saved.getComment("Spawning.Royal Zombie.royalZombieSpawnWeight").contains("Default: 9"));
    }

    @Test
    void correctsOutOfRangeValuesAndSavesThem() throws Exception {
        Path file = dir.resolve("royalvariations.toml");
        // The weight of -3 is below its range, the min count of 4 is valid, and 250 is above the
        // enderman chance's range.
        Files.writeString(file, "[Spawning.\"Royal Zombie\"]\nroyalZombieSpawnWeight = -3\nroyalZombieSpawnMinCount = 4\n"
                + "[Spawning.\"Royal Enderman\"]\nroyalEndermanEndSpawnChance = 250\n");
        CommentedConfig saved = load(file);
        assertEquals(0, (int) saved.getInt("Spawning.Royal Zombie.royalZombieSpawnWeight"));
        assertEquals(100, (int) saved.getInt("Spawning.Royal Enderman.royalEndermanEndSpawnChance"));
        assertEquals(0, RVConfig.RoyalZombieSpawnWeight.get());
        // A valid value is kept as written.
        assertEquals(4, RVConfig.RoyalZombieSpawnMinCount.get());
        assertEquals(100, RVConfig.RoyalEndermanEndSpawnChance.get());
        // Keys absent from the file, such as the skeleton's weight, keep their defaults.
        assertEquals(9, RVConfig.RoyalSkeletonSpawnWeight.get());
    }
}
