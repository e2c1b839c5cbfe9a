// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/** A model drawn from one root part, its parts posed by keyframe animations found by part name. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().render(pose, consumer, light, overlay, r, g, b, a);
    }

    /** Plays the animation while the state runs, at the time since it started. */
    protected void m_233381_(AnimationState state, AnimationDefinition animation, float ageInTicks) {
        if (state.isStarted()) {
            KeyframeAnimations.animate(this, animation, state.elapsedSeconds(ageInTicks), 1.0F);
        }
    }

    /** A walk cycle: limbSwing (distance walked) times speed sets its time, limbSwingAmount times scale its strength. */
    protected void m_267799_(AnimationDefinition animation, float limbSwing, float limbSwingAmount, float speed, float scale) {
        KeyframeAnimations.animate(this, animation, limbSwing * speed / 20.0F, Math.min(limbSwingAmount * scale, 1.0F));
    }
}
