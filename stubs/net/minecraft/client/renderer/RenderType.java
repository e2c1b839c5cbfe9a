// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** How a texture is drawn: a name, the texture, and a texture scroll (energy swirls). */
public record RenderType(String name, ResourceLocation texture, float uOffset, float vOffset) {
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity", texture, 0.0F, 0.0F);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture, 0.0F, 0.0F);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture, 0.0F, 0.0F);
    }

    public static RenderType energySwirl(ResourceLocation texture, float uOffset, float vOffset) {
        return new RenderType("energy_swirl", texture, uOffset, vOffset);
    }
}
