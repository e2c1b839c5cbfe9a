// Stand-in for the game's client class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        /** Adds the channel's value at this moment to the part. */
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        /** Writes into dest the value at progress t between keyframes a and b. */
        Vector3f apply(Vector3f dest, float t, Keyframe[] keyframes, int a, int b, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos;
        public static final Target f_232251_ = ModelPart::offsetRotation;
        public static final Target f_232252_ = ModelPart::offsetScale;
    }

    public static class Interpolations {
        /** Straight blend between the two keyframes. */
        public static final Interpolation f_232229_ = (dest, t, frames, a, b, scale) ->
                frames[a].target().lerp(frames[b].target(), t, dest).mul(scale);
        /** Smooth blend through the neighbouring keyframes. */
        public static final Interpolation f_232230_ = (dest, t, frames, a, b, scale) -> {
            Vector3f p0 = frames[Math.max(0, a - 1)].target(), p1 = frames[a].target();
            Vector3f p2 = frames[b].target(), p3 = frames[Math.min(frames.length - 1, b + 1)].target();
            dest.set(spline(t, p0.x, p1.x, p2.x, p3.x), spline(t, p0.y, p1.y, p2.y, p3.y), spline(t, p0.z, p1.z, p2.z, p3.z));
            return dest.mul(scale);
        };

        private static float spline(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2F * p1 + (p2 - p0) * t + (2F * p0 - 5F * p1 + 4F * p2 - p3) * t * t + (3F * p1 - p0 - 3F * p2 + p3) * t * t * t);
        }
    }
}
