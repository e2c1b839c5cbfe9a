/*
 * Holds fixed ModelLayerLocation keys, each pairing a location built by RoyalVariations.location
 * with a layer name. A layer definition is registered under one of these keys, and a renderer
 * bakes the model by the same key, so both sides must use these constants. Two keys are equal only
 * when both the location and the layer name match.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;

import net.minecraft.client.model.geom.ModelLayerLocation;

/**
 * The model layers ClientInitEvents registers and the renderers bake. The creeper's armor shell is
 * a second layer of the same model.
 */
public class RVModelLayer {
    /**
     * The bomb in flight and the placed bomb each have their own key, so they can have different
     * meshes.
     */
    public static final ModelLayerLocation ROYAL_BOMB_PROJECTILE = new ModelLayerLocation(RoyalVariations.location("royal_bomb_projectile"), "main");
    public static final ModelLayerLocation ROYAL_BOMB = new ModelLayerLocation(RoyalVariations.location("royal_bomb"), "main");
    public static final ModelLayerLocation NET = new ModelLayerLocation(RoyalVariations.location("net"), "main");
    public static final ModelLayerLocation SPECTRAL_ANVIL = new ModelLayerLocation(RoyalVariations.location("spectral_anvil"), "main");

    public static final ModelLayerLocation ROYAL_ZOMBIE = new ModelLayerLocation(RoyalVariations.location("royal_zombie"), "main");
    public static final ModelLayerLocation ROYAL_SKELETON = new ModelLayerLocation(RoyalVariations.location("royal_skeleton"), "main");
    public static final ModelLayerLocation ROYAL_CREEPER = new ModelLayerLocation(RoyalVariations.location("royal_creeper"), "main");
    /**
     * Shares the royal_creeper location with ROYAL_CREEPER and differs only in the layer name
     * "armor". That makes it a separate key, which needs its own registered definition.
     */
    public static final ModelLayerLocation ROYAL_CREEPER_ARMOR = new ModelLayerLocation(RoyalVariations.location("royal_creeper"), "armor");
    public static final ModelLayerLocation ROYAL_ENDERMAN = new ModelLayerLocation(RoyalVariations.location("royal_enderman"), "main");

    public static final ModelLayerLocation GLOVE = new ModelLayerLocation(RoyalVariations.location("glove"), "main");

    /**
     * Each knight armor piece has its own location, one key per slot model.
     */
    public static final ModelLayerLocation ROYAL_KNIGHT_HELMET = new ModelLayerLocation(RoyalVariations.location("royal_knight_helmet"), "main");
    public static final ModelLayerLocation ROYAL_KNIGHT_CUIRASS = new ModelLayerLocation(RoyalVariations.location("royal_knight_cuirass"), "main");
    public static final ModelLayerLocation ROYAL_KNIGHT_LEGGINGS = new ModelLayerLocation(RoyalVariations.location("royal_knight_leggings"), "main");
    public static final ModelLayerLocation ROYAL_KNIGHT_BOOTS = new ModelLayerLocation(RoyalVariations.location("royal_knight_boots"), "main");
}
