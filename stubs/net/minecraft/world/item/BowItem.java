// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** Starts drawing when the player has an arrow or builds instantly. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        if (!player.m_150110_().f_35937_ && player.getProjectile(bow).m_41619_()) {
            return InteractionResultHolder.fail(bow);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.consume(bow);
    }

    /** Letting go shoots an arrow as fast as the draw allows. */
    @Override
    public void releaseUsing(ItemStack bow, Level level, LivingEntity entity, int remaining) {
        if (!(entity instanceof Player player)) {
            return;
        }
        boolean infinite = player.m_150110_().f_35937_;
        ItemStack ammo = player.getProjectile(bow);
        if (ammo.m_41619_() && !infinite) {
            return;
        }
        float power = getPowerForTime(m_8105_(bow) - remaining);
        if (power < 0.1F) {
            return;
        }
        if (!level.f_46443_) {
            ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.ARROW);
            // No critical flag, enchantment bonus or pickup rule is set on the arrow here, unlike
            // the game's bow.
            AbstractArrow arrow = arrowItem.m_6394_(level, ammo, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            bow.m_41622_(1, player, p -> { });
            level.m_7967_(arrow);
        }
        if (!infinite) {
            // An emptied stack stays in its slot here, while the game's bow also removes it from
            // the inventory.
            ammo.m_41774_(1);
        }
    }

    /** 0 to 1 over a 20-tick draw, rising faster at first. */
    public static float getPowerForTime(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
