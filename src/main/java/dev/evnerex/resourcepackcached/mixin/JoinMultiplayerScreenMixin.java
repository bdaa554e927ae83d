/*
 * Adds a two-click "Reset Cached Packs" button to the multiplayer server list screen. The init
 * hook builds the button and places it. The first tick places it again, and the optional
 * repositionElements hook re-places it when the layout changes. A first press arms a five-second
 * confirmation and relabels the button. A second press inside that window calls
 * CachingUtils.resetCachedPacks and restores the label, and the tick hook disarms an expired
 * window.
 */
package dev.evnerex.resourcepackcached.mixin;

import dev.evnerex.resourcepackcached.utils.CachingUtils;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JoinMultiplayerScreen.class)
public abstract class JoinMultiplayerScreenMixin extends Screen {

    protected JoinMultiplayerScreenMixin(Component title) {
        super(title);
    }


    @Unique
    private static final long rpc$confirmTimeoutMs = 5000L;

    @Unique
    private Button rpc$resetButton;

    @Unique
    private boolean rpc$placed;

    @Unique
    private long rpc$confirmUntil = 0L;

    @Unique
    private void rpc$placeButton() {
        // Returns early when called before init has built the button.
        if (rpc$resetButton == null) return;
        int x = this.width - 130;
        int y = 10;
        // Nudge down into empty space if we'd overlap any vanilla widget.
        int guard = 0;
        boolean moved;
        // Each pass moves y just below every overlapping Button, leaving a 4px gap, and passes
        // repeat because the new spot may overlap another button. For example, a button at y 8
        // with height 20 moves y to 32. The loop stops after 10 passes or once the button's bottom
        // would pass height - 4.
        do {
            moved = false;
            for (GuiEventListener child : this.children()) {
                if (child == rpc$resetButton) continue;
                if (!(child instanceof Button other)) continue;
                boolean overlaps = x < other.getX() + other.getWidth()
                        && x + 120 > other.getX()
                        && y < other.getY() + other.getHeight()
                        && y + 20 > other.getY();
                if (overlaps) {
                    y = other.getY() + other.getHeight() + 4;
                    moved = true;
                }
            }
            guard++;
        } while (moved && guard < 10 && y + 20 <= this.height - 4);
        rpc$resetButton.setX(x);
        // Keeps the button inside the screen while never placing it above y 10. With height 30,
        // the limit is max(10, 6) = 10.
        rpc$resetButton.setY(Math.min(y, Math.max(10, this.height - 24)));
    }

    @Unique
    private void rpc$disarmConfirm() {
        rpc$confirmUntil = 0L;
        if (rpc$resetButton != null) {
            rpc$resetButton.setMessage(Component.literal("Reset Cached Packs"));
        }
    }

    @Unique
    private void rpc$onResetPressed() {
        // A stored value of 0 means disarmed and always fails this check, so the first press only
        // arms.
        if (rpc$confirmUntil >= System.currentTimeMillis()) {
            CachingUtils.resetCachedPacks();
            rpc$disarmConfirm();
        } else {
            rpc$confirmUntil = System.currentTimeMillis() + rpc$confirmTimeoutMs;
            if (rpc$resetButton != null) {
                rpc$resetButton.setMessage(Component.literal("Confirm reset?"));
            }
        }
    }


    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        rpc$resetButton = Button.builder(Component.literal("Reset Cached Packs"), (button) -> rpc$onResetPressed())
                .tooltip(Tooltip.create(Component.literal("Click twice to delete cached server packs and unload them")))
                .bounds(this.width - 130, 10, 120, 20)
                .build();
        this.addRenderableWidget(rpc$resetButton);
        rpc$placeButton();
        // Clears any armed state left from an earlier init of the same screen.
        rpc$confirmUntil = 0L;
        // Makes the first tick run placement again.
        rpc$placed = false;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (!rpc$placed) {
            rpc$placed = true;
            rpc$placeButton();
        }
        // Skips the check when disarmed (0), so an unarmed button is not relabeled each tick.
        if (rpc$confirmUntil != 0L && rpc$confirmUntil < System.currentTimeMillis()) {
            rpc$disarmConfirm();
        }
    }


    /**
     * require = 0 lets the mixin apply even if the target has no repositionElements method.
     */
    @Inject(method = "repositionElements", at = @At("TAIL"), require = 0)
    private void onRepositionElements(CallbackInfo ci) {
        rpc$placeButton();
    }
}
