// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The registered renderer factories; each type's renderer is made on first use. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet modelSet) {
        this.context = new EntityRendererProvider.Context(itemRenderer, modelSet);
    }

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        providers.put(type, provider);
        renderers.remove(type);
    }

    public boolean hasRenderer(EntityType<?> type) {
        return providers.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityType<?> type = entity.m_6095_();
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, t -> {
            EntityRendererProvider<?> provider = providers.get(t);
            if (provider == null) {
                throw new IllegalStateException("No renderer registered for " + t);
            }
            return provider.create(context);
        });
    }

    /** Draws the entity at the pose's origin with its yaw and the light at its place. */
    public <T extends Entity> void render(T entity, float partialTick, PoseStack pose, MultiBufferSource buffers) {
        EntityRenderer<? super T> renderer = getRenderer(entity);
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, pose, buffers, renderer.getPackedLightCoords(entity));
    }
}
