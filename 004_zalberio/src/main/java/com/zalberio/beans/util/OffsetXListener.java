package com.zalberio.beans.util;

import com.zalberio.util.DoublePoint;

/** Sets the horizontal label offset, keeping the vertical one. */
class OffsetXListener extends LabelPropertiesPanel.ChangeListener {

				private final LabelPropertiesPanel.OffsetPanel offsetPanel;

				OffsetXListener(LabelPropertiesPanel.OffsetPanel offsetPanel) {
					super(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel));
					this.offsetPanel = offsetPanel;
				}

				/**
				 * A missing offset counts as y 0, so the first x edit creates (newValue, 0). A new
				 * point replaces the old one.
				 */
				public void valueChanged(double newValue) {
					DoublePoint offset = LabelPropertiesPanel.labelPropertiesOf(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel)).getOffset();
					double yOffset = 0;
					if(offset != null) {
						yOffset = offset.y;
					}
					LabelPropertiesPanel.labelPropertiesOf(LabelPropertiesPanel.OffsetPanel.ownerOf(offsetPanel)).setOffset(new DoublePoint(newValue,yOffset));
				}
			}
