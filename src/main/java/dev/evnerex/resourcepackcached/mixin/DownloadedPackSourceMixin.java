package dev.evnerex.resourcepackcached.mixin;

import dev.evnerex.resourcepackcached.utils.CachingUtils;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1066;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1066.class)
public class DownloadedPackSourceMixin {

    // Skips the resource reload while the cached pack is applied at startup
    @Redirect(method = "method_55517", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_310;method_1521()Ljava/util/concurrent/CompletableFuture;"))
    public CompletableFuture<Void> onStartReload(class_310 instance) {
        if(CachingUtils.isStartup){
            // A future that is already complete lets anything chained on it run at once, as if the
            // skipped reload had finished.
            return CompletableFuture.completedFuture(null);
        }
        // Outside startup the original call runs unchanged.
        return instance.method_1521();
    }
}
