/*
 * Turns each new numeric value from the document listener into the y of the label offset. It
 * builds a fresh DoublePoint that keeps the previous x.
 */
package com.zalberio.beans.util;

import com.zalberio.util.DoublePoint;

/** Sets the vertical label offset, keeping the horizontal one. */
class OffsetYListener extends ValueDocumentListener {

				private final OffsetsPanel offsetPanel;

				OffsetYListener(OffsetsPanel offsetPanel) {
					super(OffsetsPanel.getOwner(offsetPanel));
					this.offsetPanel = offsetPanel;
				}

				public void valueChanged(double newValue) {
					DoublePoint offset = LabelPositionPanel.getLabelProperties(OffsetsPanel.getOwner(offsetPanel)).getOffset();
					// With no offset set yet, x starts at 0, so a new y of 3 gives (0, 3).
					double xOffset = 0;
					if(offset != null) {
						xOffset = offset.x;
					}
					LabelPositionPanel.getLabelProperties(OffsetsPanel.getOwner(offsetPanel)).setOffset(new DoublePoint(xOffset,newValue));
				}
			}
