/*
 * Looping sound bound to a living entity: the constructor seeds the sound's coordinates from the
 * entity, and each m_7788_ call keeps them on the entity until one of its three checks fails, then
 * calls m_119609_.
 */
package com.lanvelin.royalvariations.client.audio;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public class ItemLoopSound extends AbstractTickableSoundInstance {
    protected final LivingEntity entity;

    public ItemLoopSound(SoundEvent soundEvent, LivingEntity entity) {
        // The sound source comes from the entity and the random source from SoundInstance, so
        // callers only supply the event and the entity.
        super(soundEvent, entity.m_5720_(), SoundInstance.m_235150_());
        this.entity = entity;
        // Coordinates are copied at construction so the first playback starts at the entity,
        // before any m_7788_ update has run.
        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1F;
    }

    @Override
    public void m_7788_() {
        // Follow the entity while it keeps using the item, stop otherwise
        if (!entity.m_213877_() && entity.m_6084_() && entity.m_6117_()) {
            this.f_119575_ = entity.m_20185_();
            this.f_119576_ = entity.m_20186_();
            this.f_119577_ = entity.m_20189_();
        } else {
            this.m_119609_();
        }
    }
}
