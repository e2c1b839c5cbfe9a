/*
 * Builds mod texture locations under a changeable folder and registers the spectral gauntlet's
 * worn renderer with the Curios registry. That renderer is a WearRenderer paired with a GloveModel
 * baked from the GLOVE layer.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.GloveModel;
import com.lanvelin.royalvariations.common.items.RVItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class CuriosRenderer {
    /**
     * Read on every call to texture, so changing it moves every texture path built afterwards.
     */
    public static String folderPath = "textures/models/curios/";

    /**
     * Joins folderPath and name with no separator added, so texture("spectral_gauntlet.png")
     * yields RoyalVariations.location("textures/models/curios/spectral_gauntlet.png").
     */
    public static ResourceLocation texture(String name) {
        return RoyalVariations.location(folderPath + name);
    }

    public static void register() {
        // The lambda body runs only when the registry calls the supplier, so the texture path, the
        // baked part and the model are built then, using folderPath as it is at that moment.
        CuriosRendererRegistry.register(RVItems.SPECTRAL_GAUNTLET.get(), () -> new WearRenderer(texture("spectral_gauntlet.png"), new GloveModel(bakeLayer(RVModelLayer.GLOVE))));
    }

    public static ModelPart bakeLayer(ModelLayerLocation layerLocation) {
        return Minecraft.m_91087_().m_167973_().m_171103_(layerLocation);
    }
}
