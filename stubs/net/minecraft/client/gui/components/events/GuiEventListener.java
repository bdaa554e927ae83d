// Stand-in for the game's GuiEventListener.
package net.minecraft.client.gui.components.events;

/**
 * Declares no methods, unlike the game's interface.
 */
public interface GuiEventListener {}
