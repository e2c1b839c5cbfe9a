// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The loading part of the host: finds the mod in the classpath folder or jar holding
 * META-INF/mods.toml, builds it on its own mod bus and posts the loading events in order.
 * Registries and the mod's statics stay filled, so the mod loads once per class loader: a later
 * call returns the same mod, and another dist needs a fresh isolatedLoader().
 */
public class StandInHost {
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "top/theillusivec4/");
    private static Object loaded;

    public static synchronized Object load(Dist dist, Path configDir) throws Exception {
        if (loaded != null) {
            if (dist != FMLEnvironment.dist) {
                throw new IllegalStateException("Already loaded for " + FMLEnvironment.dist + "; load " + dist + " in an isolatedLoader()");
            }
            return loaded;
        }
        FMLEnvironment.dist = dist;
        Files.createDirectories(configDir);
        FMLPaths.CONFIGDIR.set(configDir);
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ForgeMod.init(modBus);

        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class next to META-INF/mods.toml"));
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        // The game's own effects that the mod gives, there before any mod's.
        BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation("resistance"), MobEffects.f_19606_);
        BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation("darkness"), MobEffects.f_216964_);
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            modBus.post(new RegisterEvent(registry));
        }
        // The data pack's item tags the mod checks, on their vanilla items (Items.f_42386_ is the iron axe).
        BuiltInRegistries.ITEM.bindTag(Tags.Items.TOOLS_BOWS, Items.BOW);
        BuiltInRegistries.ITEM.bindTag(ItemTags.f_271388_, Items.f_42386_);
        modBus.post(new RegisterCapabilitiesEvent());
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        modBus.post(placements);
        placements.getEntries().forEach((type, entry) -> place((EntityType) type, (SpawnPlacementRegisterEvent.Entry) entry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            // Client events are reached by name so a common load never loads a client class.
            post(modBus, "net.minecraftforge.client.event.EntityRenderersEvent$RegisterLayerDefinitions");
            post(modBus, "net.minecraftforge.client.event.EntityRenderersEvent$RegisterRenderers");
            post(modBus, "net.minecraftforge.client.event.RegisterParticleProvidersEvent");
        }
        loaded = mod;
        return mod;
    }

    /** One server tick: the start event on the game bus, every level's tick, the end event. */
    public static void tickServer(ServerLevel... levels) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : levels) {
            level.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /**
     * A class loader that defines anew every class found in a folder (the host, the mod, tests),
     * sharing only library jars and the JDK: loading the mod through it starts from empty registries.
     */
    public static ClassLoader isolatedLoader() {
        ClassLoader parent = StandInHost.class.getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> type = findLoadedClass(name);
                    URL url = parent.getResource(name.replace('.', '/') + ".class");
                    if (type == null && url != null && url.getProtocol().equals("file")) {
                        try (InputStream in = url.openStream()) {
                            byte[] bytes = in.readAllBytes();
                            type = defineClass(name, bytes, 0, bytes.length);
                        } catch (IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                    }
                    return type != null ? type : super.loadClass(name, resolve);
                }
            }
        };
    }

    private static void post(IEventBus bus, String eventClass) throws ReflectiveOperationException {
        bus.post((Event) Class.forName(eventClass).getConstructor().newInstance());
    }

    /** AND and OR keep an earlier rule for the type next to the new one; REPLACE drops it. */
    private static <T extends Entity> void place(EntityType<T> type, SpawnPlacementRegisterEvent.Entry<T> entry) {
        @SuppressWarnings("unchecked")
        SpawnPlacements.Entry<T> old = (SpawnPlacements.Entry<T>) SpawnPlacements.get(type);
        SpawnPlacements.SpawnPredicate<T> predicate = entry.predicate();
        if (old != null && entry.operation() != SpawnPlacementRegisterEvent.Operation.REPLACE) {
            SpawnPlacements.SpawnPredicate<T> first = old.predicate();
            boolean and = entry.operation() == SpawnPlacementRegisterEvent.Operation.AND;
            predicate = (t, level, reason, pos, random) -> and
                    ? first.test(t, level, reason, pos, random) && entry.predicate().test(t, level, reason, pos, random)
                    : first.test(t, level, reason, pos, random) || entry.predicate().test(t, level, reason, pos, random);
        }
        SpawnPlacements.register(type, entry.placementType(), entry.heightmap(), predicate);
    }

    /** Every class in the mod file (the folder or jar with META-INF/mods.toml), host packages left out. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = StandInHost.class.getClassLoader();
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            if (url.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    jar.stream().forEach(e -> names.add(e.getName()));
                }
            } else {
                Path root = Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.contains("-info") && HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        return classes;
    }
}
