// Stand-in for NeoForge's FMLPaths: the game folder is -DgameDir or the working folder.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public Path get() {
        // Computed on each call, where NeoForge sets these paths once at loading.
        Path game = Path.of(System.getProperty("gameDir", "."));
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
