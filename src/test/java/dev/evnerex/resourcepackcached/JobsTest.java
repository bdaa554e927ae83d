/*
 * Drives the demo in Example against a temporary game folder and checks the boot, reload and reset
 * jobs. All state here lives in statics (the singleton client's pack map, the cache folder and the
 * startup flag), so it carries over between tests unless a test resets it first.
 */
package dev.evnerex.resourcepackcached;

import static org.junit.Assert.*;

import dev.evnerex.resourcepackcached.mixin.*;
import dev.evnerex.resourcepackcached.utils.CachingUtils;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The singleton's map, shared by every test in the class.
     */
    Map<?, ?> packs = Minecraft.getInstance().getDownloadedPackSource();

    void boot(boolean withPacks) throws Exception {
        // Cleared first so a flag left by an earlier test cannot satisfy this test's assertions.
        CachingUtils.isStartup = false;
        if (withPacks) {
            for (String id : List.of("0-0-0-0-1", "0-0-0-0-2")) {
                tmp.newFolder("downloads", id);
                tmp.newFile("downloads/" + id + "/pack");
            }
            // A plain file beside the pack folders. Boot skips it, but list() still counts it, so
            // three entries exist before a reset.
            tmp.newFile("downloads/log.json");
        }
        System.setProperty("gameDir", tmp.getRoot().toString());
        Example.boot();
    }

    @Test
    public void bootAppliesCachedPacks() throws Exception {
        // No downloads folder has been made yet, so boot finds nothing to apply.
        boot(false);
        assertTrue(packs.isEmpty());
        assertFalse(CachingUtils.isStartup);
        boot(true);
        // UUID.fromString("0-0-0-0-2") parses each hex group, giving most bits 0 and least bits 2,
        // which equals new UUID(0, 2).
        assertEquals(CachingUtils.cacheDir.toPath().resolve("0-0-0-0-2/pack"), packs.get(new UUID(0, 2)));
        assertEquals(2, packs.size());
        assertTrue(CachingUtils.isStartup);
    }

    @Test
    public void startupReloadIsSkippedOnceThenRuns() {
        // With no game, the original reload throws
        CachingUtils.isStartup = true;
        // With the flag set, the first reload returns an already completed future.
        assertTrue(new DownloadedPackSourceMixin().onStartReload(null).isDone());
        // The second call goes on to the reload and fails on the null game, which shows the first
        // call cleared the flag.
        assertThrows(NullPointerException.class, () -> new DownloadedPackSourceMixin().onStartReload(null));
    }

    @Test
    public void resetButtonPlacesAndNeedsTwoPressesWithin5s() throws Exception {
        boot(true);
        var screen = Example.open();
        var reset = (Button) screen.children().get(0);
        screen.children().add(Button.builder(null, b -> {}).bounds(200, 5, 100, 20).build());
        reset.onPress();
        // Waits past the 5-second window so the earlier press no longer counts.
        Thread.sleep(5001);
        Example.run(screen, "onTick");
        // A button now occupies y 5 to 25, and after the tick the reset button sits at y 29.
        assertEquals(29, reset.getY());
        assertEquals("Reset Cached Packs", reset.getMessage().getString());
        // The first press of a fresh pair: both pack folders and log.json remain.
        reset.onPress();
        assertEquals(3, CachingUtils.cacheDir.list().length);
        // The second press within the window empties the folder and the pack map.
        reset.onPress();
        assertEquals(0, CachingUtils.cacheDir.list().length);
        assertTrue(packs.isEmpty());
    }
}
