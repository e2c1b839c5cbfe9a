// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The registered layer definitions, baked into fresh parts on each request. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    public void register(ModelLayerLocation location, LayerDefinition definition) {
        layers.put(location, definition);
    }

    public Set<ModelLayerLocation> getLayers() {
        return layers.keySet();
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.bake();
    }
}
