// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

/** The one game instance: the client level and player (none until set), models, renderers, particles. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public Player f_91074_;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final SoundManager soundManager = new SoundManager();
    private final EntityModelSet modelSet = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, modelSet);

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** One client tick: the client level's entities, particles and playing sounds. */
    public void tick() {
        if (f_91073_ != null) {
            f_91073_.tick();
        }
        particleEngine.tick();
        soundManager.tick();
    }

    public EntityModelSet m_167973_() {
        return modelSet;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}
