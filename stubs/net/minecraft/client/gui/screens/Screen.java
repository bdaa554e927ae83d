// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    public int width, height;
    private final List<GuiEventListener> children = new ArrayList<>();

    /**
     * The title is discarded.
     */
    protected Screen(net.minecraft.network.chat.Component title) {}

    public List<GuiEventListener> children() { return children; }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) { children.add(widget); return widget; }
}
