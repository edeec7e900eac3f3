package com.zalberio.legend;

import java.util.Hashtable;

import com.zalberio.dp.Attribute;
import com.zalberio.theme.RangedTheme;

/**
 * The legend of a ranged theme: one row per range, "lower to upper". The lower
 * bound of the first range is the init entry "minvalue".
 */
public class RangedThemeLegend extends Legend {

	public RangedThemeLegend(RangedTheme theme, Hashtable init) {
		super(theme.getName());
		Object min = init == null ? null : init.get("minvalue");
		if (!(min instanceof Attribute)) {
			throw new IllegalArgumentException(messages.getString("Unable_to_compute_minimum_value"));
		}
		String to = messages.getString("to");
		int geometryType = geometryType(init);
		Attribute lower = (Attribute) min;
		for (int i = 0; i < theme.getSize(); i++) {
			RangedTheme.Range range = theme.elementAt(i);
			addRow(range.getRendition(), lower + " " + to + " " + range.getUpperBound(), geometryType);
			lower = range.getUpperBound();
		}
	}
}
