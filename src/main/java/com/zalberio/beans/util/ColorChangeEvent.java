package com.zalberio.beans.util;

import java.awt.Color;
import java.util.EventObject;

/**
 * ColorChangeEvent used to describe color changes.
 */
public class ColorChangeEvent extends EventObject {
    protected Color color;

    /**
     * Construct a color change event.
     * @param source the object that generated the event.
     * @param color the new color.
     */
    ColorChangeEvent(Object source, Color color) {
        super(source);
        this.color = color;
    }

    /**
     * Get the color.
     * @return the new color.
     */
    public Color getColor() {
        return color;
    }
}
