// Stand-in for FML's mod loading: finds mods through META-INF/neoforge.mods.toml, builds them, fires the load events, loads configs.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    /** The game runs as a client with its integrated server. */
    private static final Dist DIST = Dist.CLIENT;
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static ModContainer getModContainerById(String modId) { return MODS.get(modId); }

    /** Loads the mods once per JVM; every call (re)reads their configs from runDir/config. */
    public static synchronized void load(Path runDir) {
        try {
            if (MODS.isEmpty()) construct();
            for (ModContainer mod : MODS.values()) {
                // Every config type, server included, is read from runDir/config here; NeoForge
                // keeps server configs in each world's serverconfig folder.
                mod.getConfigs().forEach((type, spec) -> spec.acceptConfig(runDir.resolve("config")
                        .resolve(mod.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
            }
            if (!setUp) setUp();
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static boolean setUp;

    private static void construct() throws ReflectiveOperationException, java.io.IOException, java.net.URISyntaxException {
        Items.AIR.hashCode(); // vanilla blocks and items are registered first
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Config toml = new TomlParser().parse(url);
            List<Config> mods = toml.get("mods");
            mods.forEach(mod -> MODS.put(mod.get("modId"), new ModContainer(mod.get("modId"))));
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && MODS.containsKey(mod.value()) && Arrays.asList(mod.dist()).contains(DIST)) construct(type, MODS.get(mod.value()));
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && MODS.containsKey(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(DIST)) {
                subscribe(type, MODS.get(subscriber.modid()).getEventBus());
            }
        }
        // Only block, item and block-entity-type registry events fire, in that order; NeoForge
        // fires one for every registry.
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE)) {
            postToMods(new RegisterEvent(registry));
        }
    }

    private static void construct(Class<?> type, ModContainer container) throws ReflectiveOperationException {
        // Takes the first public constructor and passes the Dist for any parameter that is not an
        // IEventBus or ModContainer, where FML fails on other parameter types.
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(p -> p == IEventBus.class ? container.getEventBus() : p == ModContainer.class ? container : DIST)
                .toArray();
        constructor.newInstance(args);
    }

    /** Static @SubscribeEvent methods go to the mod bus for mod-bus events, else to the game bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> event = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener((Class<Event>) event, e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
    }

    /**
     * Fires only common setup, two colour-handler events, renderer registration and one tag
     * update, once per JVM; FML fires many more lifecycle events.
     */
    private static void setUp() {
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        postToMods(setup);
        setup.runEnqueuedWork();
        postToMods(new RegisterColorHandlersEvent.Block());
        postToMods(new RegisterColorHandlersEvent.BlockTintSources());
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(false, true));
        setUp = true;
    }

    private static void postToMods(Event event) { MODS.values().forEach(mod -> mod.getEventBus().post(event)); }
}
