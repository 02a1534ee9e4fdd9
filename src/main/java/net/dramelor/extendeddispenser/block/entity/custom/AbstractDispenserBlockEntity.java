/*
 * Runs a dispenser as a small state machine. activate picks a slot and moves from IDLE to MINING,
 * BUILDING or FIRING; serverTick counts ticks and calls processMachineTick for one step. Each kind
 * of work ends through finish, which returns to IDLE. Mining and building consume a queue of
 * targets computed once by scan, a breadth-first search ranked by DynamicPlanting flag scores.
 * Subclasses supply the radius, target count, search depth, smart slot choice and salvo size.
 * While the state is not IDLE, activate returns at once, so pulses during work are lost.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.Config;
import net.dramelor.extendeddispenser.block.custom.AbstractDispenserBlock;
import net.dramelor.extendeddispenser.util.DynamicPlanting;
import net.dramelor.extendeddispenser.util.ModLogger;
import net.dramelor.extendeddispenser.util.ModLogger.DebugLevel;
import net.dramelor.extendeddispenser.util.OwnVertex;

/**
 * The machine behind every tier: a pulse starts a mining scan, a building scan or a salvo with the
 * item of one slot, and the work then runs one step at a time on the configured delay.
 */
public abstract class AbstractDispenserBlockEntity extends DispenserBlockEntity {
    public enum WorkState { IDLE, FIRING, MINING, BUILDING }

    private WorkState currentWorkState = WorkState.IDLE;
    /**
     * -1 while idle. Steps read the stack from this slot again each time, so a stack that empties
     * mid-work ends the job.
     */
    private int workSlot = -1;
    /**
     * Ticks since the last step; it resets to 0 at every step and at activation.
     */
    private int workTimer;
    private int shotsLeft;
    /**
     * Targets in ranked order; poll takes the best remaining one first.
     */
    private final Deque<BlockPos> targets = new ArrayDeque<>();

    protected AbstractDispenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public abstract int getBaseRadius();
    public abstract int getBaseMinCount();
    public abstract int getSearchDepth();
    public abstract boolean isSmart();
    public abstract int getProjectileCount();

    public WorkState getCurrentWorkState() {
        return currentWorkState;
    }

    /**
     * Only an idle dispenser on the server starts work: a mining scan first, then a building scan,
     * else a salvo. An empty one only plays the game's failure event.
     */
    public void activate() {
        if (currentWorkState != WorkState.IDLE || !(level instanceof ServerLevel serverLevel)) return;
        // A negative slot means getRandomSlot found no filled slot.
        int slot = chooseSlot(serverLevel);
        if (slot < 0) {
            serverLevel.levelEvent(1001, worldPosition, 0);
            return;
        }
        ItemStack stack = getItem(slot);
        BlockPos front = getFront();
        workSlot = slot;
        // Resetting here makes the first step come a full delay after the pulse.
        workTimer = 0;
        // Mining is tested before building, so an item that qualifies for both mines.
        if (startsScan(stack, front, true)) {
            // If the mining scan finds nothing, begin leaves the state IDLE; the pulse does not
            // fall back to building or firing.
            begin(WorkState.MINING, scan(front, stack, true));
        } else if (startsScan(stack, front, false)) {
            begin(WorkState.BUILDING, scan(front, stack, false));
        } else {
            shotsLeft = getProjectileCount();
            currentWorkState = WorkState.FIRING;
            ModLogger.log(DebugLevel.INFO, "Dispenser at " + ModLogger.posStr(worldPosition) + " fires a salvo of " + shotsLeft);
        }
    }

    /**
     * The timer: every WORK_DELAY ticks for scans, every PROJECTILE_DELAY ticks for a salvo, one
     * step of the machine runs.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractDispenserBlockEntity be) {
        if (be.currentWorkState == WorkState.IDLE || !(level instanceof ServerLevel serverLevel)) return;
        // With workDelay 10, a step runs on the 10th, 20th and later ticks after activation. With
        // a delay of 0 or 1, a step runs every tick.
        int delay = be.currentWorkState == WorkState.FIRING ? Config.PROJECTILE_DELAY.get() : Config.WORK_DELAY.get();
        if (++be.workTimer >= delay) {
            be.workTimer = 0;
            be.processMachineTick(serverLevel, pos, state);
        }
    }

    public void processMachineTick(ServerLevel level, BlockPos pos, BlockState state) {
        switch (currentWorkState) {
            case FIRING -> fireShot(level, pos, state);
            case MINING -> mineNext(level);
            case BUILDING -> buildNext(level);
            default -> { }
        }
    }

    /**
     * The level of the enchantment "extendeddispenser:name" on the stack, 0 when absent.
     */
    public static int getEnchantLevel(ItemStack stack, String name) {
        return stack.getEnchantmentLevel(Identifier.fromNamespaceAndPath("extendeddispenser", name));
    }

    private BlockPos getFront() {
        // For a dispenser at (0,2,0) facing down, this is (0,1,0).
        return worldPosition.relative(getBlockState().getValue(DispenserBlock.FACING));
    }

    /**
     * A smart tier takes the first slot whose item has work in front; the others, and a smart one
     * without such a slot, take a random filled slot.
     */
    private int chooseSlot(ServerLevel level) {
        // Slots are tried in index order, so the lowest qualifying slot wins.
        if (isSmart()) {
            BlockPos front = getFront();
            for (int i = 0; i < getContainerSize(); i++) {
                ItemStack stack = getItem(i);
                if (!stack.isEmpty() && (startsScan(stack, front, true) || startsScan(stack, front, false))) return i;
            }
        }
        return getRandomSlot(level.getRandom());
    }

    /**
     * Flags depend on both the target block and the block beneath it. Mining asks canHarvest;
     * building asks canPlant, which also needs the level and position.
     */
    private int flagsAt(ItemStack stack, BlockPos pos, boolean mining) {
        BlockState ground = level.getBlockState(pos.below());
        BlockState target = level.getBlockState(pos);
        return mining ? DynamicPlanting.canHarvest(stack, ground, target) : DynamicPlanting.canPlant(stack, ground, target, level, pos);
    }

    private boolean startsScan(ItemStack stack, BlockPos front, boolean mining) {
        int flags = flagsAt(stack, front, mining);
        return mining ? DynamicPlanting.isMiningScanStart(flags, stack) : DynamicPlanting.isBuildingScanStart(flags, stack);
    }

    private static int score(int flags, boolean mining) {
        return mining ? DynamicPlanting.getMiningScore(flags) : DynamicPlanting.getBuildingScore(flags);
    }

    /**
     * Breadth-first over the horizontal neighbours at the front's height, up to the search depth
     * and within the radius of the front, never through the dispenser itself; the best scores
     * first, then the nearest, at most getBaseMinCount of them.
     */
    private List<BlockPos> scan(BlockPos front, ItemStack stack, boolean mining) {
        List<OwnVertex> found = new ArrayList<>();
        // Seeding seen with the dispenser's own position keeps a horizontally facing dispenser
        // from scanning back through itself.
        Set<BlockPos> seen = new HashSet<>(Set.of(front, worldPosition));
        // The front enters the queue with no passability check, so it is always visited and
        // scored.
        Deque<OwnVertex> queue = new ArrayDeque<>(List.of(new OwnVertex(front, 0, flagsAt(stack, front, mining))));
        while (!queue.isEmpty()) {
            OwnVertex vertex = queue.poll();
            ModLogger.log(DebugLevel.TRACE, "Scan " + ModLogger.posStr(vertex.getPos()) + " dist " + vertex.getDist() + " flags " + vertex.getFlags());
            if (score(vertex.getFlags(), mining) > 0) found.add(vertex);
            // Vertices at the search depth are still scored; only their neighbours are not
            // expanded.
            if (vertex.getDist() >= getSearchDepth()) continue;
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos next = vertex.getPos().relative(direction);
                // The bound is a square in X and Z, so radius r allows at most a (2r+1) by (2r+1)
                // area.
                if (Math.abs(next.getX() - front.getX()) > getBaseRadius() || Math.abs(next.getZ() - front.getZ()) > getBaseRadius() || !seen.add(next)) continue;
                int flags = flagsAt(stack, next, mining);
                // Only passable neighbours are queued, so an impassable block is neither scored
                // nor searched past. Unripe crops, which score 0 but are passable, let the search
                // reach ripe ones beyond.
                if (mining ? DynamicPlanting.isMiningPassableByFlags(flags) : DynamicPlanting.isBuildingPassableByFlags(flags)) {
                    queue.add(new OwnVertex(next, vertex.getDist() + 1, flags));
                }
            }
        }
        // Negating the score sorts it high to low. A ripe crop (100) two steps away ranks ahead of
        // a tilling spot (90) one step away.
        found.sort(Comparator.comparingInt((OwnVertex v) -> -score(v.getFlags(), mining)).thenComparingInt(OwnVertex::getDist));
        return found.stream().limit(getBaseMinCount()).map(OwnVertex::getPos).toList();
    }

    private void begin(WorkState state, List<BlockPos> found) {
        // An empty result leaves the state IDLE, so this pulse ends here.
        if (found.isEmpty()) {
            ModLogger.log(DebugLevel.INFO, "Dispenser at " + ModLogger.posStr(worldPosition) + " found no " + state + " work");
            return;
        }
        targets.addAll(found);
        currentWorkState = state;
        ModLogger.log(DebugLevel.INFO, "Dispenser at " + ModLogger.posStr(worldPosition) + " starts " + state + " with " + found.size() + " targets");
    }

    private void finish() {
        ModLogger.log(DebugLevel.INFO, "Dispenser at " + ModLogger.posStr(worldPosition) + " finished " + currentWorkState);
        currentWorkState = WorkState.IDLE;
        workSlot = -1;
        targets.clear();
        // Marks the entity dirty so stacks used up or worn during the work get saved.
        setChanged();
    }

    /**
     * One shot through the block's own dispensing path; the salvo ends early when the dispenser is
     * empty.
     */
    private void fireShot(ServerLevel level, BlockPos pos, BlockState state) {
        // If the block was replaced by something that is not an AbstractDispenserBlock, the step
        // still counts down but fires nothing.
        if (!isEmpty() && state.getBlock() instanceof AbstractDispenserBlock block) {
            block.dispenseShot(level, state, pos);
            // shotsLeft is decremented only after this log, hence the minus one.
            ModLogger.log(DebugLevel.PROCESS, "Dispenser at " + ModLogger.posStr(pos) + " fired, " + (shotsLeft - 1) + " left");
        }
        // shotsLeft drops once per step whether or not a shot left. A salvo of 3 ends on the third
        // step, or sooner if the inventory empties.
        if (--shotsLeft <= 0 || isEmpty()) finish();
    }

    private void mineNext(ServerLevel level) {
        ItemStack tool = getItem(workSlot);
        // The target is taken off the queue even if the step then stops.
        BlockPos target = targets.poll();
        if (tool.isEmpty() || target == null) {
            finish();
            return;
        }
        // The flags are read again with the tool as it is now; the target may have changed since the scan.
        BlockState state = level.getBlockState(target);
        int flags = DynamicPlanting.canHarvest(tool, level.getBlockState(target.below()), state);
        boolean broken = false;
        // Flags are checked in this order. A ready crop or a sword target is broken with drops. A
        // plow target leaves the target alone and turns the block below into farmland; for
        // example, a hoe over dirt with air above tills the dirt. Anything else goes to
        // mineSpecial.
        if (DynamicPlanting.isMiningWorkTarget(flags)) {
            if (DynamicPlanting.isReadyHarvestTarget(flags) || DynamicPlanting.isSwordScytheTarget(flags)) {
                level.destroyBlock(target, true);
            } else if (DynamicPlanting.isPlowTarget(flags)) {
                level.setBlock(target.below(), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
            } else {
                mineSpecial(level, target, tool, state);
            }
            particles(level, target, Config.CLIENT.showXpParticles.get(), ParticleTypes.HAPPY_VILLAGER);
            ModLogger.log(DebugLevel.PROCESS, "Dispenser at " + ModLogger.posStr(worldPosition) + " mined " + ModLogger.posStr(target));
            // Wear applies only when work was done; a target that stopped qualifying costs
            // nothing.
            broken = wearTool(tool);
            setChanged();
        }
        // A broken tool ends the job even when targets remain.
        if (broken || targets.isEmpty()) finish();
    }

    /**
     * Drainage removes a fluid source, ender extraction drops the block itself, universal mining
     * breaks it with its drops.
     */
    private void mineSpecial(ServerLevel level, BlockPos target, ItemStack tool, BlockState state) {
        // Drainage is checked first and replaces only a fluid source, with no drops.
        if (getEnchantLevel(tool, "drainage") > 0 && state.getFluidState().isSource()) {
            level.setBlock(target, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        } else if (getEnchantLevel(tool, "ender_extraction") > 0) {
            // Drops the block's own item rather than its loot.
            Block.popResource(level, target, new ItemStack(state.getBlock().asItem()));
            level.setBlock(target, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            particles(level, target, Config.CLIENT.showEnderParticles.get(), ParticleTypes.PORTAL);
        } else {
            level.destroyBlock(target, true);
        }
        // Uses the state read before the block was removed, so broken budding amethyst still shows
        // these particles.
        particles(level, target, state.is(Blocks.BUDDING_AMETHYST) && Config.CLIENT.showAmethystParticles.get(), ParticleTypes.WAX_OFF);
    }

    /**
     * Wears the tool by MINING_BASE_WEAR; returns true when it broke.
     */
    private static boolean wearTool(ItemStack tool) {
        // Damage is set directly. With damage d and wear w, the tool breaks once d + w reaches
        // getMaxDamage(). shrink(1) then empties a single tool stack.
        if (!tool.isDamageableItem()) return false;
        tool.setDamageValue(tool.getDamageValue() + Config.ExtractionBalance.MINING_BASE_WEAR);
        if (tool.getDamageValue() < tool.getMaxDamage()) return false;
        tool.shrink(1);
        return true;
    }

    private void buildNext(ServerLevel level) {
        ItemStack stack = getItem(workSlot);
        BlockPos target = targets.poll();
        if (stack.isEmpty() || target == null) {
            finish();
            return;
        }
        // As in mining, the flags are read again because the spot may have changed since the scan.
        int flags = DynamicPlanting.canPlant(stack, level.getBlockState(target.below()), level.getBlockState(target), level, target);
        boolean done = false;
        if (DynamicPlanting.isFertilizerTarget(flags)) {
            // growCrop decides success and uses up the bone meal itself; a false result leaves
            // done false, so no particles or log.
            done = BoneMealItem.growCrop(stack, level, target);
        } else if (DynamicPlanting.isNormalBlockPlacementTarget(flags) || DynamicPlanting.isPlantingTarget(flags)) {
            // The placed block is the one Block.byItem maps the item to, in its default state, and
            // one item is consumed.
            level.setBlock(target, Block.byItem(stack.getItem()).defaultBlockState(), Block.UPDATE_ALL);
            stack.shrink(1);
            done = true;
        }
        if (done) {
            particles(level, target, Config.CLIENT.showXpParticles.get(), ParticleTypes.HAPPY_VILLAGER);
            ModLogger.log(DebugLevel.PROCESS, "Dispenser at " + ModLogger.posStr(worldPosition) + " built at " + ModLogger.posStr(target));
            setChanged();
        }
        if (stack.isEmpty() || targets.isEmpty()) finish();
    }

    private static void particles(ServerLevel level, BlockPos pos, boolean show, ParticleOptions type) {
        // Sends 5 particles at the block centre with a spread of 0.3 on each axis; show false
        // sends nothing.
        if (show) level.sendParticles(type, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5, 0.3, 0.3, 0.3, 0.0);
    }
}
