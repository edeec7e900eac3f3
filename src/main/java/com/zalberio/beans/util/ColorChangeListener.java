package com.zalberio.beans.util;

import java.util.EventListener;

/**
 * Color Change Events are broadcast by the ColorButton to all interested listeners whenever the
 * color is changed.
 */
public interface ColorChangeListener extends EventListener {
  /**
   * Called synchronously on the firing thread, after the button already holds the new color.
   */
  public void colorChange(final ColorChangeEvent ev);
}
