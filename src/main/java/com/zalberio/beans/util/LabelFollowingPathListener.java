/*
 * Handles a toggle button's action by storing the button's selected state as the owner's
 * label-following-path setting, then repainting the sample panel so the preview shows the change.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class LabelFollowingPathListener implements ActionListener {

				private final AlignmentPanel linePanel;

				LabelFollowingPathListener(AlignmentPanel linePanel) {
					this.linePanel = linePanel;
				}

				public void actionPerformed(ActionEvent e) {
					boolean followPath = ((AbstractButton) e.getSource()).isSelected();
					LabelPositionPanel.getLabelProperties(AlignmentPanel.getOwner(linePanel)).setLabelFollowingPath(followPath);
					LabelPositionPanel.getSamplePanel(AlignmentPanel.getOwner(linePanel)).repaint();
				}
			}
