// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownPotion extends ThrowableItemProjectile {
    private static final EntityType<ThrownPotion> TYPE = EntityType.Builder.<ThrownPotion>m_20704_(ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("potion");

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(TYPE, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.SPLASH_POTION;
    }

    // Splashes within 4 blocks: water hurts water-sensitive entities, other potions give their effects.
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        boolean water = PotionUtils.m_43579_(m_7846_()) == Potions.f_43599_;
        // The box grows 4 blocks in every direction here, while the game's potion grows it only 2
        // up and down.
        for (LivingEntity living : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(4.0D), e -> true)) {
            if (water && living.m_6126_()) {
                living.m_6469_(m_269291_().m_269104_(this, m_19749_()), 1.0F);
            }
            // Each entity gets the full effects here, while the game shortens their durations with
            // distance.
            for (MobEffectInstance effect : PotionUtils.m_43547_(m_7846_())) {
                living.m_7292_(new MobEffectInstance(effect));
            }
        }
        m_146870_();
    }
}
