package net.dramelor.extendeddispenser.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;
import net.dramelor.extendeddispenser.block.entity.custom.AbstractDispenserBlockEntity;
import net.dramelor.extendeddispenser.init.ModDispenserBehavior;

import org.jetbrains.annotations.NotNull;

/**
 * Base for all dispenser tiers; each subclass only chooses which block entity to create.
 */
public abstract class AbstractDispenserBlock extends DispenserBlock {
    public AbstractDispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public abstract BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state);

    /**
     * Wir haken uns hier in den Dispense-Prozess ein.
     * Es wird geprüft, ob ein spezielles Verhalten für das geladene Item existiert.
     */
    @Override
    protected DispenseItemBehavior getDispenseMethod(Level level, ItemStack stack) {
        // A behaviour registered for the item takes precedence; otherwise the vanilla dispense
        // lookup is used.
        DispenseItemBehavior custom = ModDispenserBehavior.getCustomBehavior(stack);
        return custom != null ? custom : super.getDispenseMethod(level, stack);
    }

    @Override
    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        // Instead of firing directly, this hands control to the block entity. Without the matching
        // entity, nothing happens.
        if (level.getBlockEntity(pos) instanceof AbstractDispenserBlockEntity be) {
            be.activate();
        }
    }

    /**
     * Fires one shot through the game's dispensing path, so the item's behaviour applies; the
     * machine's salvo calls it.
     */
    public void dispenseShot(ServerLevel level, BlockState state, BlockPos pos) {
        super.dispenseFrom(level, state, pos);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Ticking happens only on the server, so the client gets no ticker.
        if (level.isClientSide()) return null;
        return (lvl, p, st, be) -> {
            // Checks the entity type, since the ticker is returned for any block entity type
            // passed in.
            if (be instanceof AbstractDispenserBlockEntity abstractBe) {
                AbstractDispenserBlockEntity.serverTick(lvl, p, st, abstractBe);
            }
        };
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBlockEntity(pos) instanceof AbstractDispenserBlockEntity be) {
            // Wenn IDLE, führen wir den normalen Schuss aus
            if (be.getCurrentWorkState() == AbstractDispenserBlockEntity.WorkState.IDLE) {
                this.dispenseFrom(level, state, pos);
            }
            // Wenn eine Arbeitsphase aktiv ist, überlassen wir die Logik der Maschine
            else {
                be.processMachineTick(level, pos, state);
            }
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation, boolean movedByPiston) {
        // As with the vanilla dispenser, a signal to the block above also counts.
        boolean hasSignal = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        boolean isTriggered = state.getValue(TRIGGERED);

        // Without the matching block entity, the TRIGGERED state is left unchanged.
        if (level.getBlockEntity(pos) instanceof AbstractDispenserBlockEntity dispenserBE) {

            boolean isIdle = dispenserBE.getCurrentWorkState() == AbstractDispenserBlockEntity.WorkState.IDLE;

            // Den Befehl nur ausführen, wenn der Dispenser nicht gerade mit einer Funktion beschäftigt ist
            if (hasSignal && !isTriggered && isIdle) {
                // UPDATE_CLIENTS sends the change to clients without notifying neighbours.
                level.setBlock(pos, state.setValue(TRIGGERED, true), Block.UPDATE_CLIENTS);
                // Firing happens in tick() four game ticks later.
                level.scheduleTick(pos, this, 4);
            } else if (!hasSignal && isTriggered) {
                level.setBlock(pos, state.setValue(TRIGGERED, false), Block.UPDATE_CLIENTS);
            }
        }
    }
}
