package com.zalberio.labeltheme;

import java.util.Hashtable;

import com.zalberio.dp.Attribute;
import com.zalberio.mapj.LabelProperties;

/** Labels the features whose column holds one of the listed values, with that value's properties. */
public class IndividualValueLabelTheme extends ColumnLabelTheme {

	private Hashtable properties = new Hashtable();

	public IndividualValueLabelTheme(String column, String name) {
		super(column, name);
	}

	public void add(Attribute value, LabelProperties lp) {
		properties.put(value, lp);
	}

	LabelProperties getLabelProperties(Attribute value) {
		return (LabelProperties) properties.get(value);
	}
}
