package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.common.entities.projectile.ThrownRoyalEnderPearl;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like an ender pearl: the ThrownRoyalEnderPearl carries its thrower to where it lands.
 */
public class RoyalEnderPearlItem extends Item {
    public RoyalEnderPearlItem() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // Keyed on the item, so every stack of royal ender pearls waits the same 20 ticks.
        player.m_36335_().m_41524_(this, 20);
        // Only the server adds the pearl, so one entity is thrown rather than one per side.
        if (!level.f_46443_) {
            ThrownRoyalEnderPearl pearl = new ThrownRoyalEnderPearl(level, player);
            pearl.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(pearl);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
