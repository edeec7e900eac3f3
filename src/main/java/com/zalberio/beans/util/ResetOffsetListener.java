/*
 * Clears the label offset. It sets the owner's label-properties offset to null, empties the x and
 * y text fields given at construction and repaints the sample panel.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

/** Clears the label offset and its text fields. */
class ResetOffsetListener implements ActionListener {

				private final JTextField xField;
				private final JTextField yField;
				private final OffsetsPanel offsetPanel;

				ResetOffsetListener(OffsetsPanel offsetPanel,JTextField offsetXTextField,JTextField offsetYTextField) {
					this.offsetPanel = offsetPanel;
					xField = offsetXTextField;
					yField = offsetYTextField;
				}

				public void actionPerformed(ActionEvent e) {
					AbstractButton button = (AbstractButton) e.getSource();
					// OffsetXListener and OffsetYListener read a null offset as 0 on the axis they
					// keep.
					LabelPositionPanel.getLabelProperties(OffsetsPanel.getOwner(offsetPanel)).setOffset(null);
					xField.setText("");
					yField.setText("");
					LabelPositionPanel.getSamplePanel(OffsetsPanel.getOwner(offsetPanel)).repaint();
				}
			}
