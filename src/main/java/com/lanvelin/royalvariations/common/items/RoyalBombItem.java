/*
 * On use, plays a sound and spawns a RoyalBombProjectile from the player when level.f_46443_ is
 * false. It then updates a stat, takes one from the stack unless the player's f_35937_ flag is
 * set, and calls m_41524_ on player.m_36335_() with this item and 40. The tooltip adds one
 * translated line through ItemHelper.addOnShift.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.common.entities.projectile.RoyalBombProjectile;
import com.lanvelin.royalvariations.utils.ItemHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RoyalBombItem extends Item {
    public RoyalBombItem() {
        super(new Item.Properties().m_41487_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Pitch is 0.4F divided by a random float times 0.4F plus 0.8F; a draw of 0.5 gives 0.4F /
        // 1.0F = 0.4F.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // Only the projectile is limited to the side where f_46443_ is false; the stat, stack and
        // m_41524_ steps below run on both sides.
        if (!level.f_46443_) {
            RoyalBombProjectile bomb = new RoyalBombProjectile(player, level);
            bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.8F, 1.0F);
            level.m_7967_(bomb);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        player.m_36335_().m_41524_(this, 40);
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    //Tooltip
    @Override
    public void m_7373_(ItemStack stack,@Nullable Level worldIn,List<Component> tooltip,TooltipFlag flagIn) {
        super.m_7373_(stack,worldIn,tooltip,flagIn);
        // super runs first so the base tooltip lines come before this one, and the lambda writes
        // into that same list when ItemHelper.addOnShift invokes it.
        ItemHelper.addOnShift(tooltip,()-> this.addInformationAfterShift(tooltip));
    }

    public void addInformationAfterShift(List<Component>toolTip) {
        toolTip.add(Component.m_237115_("info.royalvariations.royal_bomb"));
    }
}
