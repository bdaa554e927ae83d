// The start: plays the loader and the game, on the game folder -DgameDir.
package dev.evnerex.resourcepackcached;

import dev.evnerex.resourcepackcached.mixin.*;
import dev.evnerex.resourcepackcached.utils.CachingUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Example {
    static void boot() {
        // A fresh bus on each call, so listeners from an earlier boot never see this event.
        IEventBus bus = BusBuilder.builder().build();
        new NeoInit(bus, new ModContainer());
        bus.post(new FMLClientSetupEvent());
    }

    // Where Mixin would merge the handler into the screen
    static void run(JoinMultiplayerScreenMixin screen, String handler) throws Exception {
        var method = JoinMultiplayerScreenMixin.class.getDeclaredMethod(handler, CallbackInfo.class);
        method.setAccessible(true);
        // The cast passes null as the single CallbackInfo argument. An uncast null would become a
        // null varargs array, meaning no arguments, and invoke would reject the call.
        method.invoke(screen, (Object) null);
    }

    static JoinMultiplayerScreenMixin open() throws Exception {
        // The double-brace initializer sets the Screen fields width and height before onInit runs,
        // so the handler can lay out against a 320x240 screen.
        var screen = new JoinMultiplayerScreenMixin(null) {{ width = 320; height = 240; }};
        run(screen, "onInit");
        return screen;
    }

    public static void main(String[] args) throws Exception {
        boot();
        var packs = Minecraft.getInstance().getDownloadedPackSource();
        System.out.println("Applied " + packs + "; start-up reload (none if no line):");
        new DownloadedPackSourceMixin().onStartReload(Minecraft.getInstance());
        // Takes the first widget the init handler added, which this demo treats as the reset
        // button.
        var reset = (Button) open().children().get(0);
        // Two presses in a row, because a single press does not clear the cache. The count printed
        // after each press shows which one acted.
        for (int press = 0; press < 2; press++) {
            reset.onPress();
            System.out.println(reset.getMessage().getString() + " at " + reset.getX() + "," + reset.getY() + ": " + packs);
        }
        // Counts whatever entries are left directly under the cache folder: pack folders and plain
        // files alike.
        System.out.println(CachingUtils.cacheDir.list().length + " files left; next reload:");
        new DownloadedPackSourceMixin().onStartReload(Minecraft.getInstance());
    }
}
