// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * The start: loads the mod like the host (common dist, or the client dist with the "client"
 * argument; a second argument names the config folder), opens an overworld with a player and one
 * of each of the mod's monsters, runs some server ticks and prints what it registered and what happened.
 */
public class StandInStart {
    private static final int TICKS = 200;

    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Object mod = StandInHost.load(dist, Path.of(args.length > 1 ? args[1] : "run/config"));
        String modId = mod.getClass().getAnnotation(net.minecraftforge.fml.common.Mod.class).value();
        System.out.println("Loaded " + modId + " on " + dist + " (config " + FMLPaths.CONFIGDIR.get().toAbsolutePath() + ")");
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            List<ResourceLocation> names = modEntries(registry, modId);
            System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + names.size() + " " + names);
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.getValues()) {
            System.out.println("  tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().size() + " entries");
        }
        List<EntityType<?>> types = BuiltInRegistries.ENTITY_TYPE.getValues().stream()
                .filter(t -> BuiltInRegistries.ENTITY_TYPE.getKey(t).m_135827_().equals(modId)).toList();
        System.out.println("  attributes for " + types.stream().filter(t -> DefaultAttributes.getSupplier(t) != null).toList());
        System.out.println("  spawn placements for " + types.stream().filter(t -> SpawnPlacements.get(t) != null).toList());
        InterModComms.getMessages("curios").forEach(m -> System.out.println("  IMC to curios: " + m.method() + " " + m.messageSupplier().get()));
        ModLoadingContext.get().getConfigs().forEach(c -> System.out.println("  config " + c.type() + " " + c.fileName()));
        if (dist == Dist.CLIENT) {
            printClient(modId, types);
        }

        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5D, 0.0D, 0.5D);
        level.m_7967_(player);
        int x = -6;
        for (EntityType<?> type : types) {
            if (DefaultAttributes.getSupplier(type) != null && SpawnPlacements.get(type) != null && type.create(level) instanceof Mob mob) {
                mob.m_6034_(x + 0.5D, 0.0D, 8.5D);
                x += 4;
                if (ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20183_()), MobSpawnType.NATURAL, null, null)) {
                    level.m_7967_(mob);
                }
            }
        }
        System.out.println("World: " + level.getAllEntities());
        Set<Entity> seen = new LinkedHashSet<>(level.getAllEntities());
        for (int tick = 1; tick <= TICKS; tick++) {
            StandInHost.tickServer(level);
            if (tick % 50 == 0) {
                System.out.println("After " + tick + " ticks:");
                for (Entity entity : level.getAllEntities()) {
                    System.out.println("  " + describe(entity));
                }
                seen.addAll(level.getAllEntities());
                List<Entity> gone = seen.stream().filter(e -> !level.getAllEntities().contains(e)).toList();
                if (!gone.isEmpty()) {
                    System.out.println("  gone: " + gone);
                    gone.forEach(seen::remove);
                }
            }
        }
        System.out.println("Particles sent: " + level.getSentParticles().size());
    }

    /** Only reached on the client dist, so a common run never loads a client class. */
    private static void printClient(String modId, List<EntityType<?>> types) {
        Minecraft minecraft = Minecraft.m_91087_();
        System.out.println("  particle providers: " + BuiltInRegistries.f_257034_.getValues().stream().filter(minecraft.particleEngine::hasProvider).count());
        System.out.println("  layer definitions: " + minecraft.m_167973_().getLayers().stream().filter(l -> l.model().m_135827_().equals(modId)).toList());
        System.out.println("  entity renderers for " + types.stream().filter(minecraft.entityRenderDispatcher::hasRenderer).toList());
    }

    private static List<ResourceLocation> modEntries(Registry<?> registry, String modId) {
        return registry.getValues().stream().map(v -> ((Registry) registry).getKey(v)).map(ResourceLocation.class::cast)
                .filter(name -> name.m_135827_().equals(modId)).toList();
    }

    private static String describe(Entity entity) {
        if (!(entity instanceof LivingEntity living)) {
            return entity.toString();
        }
        String text = entity + " health " + living.m_21223_() + " effects "
                + living.m_21220_().stream().map(i -> BuiltInRegistries.MOB_EFFECT.getKey(i.m_19544_()) + "/" + i.getDuration()).toList();
        return entity instanceof Mob mob && mob.m_5448_() != null ? text + " target " + mob.m_5448_() : text;
    }
}
