/*
 * Checks that the common config file is written with its defaults and that its values drive the
 * work pace, particles and log level. Invalid values fall back rather than applying. Each
 * harvestedAfter call builds a fresh level with a ripe field and an iron dispenser holding a hoe,
 * then counts the wheat dropped.
 */
package net.dramelor.extendeddispenser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.example.Example;
import net.dramelor.extendeddispenser.util.ModLogger;
import net.dramelor.extendeddispenser.util.ModLogger.DebugLevel;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest {
    static final BlockPos ABOVE = new BlockPos(0, 2, 0);

    /** Wheat harvested after a pulse and the given ticks, by an iron dispenser with a hoe over a ripe field. */
    int harvestedAfter(int ticks) {
        // A new level per call keeps drops and particle counts from earlier runs out of the
        // result.
        level = new net.minecraft.server.level.ServerLevel();
        field(3, 7);
        Example.place(level, ABOVE, ModBlocks.IRON_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.IRON_HOE));
        Example.pulse(level, ABOVE, ticks);
        return dropped(Items.WHEAT);
    }

    @Test
    void theFileIsWrittenWithDefaultsAndItsValuesSetThePace() throws IOException {
        String file = Files.readString(RUN.resolve("config/extendeddispenser-common.toml"));
        // workDelay must come before the Visuals section, which places it at the top level.
        assertTrue(file.indexOf("workDelay = 4") < file.indexOf("[Visuals]"), file);
        assertTrue(file.contains("#Show purple portal particles during ender extraction.\n\tshowEnderParticles = true"), file);
        withConfig("workDelay = 10\n", () -> {
            // With a delay of 10, 13 ticks allow one step (at tick 10) and 23 ticks allow two
            // (ticks 10 and 20), one crop per step.
            assertEquals(1, harvestedAfter(13));
            assertEquals(2, harvestedAfter(23));
        });
        // All three values are rejected. Two crops in 10 ticks means steps at ticks 4 and 8, so
        // the delay stayed 4 instead of 99.
        withConfig("workDelay = 99\nprojectileDelay = \"fast\"\nlogLevel = \"LOUD\"\n", () -> {
            assertEquals(2, harvestedAfter(10));
            assertEquals(1, Config.PROJECTILE_DELAY.get());
            assertEquals(DebugLevel.WARN, Config.LOG_LEVEL.get());
        });
        withConfig("[Visuals]\nshowXpParticles = false\n", () -> {
            harvestedAfter(10);
            // The particle map has no entry when none of that type was sent.
            assertNull(level.particles.get(ParticleTypes.HAPPY_VILLAGER));
        });
        harvestedAfter(10);
        // Two steps of 5 particles each give 10.
        assertEquals(10, level.particles.get(ParticleTypes.HAPPY_VILLAGER));
    }

    @Test
    void theConfigScreenListsTheEntries() {
        var container = ModLoader.getModContainerById("extendeddispenser");
        var screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertTrue(screen.getEntries().contains("workDelay = 4"), screen.getEntries().toString());
        assertTrue(screen.getEntries().contains("Visuals.showXpParticles = true"), screen.getEntries().toString());
    }

    /**
     * ModLogger's output is captured by swapping System.err, which finally restores even if the
     * body throws.
     */
    static String logged(Runnable body) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            body.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    void theLogLevelComesFromTheSystemPropertyThenFromTheConfig() {
        try {
            // Detaching the config means the level can only come from the system property.
            Config.SPEC.acceptConfig(null);
            System.setProperty("extendeddispenser.debug", "process");
            assertTrue(logged(() -> ModLogger.log(DebugLevel.PROCESS, "step")).contains("step"));
            // "loud" names no level; the result still shows INFO and hides PROCESS.
            System.setProperty("extendeddispenser.debug", "loud");
            String log = logged(() -> {
                ModLogger.log(DebugLevel.PROCESS, "step");
                ModLogger.log(DebugLevel.INFO, "start");
            });
            assertFalse(log.contains("step"));
            assertTrue(log.contains("start"));
        } finally {
            System.clearProperty("extendeddispenser.debug");
            // Reloading restores the config that the withConfig calls below depend on.
            ModLoader.load(RUN);
        }
        // The dispenser's front is (0,1,0), the first crop it mines.
        withConfig("logLevel = \"PROCESS\"\n", () -> assertTrue(logged(() -> harvestedAfter(10)).contains("mined 0, 1, 0")));
        // OFF silences even ERROR, so the capture stays empty.
        withConfig("logLevel = \"OFF\"\n", () -> assertEquals("", logged(() -> {
            harvestedAfter(10);
            ModLogger.log(DebugLevel.ERROR, "failure");
        })));
    }
}
