/*
 * Handles a toggle button's action by storing the inverse of its selected state as the owner's
 * line-label-horizontal setting, then repainting the sample panel so the preview matches.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/** A selected button makes line labels non-horizontal. */
class LineLabelHorizontalListener implements ActionListener {

				private final AlignmentPanel linePanel;

				LineLabelHorizontalListener(AlignmentPanel linePanel) {
					this.linePanel = linePanel;
				}

				public void actionPerformed(ActionEvent e) {
					boolean notHorizontal = ((AbstractButton) e.getSource()).isSelected();
					// A selected button therefore stores false, and a deselected one stores true.
					LabelPositionPanel.getLabelProperties(AlignmentPanel.getOwner(linePanel)).setLineLabelHorizontal(!notHorizontal);
					LabelPositionPanel.getSamplePanel(AlignmentPanel.getOwner(linePanel)).repaint();
				}
			}
