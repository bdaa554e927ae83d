// Stand-in for the game's client.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.resources.server.DownloadedPackSource;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final DownloadedPackSource packs = new DownloadedPackSource();

    public static Minecraft getInstance() { return INSTANCE; }
    public DownloadedPackSource getDownloadedPackSource() { return packs; }

    /**
     * Only prints the pack paths and returns a completed future, unlike the game, which runs a
     * real resource reload.
     */
    public CompletableFuture<Void> reloadResourcePacks() {
        System.out.println("Reloading packs " + packs.values());
        return CompletableFuture.completedFuture(null);
    }
}
