package com.zalberio.beans.util;

import com.zalberio.util.DoublePoint;

/** Sets the vertical label offset, keeping the horizontal one. */
class OffsetYListener extends LabelPropertiesPanel.ChangeListener {

				private final LabelPropertiesPanel.OffsetPanel offsetPanel;

				OffsetYListener(LabelPropertiesPanel.OffsetPanel offsetPanel) {
					super(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel));
					this.offsetPanel = offsetPanel;
				}

				/**
				 * A missing offset counts as x 0, so the first y edit creates (0, newValue). A new
				 * point replaces the old one.
				 */
				public void valueChanged(double newValue) {
					DoublePoint offset = LabelPropertiesPanel.labelPropertiesOf(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel)).getOffset();
					double xOffset = 0;
					if(offset != null) {
						xOffset = offset.x;
					}
					LabelPropertiesPanel.labelPropertiesOf(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel)).setOffset(new DoublePoint(xOffset,newValue));
				}
			}
