// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Keeps every vertex drawn, by render type, in the order the types were asked for. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<Vertex> list = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return (x, y, z, r, g, b, a, u, v, overlay, light) -> list.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light));
        }
    }

    record Vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light) {
    }
}
