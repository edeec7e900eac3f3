/*
 * Builds the legend of an individual-value theme: one row per value in the theme's order, showing
 * that value's rendition and its String.valueOf text.
 */
package com.zalberio.legend;

import java.util.Hashtable;

import com.zalberio.dp.Attribute;
import com.zalberio.theme.IndividualValueTheme;

/** The legend of an individual-value theme: one row per value. */
public class IndividualValueThemeLegend extends Legend {

	public IndividualValueThemeLegend(IndividualValueTheme theme, Hashtable init) {
		super(theme.getName());
		// Read once for all rows; a missing or non-Integer entry gives 0, so each sample's shape
		// is guessed from its style.
		int geometryType = geometryType(init);
		for (int i = 0; i < theme.getSize(); i++) {
			Attribute value = theme.getValueAt(i);
			addRow(theme.getRendition(value), String.valueOf(value), geometryType);
		}
	}
}
