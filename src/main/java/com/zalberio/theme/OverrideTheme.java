/*
 * Returns one stored style for every feature and every value, without reading the table, and
 * builds a one-row legend from that style, labelled with the theme's name.
 */
package com.zalberio.theme;

import java.util.Hashtable;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;

/** Gives every feature of the layer one common style. */
public class OverrideTheme extends ThemeImpl {

	private Rendition commonRendition;

	public OverrideTheme(Rendition commonRendition, String name) {
		// No theme column is given, because the feature overload below returns the common style
		// directly, so the base class's column lookup is never reached.
		super(null, name);
		this.commonRendition = commonRendition;
	}

	public Rendition getCommonRendition() {
		return commonRendition;
	}

	public Rendition getRendition(Feature feature, TableInfo tableInfo) {
		return commonRendition;
	}

	public Rendition getRendition(Attribute value) {
		return commonRendition;
	}

	/** One row showing the common style. */
	public Legend createDefaultLegend(Hashtable init) {
		Legend legend = new Legend(getName());
		legend.addRow(commonRendition, getName(), Legend.geometryType(init));
		return legend;
	}
}
