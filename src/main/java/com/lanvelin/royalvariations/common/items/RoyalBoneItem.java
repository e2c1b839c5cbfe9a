/*
 * When the target is a Wolf for which m_21824_() and m_21660_() both return false, uses one item
 * unless the player's f_35937_ flag is set and passes the player to m_21828_. It also calls
 * m_26573_ on m_21573_(), sets m_6710_ to null and m_21839_ to true, and emits SHINE particles on
 * a ServerLevel. Every other target returns the superclass result.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class RoyalBoneItem extends Item {
    public RoyalBoneItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity livingEntity, InteractionHand hand) {
        if (livingEntity instanceof Wolf wolf) {
            if (!wolf.m_21824_() && !wolf.m_21660_()) {
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
                wolf.m_21828_(player);
                wolf.m_21573_().m_26573_();
                wolf.m_6710_(null);
                wolf.m_21839_(true);
                wolf.m_9236_().m_7605_(wolf, (byte)7);
                if (wolf.m_9236_() instanceof ServerLevel serverLevel) {
                    // The bound is a fresh m_216332_(5, 6) call on every loop check, so the pass
                    // count depends on successive draws; if every check drew 5, the <= test would
                    // give six passes.
                    for (int i = 0; i <= serverLevel.m_213780_().m_216332_(5, 6); ++i) {
                        double d0 = serverLevel.f_46441_.m_188583_() * 0.02;
                        double d1 = serverLevel.f_46441_.m_188583_() * 0.02;
                        double d2 = serverLevel.f_46441_.m_188583_() * 0.02;
                        serverLevel.m_8767_(RVParticleTypes.SHINE.get(), wolf.m_20208_(1.0), wolf.m_20187_(), wolf.m_20262_(1.0), 0, d0, d1, d2, 1.0);
                    }
                }
                // SUCCESS is returned on both sides; only the particle block is limited to a
                // ServerLevel.
                return InteractionResult.SUCCESS;
            } else {
                return super.m_6880_(itemStack, player, livingEntity, hand);
            }
        } else {
            return super.m_6880_(itemStack, player, livingEntity, hand);
        }
    }
}
