/*
 * Maps the text picked in the geometry mode combo to the matching LabelProperties constant and
 * stores it in the owner's properties.
 */
package com.zalberio.beans.util;

import com.zalberio.mapj.LabelProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class PositionModeListener implements ActionListener {
	private final LabelPositionPanel owner;

	PositionModeListener(LabelPositionPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		JComboBox cb = (JComboBox) e.getSource();
		String selectedText = (String) cb.getSelectedItem();
		// Text that matches none of the three mode texts leaves the mode as it was. Unlike the
		// alignment listeners, this one does not repaint the sample.
		if (selectedText.equals(LabelPositionPanel.getDefaultPositionText())) {
			LabelPositionPanel.getLabelProperties(owner).setGeometryCalculationMode(LabelProperties.GEOMETRY_DEFAULT);
		}
		if (selectedText.equals(LabelPositionPanel.getComputedPositionText())) {
			LabelPositionPanel.getLabelProperties(owner).setGeometryCalculationMode(LabelProperties.GEOMETRY_COMPUTED);
		}
		else if (selectedText.equals(LabelPositionPanel.getStaticPositionText())) {
			LabelPositionPanel.getLabelProperties(owner).setGeometryCalculationMode(LabelProperties.GEOMETRY_STATIC);
		}
	}
}
