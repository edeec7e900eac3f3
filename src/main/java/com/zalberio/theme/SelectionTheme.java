package com.zalberio.theme;

import java.util.Hashtable;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;
import com.zalberio.mapj.Selection;

/** Gives the features of its selection one style. */
public class SelectionTheme extends ThemeImpl {

	private Selection selection = new Selection();
	private Rendition rendition;

	public SelectionTheme(String name) {
		super(null, name);
	}

	public Selection getSelection() {
		return selection;
	}

	public Rendition getRendition() {
		return rendition;
	}

	public void setRendition(Rendition rendition) {
		this.rendition = rendition;
	}

	public Rendition getRendition(Feature feature, TableInfo tableInfo) throws Exception {
		return selection.contains(feature.getPrimaryKey()) ? rendition : null;
	}

	/** The selection is by feature, not by value: no value has a style of its own. */
	public Rendition getRendition(Attribute value) {
		return null;
	}

	/** One row showing the selection style. */
	public Legend createDefaultLegend(Hashtable init) {
		Legend legend = new Legend(getName());
		legend.addRow(rendition, getName(), Legend.geometryType(init));
		return legend;
	}
}
