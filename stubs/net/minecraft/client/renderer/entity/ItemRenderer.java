// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws an item as a flat square of its item texture. */
public class ItemRenderer {
    public static ResourceLocation texture(ItemStack stack) {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.m_41720_());
        return new ResourceLocation(key.m_135827_(), "textures/item/" + key.getPath() + ".png");
    }

    public void render(ItemStack stack, PoseStack pose, MultiBufferSource buffers, int light) {
        buffers.m_6299_(RenderType.m_110458_(texture(stack))).quad(pose.pose(), 0.5F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, OverlayTexture.f_118083_, light);
    }
}
