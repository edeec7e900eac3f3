/*
 * Mouse adapter that forwards clicks with a click count of exactly two to an overridable
 * mouseDoubleClicked hook.
 */
package com.zalberio.beans.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DoubleClickAdapter extends MouseAdapter {
  public void mouseClicked(MouseEvent ev) {
    if (ev.getClickCount() == 2) {
      mouseDoubleClicked(ev);
    }
  }

  public void mouseDoubleClicked(MouseEvent ev) {
    //per overriders
  }
}
