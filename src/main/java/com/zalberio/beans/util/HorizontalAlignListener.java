/*
 * Stores the horizontal alignment picked in a combo into the owner's LabelProperties and repaints
 * the sample.
 */
package com.zalberio.beans.util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class HorizontalAlignListener implements ItemListener {
	private final LabelPositionPanel owner;

	HorizontalAlignListener(LabelPositionPanel owner) {
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent e) {
		// A change fires DESELECTED for the old item and SELECTED for the new one; only SELECTED
		// is handled, so each change writes once.
		if ((e.getStateChange() == ItemEvent.DESELECTED)) {
			return;
		}
		String alignText = (String) e.getItem();
		Integer align = 
			LabelPositionPanel.parseHorizontalFor(owner, alignText);
		LabelPositionPanel.getLabelProperties(owner).setHorizontalAlignment(align);
		LabelPositionPanel.getSamplePanel(owner).repaint();
	}
}
