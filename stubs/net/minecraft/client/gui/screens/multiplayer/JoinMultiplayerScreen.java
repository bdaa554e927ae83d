// Stand-in for the game's multiplayer screen.
package net.minecraft.client.gui.screens.multiplayer;

public class JoinMultiplayerScreen extends net.minecraft.client.gui.screens.Screen {
    /**
     * Takes no parent screen, unlike the game's constructor.
     */
    JoinMultiplayerScreen() { super(null); }
}
