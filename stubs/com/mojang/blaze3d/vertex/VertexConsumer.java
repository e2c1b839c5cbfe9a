// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Takes the vertices drawn into it. */
@FunctionalInterface
public interface VertexConsumer {
    void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light);

    /** A square of half size h around the pose's origin in its x/y plane, texture u from u0 to u1. */
    default void quad(Matrix4f pose, float h, float u0, float u1, float r, float g, float b, float a, int overlay, int light) {
        float[][] corners = {{-h, -h, u1, 1}, {-h, h, u1, 0}, {h, h, u0, 0}, {h, -h, u0, 1}};
        for (float[] c : corners) {
            Vector3f p = pose.transformPosition(c[0], c[1], 0.0F, new Vector3f());
            vertex(p.x, p.y, p.z, r, g, b, a, c[2], c[3], overlay, light);
        }
    }
}
