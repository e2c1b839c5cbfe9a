/*
 * Drives RVEvents' listeners by building scenes in the TestHost level, ticking it and reading the
 * outcome. It checks mob targets and effects once victim or gaze effects are applied, item counts
 * left on the ground after kills, targets kept or dropped, and whether a royal enderman's
 * finalize-spawn call passes. Drop and spawn checks run hundreds of trials and accept a window
 * around the expected count. The spawn tests load a rewritten config, and defaults() reloads after
 * every test so that a chance set by one test does not reach the next.
 */
package com.lanvelin.royalvariations.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.config.RVConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RVEvents' listeners, reached through the events the host posts in a ticked world. */
class EventsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets the level TestHost.level()
     * returns at construction; every helper below reads this field.
     */
    private final ServerLevel level = TestHost.level();

    /**
     * JUnit supplies a fresh directory per test; the TOML written by naturalEndSpawns and the path
     * read by defaults() both live here.
     */
    @TempDir
    Path dir;

    @AfterEach
    void defaults() {
        // Runs after every test and reloads RVConfig from a path in dir that nothing writes, so
        // the spawn chance loaded by naturalEndSpawns is replaced before the next test starts.
        RVConfig.loadConfig(RVConfig.SPEC, dir.resolve("defaults.toml").toString());
    }

    private long dropped(Item item) {
        // Counts item entities anywhere in the level whose stack matches item through m_150930_;
        // stack sizes are not summed, so each ground entity counts once whatever its count.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().m_150930_(item)).count();
    }

    private Villager victim(double x, double z) {
        // Places a villager on the ground carrying CHOSEN_VICTIM for 400 ticks at amplifier 1;
        // both the targeting tests and the range tests build victims this way.
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, x, 0, z);
        villager.m_7292_(new MobEffectInstance(RVEffects.CHOSEN_VICTIM.get(), 400, 1));
        return villager;
    }

    // Victim and gaze targeting

    @Test
    void undeadTurnOnChosenVictimsAndRushEndermenOnGazedOnes() {
        // Zombie and victim stand 10 blocks apart, and so do the enderman and the gazed villager,
        // all inside the 16-block reach the next test probes; the cross distances between the two
        // pairs are about 22 blocks.
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 0.5);
        Villager victim = victim(10.5, 0.5);
        EnderMan enderman = TestHost.spawn(level, EntityType.f_20566_, 0.5, 0, 20.5);
        Villager gazed = TestHost.spawn(level, EntityType.VILLAGER, 10.5, 0, 20.5);
        gazed.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        // One tick must be enough for the zombie to take the victim, and the UNDEAD_RUSH it then
        // carries must read 1 through m_19564_.
        TestHost.tick(level, 1);
        assertSame(victim, zombie.m_5448_());
        assertEquals(1, zombie.m_21124_(RVEffects.UNDEAD_RUSH.get()).m_19564_());
        // The enderman gets 100 more ticks before its target is checked.
        TestHost.tick(level, 100);
        assertSame(gazed, enderman.m_5448_());
    }

    @Test
    void victimsAndGazedBeyondSixteenBlocksOrMonsterVictimsOrLivingHuntersAreIgnored() {
        // Each case is set apart so that only its own pair could match: a victim 17 blocks from
        // the zombie, one past 16; a skeleton as a monster victim 10 blocks away; an iron golem 5
        // blocks from a villager victim; and an enderman 17 blocks from a gazed villager. After
        // 100 ticks none of the three hunters may hold a target.
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 0.5);
        victim(17.5, 0.5);
        Skeleton monster = TestHost.spawn(level, EntityType.SKELETON, 0.5, 0, 10.5);
        monster.m_7292_(new MobEffectInstance(RVEffects.CHOSEN_VICTIM.get(), 400));
        IronGolem golem = TestHost.spawn(level, EntityType.IRON_GOLEM, 30.5, 0, 0.5);
        victim(35.5, 0.5);
        EnderMan enderman = TestHost.spawn(level, EntityType.f_20566_, 60.5, 0, 0.5);
        Villager gazed = TestHost.spawn(level, EntityType.VILLAGER, 77.5, 0, 0.5);
        gazed.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        TestHost.tick(level, 100);
        assertNull(zombie.m_5448_());
        assertNull(golem.m_5448_());
        assertNull(enderman.m_5448_());
    }

    // Drops

    @Test
    void zombiesInRoyalKnightHelmetsDropFragmentsOneTimeInTen() {
        // A fixed seed makes the 500 trials repeatable; at one in ten about 50 fragments are
        // expected, and any count strictly between 25 and 75 passes.
        level.f_46441_.setSeed(27);
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        for (int i = 0; i < 500; i++) {
            Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 0, 0.5);
            zombie.m_8061_(EquipmentSlot.HEAD, new ItemStack(RVItems.ROYAL_KNIGHT_HELMET.get()));
            // 100 damage credited to the player kills each zombie, so the drop listener runs with
            // a player as the killer.
            zombie.m_6469_(level.m_269111_().playerAttack(player), 100);
        }
        long drops = dropped(RVItems.ROYAL_ARMOR_FRAGMENTS.get());
        assertTrue(drops > 25 && drops < 75, drops + " of 500");
    }

    @Test
    void lootingAddsAPointPerLevelAndBareHeadedZombiesDropNone() {
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        ItemStack sword = new ItemStack(Items.f_42386_);
        // Looting 90 on top of the one-in-ten base, at a point per level, gives 10 + 90 = 100
        // percent, so each of the 20 helmeted zombies must drop exactly one fragment.
        sword.m_41663_(Enchantments.LOOTING, 90);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        for (int i = 0; i < 20; i++) {
            Zombie royal = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 0, 0.5);
            royal.m_8061_(EquipmentSlot.HEAD, new ItemStack(RVItems.ROYAL_KNIGHT_HELMET.get()));
            royal.m_6469_(level.m_269111_().playerAttack(player), 100);
            // A bare-headed zombie is killed the same way each round; the total staying at 20
            // shows these add no fragments.
            TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 0, 0.5).m_6469_(level.m_269111_().playerAttack(player), 100);
        }
        assertEquals(20, dropped(RVItems.ROYAL_ARMOR_FRAGMENTS.get()));
    }

    @Test
    void aPoweredRoyalCreepersKillsDropOneHeadInAll() {
        // An unpowered royal creeper 30 blocks from where lightning strikes later kills a zombie,
        // and no f_42681_ item may be left.
        RoyalCreeper plain = TestHost.spawn(level, RVEntityType.ROYAL_CREEPER.get(), 30.5, 0, 0.5);
        TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 5.5).m_6469_(level.m_269111_().m_269036_(plain, plain), 100);
        assertEquals(0, dropped(Items.f_42681_));

        RoyalCreeper powered = TestHost.spawn(level, RVEntityType.ROYAL_CREEPER.get(), 0.5, 0, 0.5);
        LightningBolt bolt = new LightningBolt(level);
        // Lightning is placed on the second creeper, and after one tick its m_7090_ must read true
        // before its kills are counted.
        bolt.m_6034_(0.5, 0, 0.5);
        level.m_7967_(bolt);
        TestHost.tick(level, 1);
        assertTrue(powered.m_7090_());
        Skeleton skeleton = TestHost.spawn(level, EntityType.SKELETON, 0.5, 0, 8.5);
        // The powered creeper kills a skeleton, a zombie and a creeper; together they must leave
        // one f_42678_ and no f_42681_ or f_42682_, so the three kills give one drop in all.
        skeleton.m_6469_(level.m_269111_().m_269036_(powered, powered), 100);
        TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 8.5).m_6469_(level.m_269111_().m_269036_(powered, powered), 100);
        TestHost.spawn(level, EntityType.CREEPER, 0.5, 0, 8.5).m_6469_(level.m_269111_().m_269036_(powered, powered), 100);
        assertEquals(1, dropped(Items.f_42678_));
        assertEquals(0, dropped(Items.f_42681_) + dropped(Items.f_42682_));
    }

    // Targets

    @Test
    void ironGolemsNeverTurnOnRoyalCreepersAndSkeletonsDropDeadTargets() {
        IronGolem golem = TestHost.spawn(level, EntityType.IRON_GOLEM, 0.5, 0, 0.5);
        RoyalCreeper creeper = TestHost.spawn(level, RVEntityType.ROYAL_CREEPER.get(), 30.5, 0, 0.5);
        TestHost.tick(level, 1);
        // The golem is hit for 1 by a royal creeper and then given 20 ticks, yet it must still
        // hold no target.
        golem.m_6469_(level.m_269111_().mobAttack(creeper), 1);
        TestHost.tick(level, 20);
        assertNull(golem.m_5448_());

        Skeleton skeleton = TestHost.spawn(level, EntityType.SKELETON, 60.5, 0, 0.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 60.5, 0, 5.5);
        // The skeleton is given the villager through m_6710_ and holds it after a tick; once 100
        // fall damage kills the villager, one tick must clear the skeleton's target.
        skeleton.m_6710_(villager);
        TestHost.tick(level, 1);
        assertSame(villager, skeleton.m_5448_());
        villager.m_6469_(level.m_269111_().fall(), 100);
        TestHost.tick(level, 1);
        assertNull(skeleton.m_5448_());
    }

    // End spawns

    private boolean spawns(ServerLevel in, MobSpawnType type) {
        // Creates a royal enderman in the given level without spawning it and runs Forge's
        // finalize-spawn hook for the given spawn type, with no spawn data or tag; a true result
        // counts as a pass.
        Mob enderman = RVEntityType.ROYAL_ENDERMAN.get().create(in);
        return ForgeEventFactory.onFinalizeSpawn(enderman, in, in.m_6436_(enderman.m_20183_()), type, null, null);
    }

    private int naturalEndSpawns(int chance) throws Exception {
        // Writes a TOML with only royalEndermanEndSpawnChance under its quoted section and loads
        // it before the trials.
        Files.writeString(dir.resolve("chance.toml"), "[Spawning.\"Royal Enderman\"]\nroyalEndermanEndSpawnChance = " + chance + "\n");
        RVConfig.loadConfig(RVConfig.SPEC, dir.resolve("chance.toml").toString());
        // Runs 400 finalize calls in a level built from Level.f_46430_, alternating NATURAL and
        // CHUNK_GENERATION so that each type gets 200, and returns how many passed.
        ServerLevel end = new ServerLevel(Level.f_46430_);
        int passed = 0;
        for (int i = 0; i < 400; i++) {
            passed += spawns(end, i % 2 == 0 ? MobSpawnType.NATURAL : MobSpawnType.CHUNK_GENERATION) ? 1 : 0;
        }
        return passed;
    }

    @Test
    void royalEndermenSpawnNaturallyInTheEndOnlyWithinTheConfiguredChance() throws Exception {
        // A chance of 25 over 400 trials expects 100 passes; the window from 60 to 140 absorbs the
        // random spread.
        int passed = naturalEndSpawns(25);
        assertTrue(passed > 60 && passed < 140, passed + " of 400");
    }

    @Test
    void aChanceOf100LetsAllThrough0NoneButOtherSpawnTypesAndDimensionsAlwaysPass() throws Exception {
        // A chance of 100 must pass all 400 and a chance of 0 none. After that, a spawn-egg spawn
        // in that level and a natural spawn in the plain test level must both pass.
        assertEquals(400, naturalEndSpawns(100));
        assertEquals(0, naturalEndSpawns(0));
        ServerLevel end = new ServerLevel(Level.f_46430_);
        assertTrue(spawns(end, MobSpawnType.SPAWN_EGG));
        assertTrue(spawns(level, MobSpawnType.NATURAL));
    }
}
