// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    /** Baby turtles on land (there are no babies or water here, so none). */
    public static final Predicate<LivingEntity> f_30122_ = entity -> false;

    public Turtle(EntityType<? extends Turtle> type, Level level) {
        super(type, level);
    }
}
