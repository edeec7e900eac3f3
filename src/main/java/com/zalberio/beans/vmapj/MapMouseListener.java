package com.zalberio.beans.vmapj;

import java.util.EventListener;

/** Receives the mouse events of a VisualMapJ; a map tool is one. */
public interface MapMouseListener extends EventListener {

	void mouseClicked(MapMouseEvent e);

	void mousePressed(MapMouseEvent e);

	void mouseReleased(MapMouseEvent e);

	void mouseEntered(MapMouseEvent e);

	void mouseExited(MapMouseEvent e);

	void mouseDragged(MapMouseEvent e);

	void mouseMoved(MapMouseEvent e);
}
