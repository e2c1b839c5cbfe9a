// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.texture.OverlayTexture;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Takes the vertices drawn into it. */
@FunctionalInterface
public interface VertexConsumer {
    void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light);

    /** Starts a vertex at the point, filled in by the calls below; m_5752_ hands it to this consumer. */
    default VertexConsumer m_5483_(double x, double y, double z) {
        return new Builder(this, (float) x, (float) y, (float) z);
    }

    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    default VertexConsumer m_85969_(int light) {
        return this;
    }

    default void m_5752_() {
    }

    /** One vertex being filled in (no overlay, as particles carry none). */
    final class Builder implements VertexConsumer {
        private final VertexConsumer target;
        private final float x, y, z;
        private float u, v, r, g, b, a;
        private int light;

        private Builder(VertexConsumer target, float x, float y, float z) {
            this.target = target;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light) {
            target.vertex(x, y, z, r, g, b, a, u, v, overlay, light);
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override
        public VertexConsumer m_85950_(float r, float g, float b, float a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int light) {
            this.light = light;
            return this;
        }

        @Override
        public void m_5752_() {
            target.vertex(x, y, z, r, g, b, a, u, v, OverlayTexture.f_118083_, light);
        }
    }

    /** A square of half size h around the pose's origin in its x/y plane, texture u from u0 to u1. */
    default void quad(Matrix4f pose, float h, float u0, float u1, float r, float g, float b, float a, int overlay, int light) {
        float[][] corners = {{-h, -h, u1, 1}, {-h, h, u1, 0}, {h, h, u0, 0}, {h, -h, u0, 1}};
        for (float[] c : corners) {
            Vector3f p = pose.transformPosition(c[0], c[1], 0.0F, new Vector3f());
            vertex(p.x, p.y, p.z, r, g, b, a, c[2], c[3], overlay, light);
        }
    }
}
