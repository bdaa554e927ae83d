/*
 * Hooks the NeoForge mod constructor so ResourcePackCached boots during client setup, not when the
 * mod is constructed.
 */
package dev.evnerex.resourcepackcached;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

@Mod("rpc")
public class NeoInit {
    public NeoInit(IEventBus bus, ModContainer container) {
        bus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent e) {
        // Passes the game directory first and the config directory second.
        ResourcePackCached.boot(FMLPaths.GAMEDIR.get(), FMLPaths.CONFIGDIR.get());
    }
}
