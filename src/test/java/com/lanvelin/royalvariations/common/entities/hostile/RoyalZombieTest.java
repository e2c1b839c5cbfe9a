/*
 * Exercises the royal zombie on a TestHost level. Each test builds a fresh level, places entities
 * at fixed coordinates, advances the world a set number of ticks and then checks effects,
 * equipment, targets and saved fields. Two static helpers are shared by the tests: player adds a
 * server player at ground height, and tickUntil steps one tick at a time until a condition holds
 * or a tick budget runs out. Most timings are asserted as exact tick counts, so changing when the
 * royal zombie acts means updating those numbers alongside it.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.items.RVItems;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.ForgeEventFactory;
import org.junit.jupiter.api.Test;

class RoyalZombieTest {
    /** A naturally spawned royal zombie brings two escorts, knights them and marks what it hits. */
    @Test
    void spawnsEscortsKnightsThemAndMarksWhatItHits() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = player(level, 0.5, 0.5);
        RoyalZombie royal = RVEntityType.ROYAL_ZOMBIE.get().create(level);
        royal.m_6034_(0.5, 0, 6.5);
        // The spawn is finalized through the Forge event path with a natural spawn reason before
        // the zombie joins the level. The two escorts found below are expected to come from this
        // step, not from adding the entity.
        assertTrue(ForgeEventFactory.onFinalizeSpawn(royal, level, level.m_6436_(royal.m_20183_()), MobSpawnType.NATURAL, null, null));
        level.m_7967_(royal);

        assertTrue(royal.m_21023_(MobEffects.f_19606_));
        // The search box is the royal zombie's box grown by 3 on every side, so zombies 2 blocks
        // to either side (x -1.5 and 2.5 around x 0.5) fall inside. The assertion fixes both their
        // positions and their order.
        List<Zombie> escorts = level.m_45976_(Zombie.class, royal.m_20191_().m_82400_(3));
        assertEquals(List.of(-1.5, 2.5), escorts.stream().map(Zombie::m_20185_).toList());

        Zombie escort = escorts.get(0);
        // The test waits up to 100 ticks for the first escort to start flashing. The head slot is
        // still empty 13 ticks later and filled one tick after that, so the gear lands on the 14th
        // tick after flashing begins.
        assertTrue(tickUntil(level, 100, () -> RVCapHelper.isFlashing(escort)));
        TestHost.tick(level, 13);
        assertTrue(escort.m_6844_(EquipmentSlot.HEAD).m_41619_());
        TestHost.tick(level, 1);
        for (Zombie knight : escorts) {
            assertEquals(RVItems.ROYAL_KNIGHT_HELMET.get(), knight.m_6844_(EquipmentSlot.HEAD).m_41720_());
            assertFalse(knight.m_21205_().m_41619_());
            assertTrue(knight.m_21023_(RVEffects.KNIGHTLY_FORTITUDE.get()));
            // Each knighted escort also takes on the player standing 6 blocks from the royal
            // zombie as its target.
            assertEquals(player, knight.m_5448_());
        }

        // Marking is detected by the CHOSEN_VICTIM effect on the player, waited for up to 200
        // ticks. A non-null last attacker confirms the player was actually hurt.
        assertTrue(tickUntil(level, 200, () -> player.m_21023_(RVEffects.CHOSEN_VICTIM.get())));
        assertNotNull(player.getLastHurtByMob());
    }

    /** Knighting waits for the cooldown, keeps what a zombie already holds, and starts a cooldown of 100. */
    @Test
    void knightingWaitsForItsCooldownAndKeepsWhatZombiesHold() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = player(level, 0.5, 45.5);
        RoyalZombie royal = TestHost.spawn(level, RVEntityType.ROYAL_ZOMBIE.get(), 0.5, 0, 5.5);
        Zombie bare = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 0, 5.5);
        Zombie armed = TestHost.spawn(level, EntityType.ZOMBIE, -1.5, 0, 5.5);
        armed.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42416_));
        armed.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42500_));
        // With the cooldown at 3, the three ticks below pass without any flashing and knighting
        // starts on the fourth.
        royal.knightCool = 3;
        royal.m_6710_(player);

        TestHost.tick(level, 3);
        assertFalse(RVCapHelper.isFlashing(bare));
        TestHost.tick(level, 1);
        assertTrue(RVCapHelper.isFlashing(bare));
        // On that tick only the bare zombie flashes. The armed zombie keeps its own head and
        // main-hand items yet still gains fortitude and the target, as checked below.
        assertFalse(RVCapHelper.isFlashing(armed));
        TestHost.tick(level, 14);
        assertEquals(RVItems.ROYAL_KNIGHT_HELMET.get(), bare.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // Either of the two items is accepted as the bare zombie's new weapon.
        assertTrue(List.<Item>of(Items.f_42383_, Items.f_42386_).contains(bare.m_21205_().m_41720_()));
        assertEquals(Items.f_42416_, armed.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(Items.f_42500_, armed.m_21205_().m_41720_());
        assertTrue(armed.m_21023_(RVEffects.KNIGHTLY_FORTITUDE.get()));
        assertEquals(player, armed.m_5448_());
        TestHost.tick(level, 2);
        // By this point 20 ticks have passed (3 + 1 + 14 + 2). A reading of 99 is a reset to 100
        // followed by one countdown tick.
        assertEquals(99, royal.knightCool);
    }

    /** Zombies are the royal zombie's allies: one that hurts it is not taken as a target. */
    @Test
    void zombieThatHurtsItIsNotTargeted() {
        ServerLevel level = TestHost.level();
        RoyalZombie royal = TestHost.spawn(level, RVEntityType.ROYAL_ZOMBIE.get(), 0.5, 0, 0.5);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 1.5, 0, 0.5);
        TestHost.tick(level, 1);
        // The zombie's attack is recorded as the royal zombie's last attacker. Five ticks later
        // the royal zombie still has no target, so a zombie attacker is not answered.
        zombie.m_7327_(royal);
        assertEquals(zombie, royal.getLastHurtByMob());
        TestHost.tick(level, 5);
        assertNull(royal.m_5448_());
    }

    /** A villager it kills becomes a zombie villager on hard; on easy it just dies. */
    @Test
    void killedVillagerTurnsOnHardOnly() {
        // killVillager returns the number of zombie villagers near the royal zombie after the
        // kill. On hard the result is 1, meaning the villager turned; on easy it is 0, meaning the
        // villager simply died.
        assertEquals(1, killVillager(Difficulty.HARD));
        assertEquals(0, killVillager(Difficulty.EASY));
    }

    private static int killVillager(Difficulty difficulty) {
        ServerLevel level = TestHost.level();
        level.setDifficulty(difficulty);
        RoyalZombie royal = TestHost.spawn(level, RVEntityType.ROYAL_ZOMBIE.get(), 0.5, 0, 0.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 1.5, 0, 0.5);
        // With 1 health left, a single attack kills the villager. One tick then passes before the
        // test checks that the villager has left the level.
        villager.setHealth(1);
        royal.m_7327_(villager);
        TestHost.tick(level, 1);
        assertFalse(level.getAllEntities().contains(villager));
        // Only zombie villagers inside the royal zombie's box grown by 3 are counted.
        return level.m_45976_(ZombieVillager.class, royal.m_20191_().m_82400_(3)).size();
    }

    /** The door-breaking flag and the bless cooldown survive a save and load. */
    @Test
    void savesDoorBreakingAndBlessCooldown() {
        ServerLevel level = TestHost.level();
        RoyalZombie royal = RVEntityType.ROYAL_ZOMBIE.get().create(level);
        royal.setCanBreakDoors(true);
        royal.knightCool = 42;
        // The tag is filled from one zombie and loaded into a second, freshly created zombie. Only
        // the two fields set here are checked after the round trip.
        CompoundTag tag = royal.saveWithoutId(new CompoundTag());

        RoyalZombie loaded = RVEntityType.ROYAL_ZOMBIE.get().create(level);
        loaded.load(tag);
        assertTrue(loaded.canBreakDoors());
        assertEquals(42, loaded.knightCool);
    }

    /**
     * Creates a server player and adds it to the level at height 0, at the given x and z.
     */
    static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 0, z);
        level.m_7967_(player);
        return player;
    }

    /**
     * The condition is tested before each tick, so a condition that is already true costs no
     * ticks. After at most max ticks the method returns the condition's final value, which is
     * false only when the budget ran out.
     */
    static boolean tickUntil(ServerLevel level, int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            TestHost.tick(level, 1);
        }
        return done.getAsBoolean();
    }
}
