// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Stream;
import org.joml.Vector3f;

/** A baked part: its boxes, its pose (pivot in 1/16 blocks, rotations in radians) and its children. */
public final class ModelPart {
    public float x, y, z;
    public float f_104203_, f_104204_, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = pose;
        m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** The named part anywhere below this one. */
    public Optional<ModelPart> find(String name) {
        return children.containsKey(name) ? Optional.of(children.get(name))
                : children.values().stream().flatMap(c -> c.find(name).stream()).findFirst();
    }

    /** This part and every part below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** Back to the pose it was built with. */
    public void m_233569_() {
        x = initialPose.x();
        y = initialPose.y();
        z = initialPose.z();
        f_104203_ = initialPose.xRot();
        f_104204_ = initialPose.yRot();
        zRot = initialPose.zRot();
        xScale = yScale = zScale = 1.0F;
    }

    public void offsetPos(Vector3f offset) {
        x += offset.x;
        y += offset.y;
        z += offset.z;
    }

    public void offsetRotation(Vector3f offset) {
        f_104203_ += offset.x;
        f_104204_ += offset.y;
        zRot += offset.z;
    }

    public void offsetScale(Vector3f offset) {
        xScale += offset.x;
        yScale += offset.y;
        zScale += offset.z;
    }

    /** Draws the corners of each box, then the children, under this part's pose; hidden parts draw nothing. */
    public void render(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) {
            return;
        }
        pose.m_85836_();
        pose.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
        pose.pose().rotateZYX(zRot, f_104204_, f_104203_);
        pose.m_85841_(xScale, yScale, zScale);
        for (Cube cube : cubes) {
            for (int i = 0; i < 8; i++) {
                Vector3f p = pose.pose().transformPosition(((i & 1) == 0 ? cube.min.x : cube.max.x) / 16.0F,
                        ((i & 2) == 0 ? cube.min.y : cube.max.y) / 16.0F, ((i & 4) == 0 ? cube.min.z : cube.max.z) / 16.0F, new Vector3f());
                consumer.vertex(p.x, p.y, p.z, r, g, b, a, cube.u, cube.v, overlay, light);
            }
        }
        for (ModelPart child : children.values()) {
            child.render(pose, consumer, light, overlay, r, g, b, a);
        }
        pose.m_85849_();
    }

    /** A box between two corners, its texture corner as a fraction of the texture. */
    public record Cube(Vector3f min, Vector3f max, float u, float v) {
    }
}
