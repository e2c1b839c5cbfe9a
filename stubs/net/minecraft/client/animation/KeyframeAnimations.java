// Stand-in for the game's client class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Adds each channel's value at the given second (wrapped when looping) to the part of that name, times strength. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, float seconds, float strength) {
        // A looping animation of zero length keeps the raw time here, where the game's remainder
        // by a zero length would give NaN.
        float time = animation.looping() && animation.lengthInSeconds() > 0.0F ? seconds % animation.lengthInSeconds() : seconds;
        animation.boneAnimations().forEach((bone, channels) -> model.m_142109_().find(bone).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] frames = channel.keyframes();
                int b = 0;
                while (b < frames.length - 1 && frames[b].timestamp() < time) {
                    b++;
                }
                int a = Math.max(0, b - 1);
                float span = frames[b].timestamp() - frames[a].timestamp();
                float t = span > 0.0F ? Math.min(Math.max((time - frames[a].timestamp()) / span, 0.0F), 1.0F) : 0.0F;
                channel.target().apply(part, frames[b].interpolation().apply(new Vector3f(), t, frames, a, b, strength));
            }
        }));
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D));
    }
}
