package com.zalberio.theme;

import java.util.Hashtable;
import java.util.Vector;

import com.zalberio.dp.Attribute;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.IndividualValueThemeLegend;
import com.zalberio.legend.Legend;

/** Styles the features whose column holds one of the listed values, one style per value. */
public class IndividualValueTheme extends ThemeImpl {

	private Vector values = new Vector();
	private Hashtable renditions = new Hashtable();

	public IndividualValueTheme(String column, String name) {
		super(column, name);
	}

	/** Adds a value and its style; a value added again gets the new style. */
	public void add(Attribute value, Rendition rendition) {
		if (!renditions.containsKey(value)) {
			values.addElement(value);
		}
		renditions.put(value, rendition);
	}

	public int getSize() {
		return values.size();
	}

	public Attribute getValueAt(int i) {
		return (Attribute) values.elementAt(i);
	}

	public Rendition getRendition(Attribute value) {
		return (Rendition) renditions.get(value);
	}

	public Legend createDefaultLegend(Hashtable init) {
		return new IndividualValueThemeLegend(this, init);
	}
}
