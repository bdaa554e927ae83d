/*
 * Replaces the client resource reload inside DownloadedPackSource.startReload with an
 * already-completed future once, while the shared CachingUtils.isStartup flag is set; other calls
 * reload normally.
 */
package dev.evnerex.resourcepackcached.mixin;

import dev.evnerex.resourcepackcached.utils.CachingUtils;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.server.DownloadedPackSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(DownloadedPackSource.class)
public class DownloadedPackSourceMixin {

    // Skips the resource reload while the cached pack is applied at startup
    @Redirect(method = "startReload", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Minecraft;reloadResourcePacks()Ljava/util/concurrent/CompletableFuture;"))
    public CompletableFuture<Void> onStartReload(Minecraft instance) {
        if(CachingUtils.isStartup){
            // Clearing the flag makes the skip one-shot, so later server pack changes still
            // reload.
            CachingUtils.isStartup = false;
            // A completed future lets code chained on the reload continue at once.
            return CompletableFuture.completedFuture(null);
        }
        return instance.reloadResourcePacks();
    }
}
