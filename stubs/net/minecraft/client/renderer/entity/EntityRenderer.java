// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Draws the entity; the base draws nothing more (no name tags here). */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
    }

    /** The block light at the entity; this host has no lighting, so none. */
    protected int m_6086_(T entity, BlockPos pos) {
        return 0;
    }

    /** Full sky light and the block light at the entity, packed as vertices carry it. */
    public final int getPackedLightCoords(T entity) {
        return m_6086_(entity, entity.m_20183_()) << 4 | 15 << 20;
    }
}
