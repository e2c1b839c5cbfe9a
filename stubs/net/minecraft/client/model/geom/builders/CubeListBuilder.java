// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public class CubeListBuilder {
    final List<Box> boxes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** Mirroring flips a box's texture, which nothing here draws. */
    public CubeListBuilder m_171480_() {
        return this;
    }

    /**
     * The flag is ignored, so boxes added afterwards are never mirrored; in the game this call
     * sets mirroring for the boxes added after it.
     */
    public CubeListBuilder m_171555_(boolean mirror) {
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        float g = deformation.grow();
        boxes.add(new Box(new Vector3f(x - g, y - g, z - g), new Vector3f(x + width + g, y + height + g, z + depth + g), u, v));
        return this;
    }

    record Box(Vector3f min, Vector3f max, int u, int v) {
        ModelPart.Cube bake(int textureWidth, int textureHeight) {
            return new ModelPart.Cube(min, max, (float) u / textureWidth, (float) v / textureHeight);
        }
    }
}
