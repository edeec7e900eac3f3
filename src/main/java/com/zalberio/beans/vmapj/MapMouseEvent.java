package com.zalberio.beans.vmapj;

import java.awt.event.MouseEvent;

import com.zalberio.util.DoublePoint;

/** A mouse event on a VisualMapJ, which is its source. */
public class MapMouseEvent extends MouseEvent {

	public MapMouseEvent(VisualMapJ source, MouseEvent e) {
		super(source, e.getID(), e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
			e.getClickCount(), e.isPopupTrigger(), e.getButton());
	}

	/** The mouse position in device (screen) coordinates of the map. */
	public DoublePoint getDoublePoint() {
		return new DoublePoint(getX(), getY());
	}
}
