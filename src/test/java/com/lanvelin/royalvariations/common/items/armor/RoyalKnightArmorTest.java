/*
 * Checks the royal knight armor worn by a server player: its material numbers, its texture path
 * per slot, and the knightly fortitude effect it grants. knight() equips all four pieces through
 * the index-aligned SLOTS and SET lists, then sets the health, and hit() deals one damage as a
 * zombie attack. A full-set wearer starting at 8 health gets fortitude at amplifier 0 for 400
 * ticks, and its pet 3 blocks away gets amplifier 1. A wearer starting at 9, one without a helmet,
 * a pet 6.5 blocks away, and a second hit while the effect lasts get nothing new.
 */
package com.lanvelin.royalvariations.common.items.armor;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.items.RVItems;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Royal knight armor worn by a player: material, full-set rule, texture per slot. */
class RoyalKnightArmorTest {
    static {
        // Static initializers run in textual order, so TestHost.level() has run before the
        // registry get() calls in the fields below.
        TestHost.level();
    }
    /**
     * Entry i of SLOTS is the slot for entry i of SET; knight() and eachSlotHasItsOwnTexture both
     * rely on this pairing.
     */
    private static final List<EquipmentSlot> SLOTS = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    private static final List<Item> SET = List.of(RVItems.ROYAL_KNIGHT_HELMET.get(), RVItems.ROYAL_KNIGHT_CUIRASS.get(),
            RVItems.ROYAL_KNIGHT_LEGGINGS.get(), RVItems.ROYAL_KNIGHT_BOOTS.get());
    private static final MobEffect FORTITUDE = RVEffects.KNIGHTLY_FORTITUDE.get();

    private static ServerPlayer knight(ServerLevel level, float health) {
        var player = TestHost.player(level, 0, 0, 0);
        for (int i = 0; i < 4; i++) {
            player.m_8061_(SLOTS.get(i), SET.get(i).m_7968_());
        }
        // Health is set after equipping, so every test controls the health the wearer has when
        // hit.
        player.setHealth(health);
        return player;
    }

    private static Wolf pet(ServerLevel level, ServerPlayer owner, double x) {
        Wolf wolf = TestHost.spawn(level, EntityType.WOLF, x, 0, 0);
        wolf.m_21828_(owner);
        return wolf;
    }

    /** A zombie's hit of 1 (the zombie is not left in the level). */
    private static void hit(LivingEntity victim) {
        Zombie zombie = EntityType.ZOMBIE.create(victim.m_9236_());
        // One point of damage takes a knight set to 8 health down to 7.
        victim.m_6469_(victim.m_9236_().m_269111_().mobAttack(zombie), 1.0F);
    }

    @Test
    void badlyHurtKnightInTheFullSetAndItsNearPetsGetKnightlyFortitude() {
        var level = TestHost.level();
        ServerPlayer player = knight(level, 8.0F);
        Wolf pet = pet(level, player, 3);

        hit(player);

        // The wearer gets amplifier 0 for 400 ticks, while the pet gets the stronger amplifier 1.
        assertEquals(400, player.m_21124_(FORTITUDE).getDuration());
        assertEquals(0, player.m_21124_(FORTITUDE).m_19564_());
        assertEquals(1, pet.m_21124_(FORTITUDE).m_19564_());
    }

    @Test
    void materialValues() {
        int[] protection = {4, 9, 6, 3};
        int[] durability = {11, 16, 15, 13};
        for (int i = 0; i < 4; i++) {
            ArmorItem armor = (ArmorItem) SET.get(i);
            // ArmorItem.Type.values() runs HELMET, CHESTPLATE, LEGGINGS, BOOTS, matching SET's
            // order, so index i picks the piece's own type.
            assertEquals(protection[i], armor.m_40401_().m_7366_(ArmorItem.Type.values()[i]));
            // Durability is the per-type base times 21; for example, the helmet gets 11 × 21 = 231
            // and the cuirass 16 × 21 = 336.
            assertEquals(durability[i] * 21, armor.getMaxDamage());
        }
        assertEquals(2.5F, RVArmorMaterials.ROYAL_KNIGHT.m_6651_());
    }

    @Test
    void notAboveFortyPercentNorWithoutTheFullSetNorAgainWhileItLastsNorForFarPets() {
        var level = TestHost.level();
        ServerPlayer healthy = knight(level, 9.0F);
        ServerPlayer bareHeaded = knight(level, 8.0F);
        bareHeaded.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        ServerPlayer player = knight(level, 8.0F);
        Wolf far = pet(level, player, 6.5);
        hit(healthy);
        hit(bareHeaded);
        hit(player);
        // After 100 ticks, the first grant of 400 has 300 left, so the 300 expected after the
        // second hit shows that the effect was not renewed.
        TestHost.tick(level, 100);

        hit(player);

        // The wearer starting at 9 health and the one without a helmet both get no fortitude from
        // the same hit.
        assertFalse(healthy.m_21023_(FORTITUDE) || bareHeaded.m_21023_(FORTITUDE));
        assertEquals(300, player.m_21124_(FORTITUDE).getDuration());
        // This pet stands at x 6.5, past the pet at x 3 that the first test shows receiving the
        // effect.
        assertNull(far.m_21124_(FORTITUDE));
    }

    /** Its model per slot is drawn in client.render.RenderersTest. */
    @Test
    void eachSlotHasItsOwnTexture() {
        ServerPlayer player = knight(TestHost.level(), 20.0F);
        List<String> names = List.of("helmet", "cuirass", "leggings", "boots");
        for (int i = 0; i < 4; i++) {
            EquipmentSlot slot = SLOTS.get(i);
            // The path is built from the piece's name, so each slot resolves to its own file, for
            // example royal_knight_cuirass.png for the chest.
            assertEquals("royalvariations:textures/models/armor/royal_knight_" + names.get(i) + ".png", SET.get(i).getArmorTexture(player.m_6844_(slot), player, slot, null));
        }
    }
}
