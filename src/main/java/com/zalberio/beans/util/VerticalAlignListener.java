/*
 * Stores the vertical alignment picked in a combo into the owner's LabelProperties and repaints
 * the sample.
 */
package com.zalberio.beans.util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class VerticalAlignListener implements ItemListener {
	private final LabelPositionPanel owner;

	VerticalAlignListener(LabelPositionPanel owner) {
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent e) {
		// Only the SELECTED event of a change is handled, so each change writes once. The default
		// text parses to null, which clears the alignment.
		if ((e.getStateChange() == ItemEvent.DESELECTED)) {
			return;
		}
		String alignText = (String) e.getItem();
		Integer align = 
			LabelPositionPanel.parseVerticalFor(owner, alignText);
		LabelPositionPanel.getLabelProperties(owner).setVerticalAlignment(align);
		LabelPositionPanel.getSamplePanel(owner).repaint();
	}
}
