/*
 * Holds the state boot leaves behind (the cache folder and the startup flag) and wipes both the
 * files on disk and the loaded packs in one call.
 */
package dev.evnerex.resourcepackcached.utils;

import java.io.File;

import net.minecraft.client.Minecraft;

public class CachingUtils {
    public static boolean isStartup;
    public static File cacheDir;

    // Empties the folder boot recorded and unloads its packs
    public static void resetCachedPacks() {
        deleteUnder(cacheDir);
        Minecraft.getInstance().getDownloadedPackSource().popAll();
    }

    /**
     * Children are removed before their parent because File.delete fails on a non-empty folder. A
     * plain file lists as null, which ends the recursion. dir itself is kept.
     */
    private static void deleteUnder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteUnder(file);
            file.delete();
        }
    }
}
