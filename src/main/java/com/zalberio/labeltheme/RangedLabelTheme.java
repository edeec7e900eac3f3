package com.zalberio.labeltheme;

import java.util.List;

import com.zalberio.dp.Attribute;
import com.zalberio.mapj.LabelProperties;

/**
 * Labels features by ranges of a column's value; range i holds the values above
 * upper bound i-1 up to and including upper bound i.
 */
public class RangedLabelTheme extends ColumnLabelTheme {

	private List upperBreakpoints;
	private List labelProperties;

	/** upperBreakpoints (Attribute) and labelProperties (LabelProperties) pair by position. */
	public RangedLabelTheme(String column, List upperBreakpoints, List labelProperties, String name) {
		super(column, name);
		this.upperBreakpoints = upperBreakpoints;
		this.labelProperties = labelProperties;
	}

	LabelProperties getLabelProperties(Attribute value) {
		for (int i = 0; i < upperBreakpoints.size(); i++) {
			if (value.compare((Attribute) upperBreakpoints.get(i)) <= 0) {
				return (LabelProperties) labelProperties.get(i);
			}
		}
		return null;
	}
}
