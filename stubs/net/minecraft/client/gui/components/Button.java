// Stand-in for the game's Button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    private int x, y, width, height;
    private Component message;
    private OnPress onPress;

    /**
     * Returns the Button itself, where the game returns a separate Button.Builder. As a result
     * build() does nothing here.
     */
    public static Button builder(Component message, OnPress onPress) {
        Button button = new Button();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    /**
     * Drops the tooltip, whereas the game's builder attaches it to the button.
     */
    public Button tooltip(Tooltip tooltip) { return this; }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        return this;
    }

    public Button build() { return this; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress { void onPress(Button button); }
}
