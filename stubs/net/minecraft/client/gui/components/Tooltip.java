// Stand-in for the game's Tooltip.
package net.minecraft.client.gui.components;

public class Tooltip {
    /**
     * Ignores the text.
     */
    public static Tooltip create(net.minecraft.network.chat.Component text) { return new Tooltip(); }
}
