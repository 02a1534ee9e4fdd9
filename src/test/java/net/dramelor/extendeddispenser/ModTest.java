package net.dramelor.extendeddispenser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod as the game does and gives each test a new world. */
public abstract class ModTest {
    /**
     * Every test class shares this run folder, which is loaded once before its tests.
     */
    static final Path RUN = Path.of("target/test-run");
    protected ServerLevel level;

    @BeforeAll
    static void loadMod() {
        ModLoader.load(RUN);
    }

    @BeforeEach
    void newWorld() {
        // A new world for each test keeps blocks and dropped items from leaking between tests.
        level = new ServerLevel();
    }

    /** Runs the body with these config lines, then goes back to the defaults. */
    static void withConfig(String toml, Runnable body) {
        // A separate folder keeps the default run's config from being overwritten.
        Path run = Path.of("target/test-config");
        try {
            Files.createDirectories(run.resolve("config"));
            Files.writeString(run.resolve("config/extendeddispenser-common.toml"), toml);
            ModLoader.load(run);
            body.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // This reloads the defaults even when the body fails, so later tests see the default
            // config.
            ModLoader.load(RUN);
        }
    }

    /** Farmland from -size to size on x and z at y 0, with wheat of the given age on it at y 1. */
    void field(int size, int age) {
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
                // A negative age leaves the farmland bare.
                if (age >= 0) level.setBlock(new BlockPos(x, 1, z), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, age), Block.UPDATE_ALL);
            }
        }
    }

    /**
     * Only an exact state match counts, so wheat of any other age is not counted. The square
     * covers (2 * size + 1)² cells.
     */
    long count(net.minecraft.world.level.block.state.BlockState state, int size, int y) {
        long n = 0;
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) if (level.getBlockState(new BlockPos(x, y, z)).equals(state)) n++;
        }
        return n;
    }

    /**
     * This sums stack counts across entities rather than counting entities.
     */
    int dropped(net.minecraft.world.item.Item item) {
        return level.items.stream().filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
    }
}
