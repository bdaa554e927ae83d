// Stand-in for the game's server pack source, keeping its packs by id.
package net.minecraft.client.resources.server;

import java.nio.file.Path;
import java.util.*;

public class DownloadedPackSource extends LinkedHashMap<UUID, Path> {
    /**
     * Only records the path and loads nothing.
     */
    public void pushLocalPack(UUID id, Path path) { put(id, path); }
    public void popAll() { clear(); }
}
