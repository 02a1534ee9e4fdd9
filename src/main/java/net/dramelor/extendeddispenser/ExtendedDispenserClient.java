/*
 * Client-only entry point, loaded only on the client distribution. It wires the mod's config
 * screen and the glass dispenser's block entity renderer into the game through its mod container.
 */
package net.dramelor.extendeddispenser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;
import net.dramelor.extendeddispenser.block.entity.renderer.GlassDispenserBlockEntityRenderer;

@Mod(value = "extendeddispenser", dist = Dist.CLIENT)
public class ExtendedDispenserClient {
    /**
     * NeoForge supplies the mod's container when it constructs this class.
     */
    public ExtendedDispenserClient(ModContainer container) {

        // Hands the generic ConfigurationScreen to the mod list, which builds its editor from the
        // mod's registered configs.
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new
        );
        // The glass dispenser's renderer shows the item it fires next.
        container.getEventBus().addListener(EntityRenderersEvent.RegisterRenderers.class, event ->
                event.registerBlockEntityRenderer(ModBlockEntities.GLASS_DISPENSER_BE.get(), GlassDispenserBlockEntityRenderer::new));
    }
}
