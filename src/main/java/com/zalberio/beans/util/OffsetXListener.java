/*
 * Turns each new numeric value from the document listener into the x of the label offset. It
 * builds a fresh DoublePoint that keeps the previous y.
 */
package com.zalberio.beans.util;

import com.zalberio.util.DoublePoint;

/** Sets the horizontal label offset, keeping the vertical one. */
class OffsetXListener extends ValueDocumentListener {

				private final OffsetsPanel offsetPanel;

				OffsetXListener(OffsetsPanel offsetPanel) {
					super(OffsetsPanel.getOwner(offsetPanel));
					this.offsetPanel = offsetPanel;
				}

				public void valueChanged(double newValue) {
					DoublePoint offset = LabelPositionPanel.getLabelProperties(OffsetsPanel.getOwner(offsetPanel)).getOffset();
					// With no offset set yet, y starts at 0, so a new x of 5 gives (5, 0).
					double yOffset = 0;
					if(offset != null) {
						yOffset = offset.y;
					}
					LabelPositionPanel.getLabelProperties(OffsetsPanel.getOwner(offsetPanel)).setOffset(new DoublePoint(newValue,yOffset));
				}
			}
