package net.dramelor.extendeddispenser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Loaded only on the physical client, so the client-only screen classes are never touched on a
 * dedicated server.
 */
@Mod(value = "extendeddispenser", dist = Dist.CLIENT)
public class ExtendedDispenserClient {
    /**
     * Lets the mod list open NeoForge's generated configuration screen for this mod's settings.
     */
    public ExtendedDispenserClient(ModContainer container) {

        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (IConfigScreenFactory) ConfigurationScreen::new
        );
    }
}
