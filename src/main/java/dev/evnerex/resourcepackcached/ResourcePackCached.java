/*
 * Applies the game's cached server packs at boot. It scans the downloads folder, skips plain
 * files, and hands every file in each subfolder to the client's pack source, keyed by the UUID
 * parsed from the subfolder name.
 */
package dev.evnerex.resourcepackcached;

import dev.evnerex.resourcepackcached.utils.CachingUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;

public class ResourcePackCached {
    // Applies each pack the game cached as downloads/<pack id>/<file>
    public static void boot(Path gameDir, Path configDir) {
        CachingUtils.cacheDir = gameDir.resolve("downloads").toFile();
        File[] packs = CachingUtils.cacheDir.listFiles(File::isDirectory);
        // listFiles gives null when the folder is missing, so with no cache nothing is applied and
        // isStartup keeps its old value.
        if (packs == null) return;
        for (File pack : packs) {
            for (File file : pack.listFiles()) {
                Minecraft.getInstance().getDownloadedPackSource().pushLocalPack(UUID.fromString(pack.getName()), file.toPath());
                // The flag is set only when at least one file was pushed. An empty pack folder
                // leaves it unset.
                CachingUtils.isStartup = true;
            }
        }
    }
}
