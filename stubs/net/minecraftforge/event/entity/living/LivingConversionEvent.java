// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent extends LivingEvent {
    public LivingConversionEvent(LivingEntity entity) {
        super(entity);
    }

    // Before a conversion; cancelling stops it.
    public static class Pre extends LivingConversionEvent {
        public Pre(LivingEntity entity) {
            super(entity);
        }
    }

    // After a conversion.
    public static class Post extends LivingConversionEvent {
        public Post(LivingEntity entity) {
            super(entity);
        }
    }
}
