/*
 * Exercises the royal enderman's reactions on a TestHost level: being stared at, being hurt,
 * teleporting, casting an anvil and dropping a distant target. A static Forge listener handles
 * ender teleport events for the enderman held in watched. It counts them in teleports, cancels
 * them when cancel is set and rewrites their destination when sendTo is set. stopWatching clears
 * all four fields after each test so that settings cannot carry into the next one. Tests that
 * count or steer teleports must assign watched before dealing damage or calling teleport.
 */
package com.lanvelin.royalvariations.common.entities.neutral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Royal Enderman's stare, teleports, gaze and anvil cast. */
class RoyalEndermanTest {
    /** Ender teleports of the watched enderman: counted, and cancelled or sent to a spot when set. */
    private static RoyalEnderman watched;
    private static int teleports;
    private static boolean cancel;
    private static Vec3 sendTo;

    static {
        // The listener is registered once when the class loads and stays on the bus for the whole
        // run. The identity check against watched is its only filter.
        MinecraftForge.EVENT_BUS.addListener((EntityTeleportEvent.EnderEntity event) -> {
            if (event.getEntity() == watched) {
                // The counter goes up before cancel is applied, so cancelled attempts are still
                // counted. The projectile test relies on this to see all 64 tries.
                teleports++;
                event.setCanceled(cancel);
                // sendTo replaces all three target coordinates. The teleport test sends the
                // enderman to y 5 and then expects it to stand at y 0.
                if (sendTo != null) {
                    event.setTargetX(sendTo.f_82479_);
                    event.setTargetY(sendTo.f_82480_);
                    event.setTargetZ(sendTo.f_82481_);
                }
            }
        });
    }

    @AfterEach
    void stopWatching() {
        watched = null;
        teleports = 0;
        cancel = false;
        sendTo = null;
    }

    private static RoyalEnderman enderman(ServerLevel level, double x, double z) {
        return TestHost.spawn(level, RVEntityType.ROYAL_ENDERMAN.get(), x, 0, z);
    }

    /** Ticks while the player looks straight at the entity's eyes. */
    private static void stareFor(ServerLevel level, ServerPlayer player, Entity at, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The aim is recomputed every tick from current positions, because either entity may
            // move. dx, dy and dz run from the player's eyes to the target's eyes.
            double dx = at.m_20185_() - player.m_20185_(), dy = at.m_20188_() - player.m_20188_(), dz = at.m_20189_() - player.m_20189_();
            // The first angle is minus atan2(dx, dz) in degrees, which gives 0 for a target
            // straight along +z (dx 0, dz 10). The second angle is minus the elevation, so a
            // target higher than the player gives a negative value.
            player.m_146922_((float) -Math.toDegrees(Math.atan2(dx, dz)));
            player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
            TestHost.tick(level, 1);
        }
    }

    private static void assertAt(Entity entity, double x, double y, double z) {
        // The positions are compared as lists, so they must match exactly, with no tolerance.
        assertEquals(List.of(x, y, z), List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
    }

    @Test
    void aStaringPlayerBecomesItsTargetAndStaringCloseMakesItTeleport() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        RoyalEnderman enderman = enderman(level, 0.5, 10.5);

        // After four ticks of staring there is still no target. The player becomes the target on
        // the fifth tick.
        stareFor(level, player, enderman, 4);
        assertNull(enderman.m_5448_());
        stareFor(level, player, enderman, 1);
        assertSame(player, enderman.m_5448_());
        // Held still while stared at: only what is left of an earlier step still carries it.
        stareFor(level, player, enderman, 4);
        // The position is recorded after nine staring ticks and compared one tick later, with a
        // tolerance of only 0.02.
        double x = enderman.m_20185_(), z = enderman.m_20189_();
        stareFor(level, player, enderman, 1);
        assertEquals(x, enderman.m_20185_(), 0.02);
        assertEquals(z, enderman.m_20189_(), 0.02);
        // At this point the gaze effect reads its full 400 ticks.
        assertEquals(400, player.m_21124_(RVEffects.PRESSING_GAZE.get()).getDuration());

        // The player now stands 3 blocks from the enderman. Staring continues for up to 30 ticks
        // until the distance reaches 4, and the enderman is expected to end up back on the ground
        // at y 0.
        player.m_6034_(0.5, 0, 7.5);
        for (int i = 0; i < 30 && enderman.m_20270_(player) < 4; i++) {
            stareFor(level, player, enderman, 1);
        }
        assertTrue(enderman.m_20270_(player) >= 4);
        assertEquals(0.0, enderman.m_20186_());
    }

    @Test
    void aPlayerWearingACarvedPumpkinIsNotTakenByItsStare() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.CARVED_PUMPKIN));
        RoyalEnderman enderman = enderman(level, 0.5, 10.5);
        // Twenty ticks of staring, four times the five that took the target above, still leave no
        // target while the pumpkin is worn.
        stareFor(level, player, enderman, 20);
        assertNull(enderman.m_5448_());
    }

    @Test
    void aLivingAttackerIsGazedWhileOtherDamageTeleportsItNineTimesInTen() {
        ServerLevel level = TestHost.level();
        Villager attacker = TestHost.spawn(level, EntityType.VILLAGER, 3.5, 0, 0.5);
        watched = enderman(level, 0.5, 0.5);

        // Fifty mob attacks of half a point from the villager cause no teleports, but they put the
        // 400-tick gaze on the attacker.
        for (int i = 0; i < 50; i++) {
            watched.m_6469_(watched.m_269291_().mobAttack(attacker), 0.5F);
        }
        assertEquals(0, teleports);
        assertEquals(400, attacker.m_21124_(RVEffects.PRESSING_GAZE.get()).getDuration());

        // The 300 zero-damage falls should each teleport the enderman about nine times in ten.
        // Nine tenths of 300 is 270, and the check accepts anything from 241 to 299.
        for (int i = 0; i < 300; i++) {
            watched.m_6469_(watched.m_269291_().fall(), 0.0F);
        }
        assertTrue(teleports > 240 && teleports < 300, teleports + " teleports of 300");
    }

    @Test
    void projectilesMissAndMakeItTryUpTo64TeleportsWhileCleanWaterHurtsAndGazesTheThrower() {
        ServerLevel level = TestHost.level();
        ServerPlayer thrower = TestHost.player(level, 0.5, 0, -20.5);
        watched = enderman(level, 0.5, 0.5);
        cancel = true;

        // With cancel set, every teleport attempt fails. The arrow hit then returns false after
        // exactly 64 counted tries, and health stays at 100.
        assertFalse(watched.m_6469_(watched.m_269291_().m_269390_(new Arrow(level, thrower), thrower), 5.0F));
        assertEquals(64, teleports);
        assertEquals(100.0F, watched.m_21223_());
        assertFalse(thrower.m_21023_(RVEffects.PRESSING_GAZE.get()));

        // A splash potion placed 1 block above the enderman, followed by one tick, costs it 1
        // health and another 64 tries (128 in total). It also gazes the thrower.
        ThrownPotion potion = new ThrownPotion(level, thrower);
        potion.setItem(PotionUtils.setPotion(new ItemStack(Items.SPLASH_POTION), Potions.f_43599_));
        potion.m_6034_(0.5, 1.0, 0.5);
        level.m_7967_(potion);
        TestHost.tick(level, 1);
        assertEquals(99.0F, watched.m_21223_());
        assertEquals(128, teleports);
        assertEquals(400, thrower.m_21124_(RVEffects.PRESSING_GAZE.get()).getDuration());
    }

    @Test
    void aTeleportGoesWhereTheEventSaysAndHitsPlayersAndGazedEntitiesThere() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 20.5, 0, 2.5);
        // Every entity around the destination (20.5, 0.5) stands exactly 2 blocks away: the
        // player, the gazed villager, the plain villager and the gazed enderman. Distance
        // therefore cannot decide who is hit; only the entity's kind and whether it is gazed can.
        Villager gazed = TestHost.spawn(level, EntityType.VILLAGER, 22.5, 0, 0.5);
        gazed.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        Villager plain = TestHost.spawn(level, EntityType.VILLAGER, 18.5, 0, 0.5);
        EnderMan ally = TestHost.spawn(level, EntityType.f_20566_, 20.5, 0, -1.5);
        ally.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        watched = enderman(level, 0.5, 0.5);
        sendTo = new Vec3(20.5, 5, 0.5);

        assertTrue(watched.teleport());

        assertAt(watched, 20.5, 0, 0.5);
        for (LivingEntity hit : List.of(player, gazed)) {
            // Each entity hit loses 4 health and gains 80 ticks of heaviness.
            assertEquals(hit.m_21233_() - 4.0F, hit.m_21223_());
            assertEquals(80, hit.m_21124_(RVEffects.HEAVINESS_OF_THE_END.get()).getDuration());
        }
        for (LivingEntity spared : List.of(plain, ally)) {
            assertEquals(spared.m_21233_(), spared.m_21223_());
            assertFalse(spared.m_21023_(RVEffects.HEAVINESS_OF_THE_END.get()));
        }

        cancel = true;
        // With cancel set, teleport returns false and the enderman stays where it landed.
        assertFalse(watched.teleport());
        assertAt(watched, 20.5, 0, 0.5);
    }

    @Test
    void atOrBelow85PercentHealthItCastsOneAnvilOverItsTarget() {
        ServerLevel level = TestHost.level();
        Villager target = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        RoyalEnderman enderman = enderman(level, 0.5, 14.5);
        enderman.m_6710_(target);
        // The enderman's health is 100 at most, as the projectile test shows, so 86 is just above
        // 85 percent. No anvil appears in 20 ticks at that health.
        enderman.setHealth(86.0F);
        TestHost.tick(level, 20);
        assertTrue(level.getAllEntities().stream().noneMatch(SpectralAnvil.class::isInstance));

        enderman.setHealth(85.0F);
        TestHost.tick(level, 10);
        List<Entity> anvils = level.getAllEntities().stream().filter(SpectralAnvil.class::isInstance).toList();
        // Within 10 ticks at 85 health exactly one anvil appears. It sits over the target's x and
        // z at height 0.0 + 2.9 + 1.0 = 3.9.
        assertEquals(1, anvils.size());
        assertAt(anvils.get(0), 0.5, 0.0F + 2.9F + 1.0F, 0.5);
        // The cast ends on its 21st tick, setting the cooldown of 180, which counts down that same tick.
        TestHost.tick(level, 11);
        assertEquals(179, enderman.knightCool);
    }

    @Test
    void itDropsATargetHundredBlocksAway() {
        ServerLevel level = TestHost.level();
        // The near villager is 98 blocks away and the far one 101. Switching to the far one clears
        // the target after one tick, so the cutoff lies between those two distances.
        Villager near = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 98.5);
        Villager far = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 101.5);
        RoyalEnderman enderman = enderman(level, 0.5, 0.5);

        enderman.m_6710_(near);
        TestHost.tick(level, 1);
        assertSame(near, enderman.m_5448_());
        enderman.m_6710_(far);
        TestHost.tick(level, 1);
        assertNull(enderman.m_5448_());
    }
}
