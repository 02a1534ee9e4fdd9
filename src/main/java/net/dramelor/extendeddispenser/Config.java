/*
 * Defines the mod's config spec by chaining every option onto one shared builder and building SPEC
 * last. Java runs static initializers in source order. So the top-level options are defined first,
 * then the static block adds the Visuals section, and only then does build() run.
 * ExtractionBalance holds fixed numbers that never pass through the builder.
 */
package net.dramelor.extendeddispenser;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.dramelor.extendeddispenser.util.ModLogger;

public class Config {

    /**
     * Shared by every field and by Client. All defines must happen before SPEC is built from it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Final, but assigned in the static block below rather than here, so the Visuals section lands
     * after the general options.
     */
    public static final Client CLIENT;

    public static class Client {

        public final ModConfigSpec.BooleanValue showXpParticles;
        public final ModConfigSpec.BooleanValue showEnderParticles;
        public final ModConfigSpec.BooleanValue showAmethystParticles;

        Client(ModConfigSpec.Builder builder) {
            // push opens a nested Visuals section, so the three keys below are stored under it
            // instead of at the top level.
            builder.comment("Visual settings for the dispenser")
                    .translation("extendeddispenser.configuration.visuals")
                    .push("Visuals");

            showXpParticles =
                    builder.comment("Disable this if the dispenser's particle animations are causing performance issues.")
                            .translation("extendeddispenser.configuration.showxpparticles")
                            .define("showXpParticles", true);

            showEnderParticles =
                    builder.comment("Show purple portal particles during ender extraction.")
                            .translation("extendeddispenser.configuration.showenderparticles")
                            .define("showEnderParticles", true);

            showAmethystParticles =
                    builder.comment("Show glittering particles when harvesting budding amethyst.")
                            .translation("extendeddispenser.configuration.showamethystparticles")
                            .define("showAmethystParticles", true);

            // Closes the section, returning the builder to the top level.
            builder.pop();
        }
    }

    public static final ModConfigSpec.IntValue STRAY_FACTOR = BUILDER.comment("The factor for the stray dispenser to fire its items")
            .translation("extendeddispenser.configuration.strayfactor")
            .defineInRange("strayfactor", 90, 0, 255);

    public static final ModConfigSpec.BooleanValue SHOW_TOOLTIPS = BUILDER
            .comment("show technical details in item tooltips")
            .translation("extendeddispenser.configuration.showtooltips")
            .define("showtooltips", true);

    /**
     * The default of 10 ticks is half a second between attacks at 20 ticks per second; values
     * outside 1 to 25 fail the spec's range check.
     */
    public static final ModConfigSpec.IntValue ATTACK_DELAY = BUILDER
            .comment("Delay between attacks in ticks (20 ticks = 1 second). Higher values slow down the slaughter speed.")
            .translation("extendeddispenser.configuration.attackdelay")
            .defineInRange("attackDelay", 10, 1, 25);

    /**
     * The default of 4 ticks gives a 0.2 second pause between mining or building steps.
     */
    public static final ModConfigSpec.IntValue WORK_DELAY = BUILDER
            .comment("Delay for mining and building operations in ticks. Lower values increase the speed of world interaction.")
            .translation("extendeddispenser.configuration.workdelay")
            .defineInRange("workDelay", 4, 1, 25);

    public static final ModConfigSpec.IntValue PROJECTILE_DELAY = BUILDER
            .comment("Delay for projectile salvos in ticks. Set to 1 for rapid fire.")
            .translation("extendeddispenser.configuration.projectiledelay")
            .defineInRange("projectileDelay", 1, 1, 25);

    /**
     * defineEnum limits the entry to the constants of ModLogger.DebugLevel, defaulting to WARN.
     */
    public static final ModConfigSpec.EnumValue<ModLogger.DebugLevel> LOG_LEVEL = BUILDER
            .comment("The detail level for server logs.",
                    "OFF = No logs",
                    "ERROR = Only critical errors",
                    "WARN = Hardware timeouts and rescue operations",
                    "INFO = Default machine start/stop events",
                    "PROCESS = Every single block/item operation",
                    "TRACE = Full pathfinding search matrix diagnostics")
            .translation("extendeddispenser.configuration.loglevel")
            .defineEnum("logLevel", ModLogger.DebugLevel.WARN);

    /**
     * Plain compile-time constants outside the builder. They are not part of SPEC, so changing
     * them needs a rebuild rather than a config edit.
     */
    public static class ExtractionBalance {
        // --- Tool Wear (Abnutzung) ---
        public static final float ATTACK_TOUGHNESS_FACTOR = 2.0f;
        public static final float ATTACK_WEAR_MULTIPLIER = 2.0f;
        public static final int ATTACK_BASE_WEAR = 2;
        public static final int MINING_BASE_WEAR = 1;

        // --- Block Extraction Logic ---
        public static final float MINING_DAMAGE_FACTOR = 0.5f;
        public static final float MINING_WRONG_TOOL_PENALTY = 2.0f;
        public static final float RESONANCE_CHANCE = 0.5f;

        // --- Tool Operations ---
        public static final int SHEAR_WEAR = 1;

        // --- Energy Costs ---
        public static final int MOB_MIN_COST = 75;
        public static final int MOB_HP_MULTIPLIER = 5;
        public static final int SPAWNER_COST = 150;
        public static final int AMETHYST_COST = 200;
        public static final int SHRIEKER_COST = 100;
        public static final int BEEHIVE_COST = 50;

        // --- Speed & Performance ---
        public static final int WORK_DELAY_BLOCK_PER_TICK = 4;
        public static final int TEMPORARY_VOID_LIFETIME_TICKS = 100;
    }

    // The visual section is built after the general values
    static {
        // Runs after LOG_LEVEL and before SPEC, because static initializers execute in textual
        // order.
        CLIENT = new Client(BUILDER);
    }

    /**
     * Must stay the last static initializer, since build() only includes options defined before it
     * is called.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
