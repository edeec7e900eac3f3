package com.zalberio.theme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;
import com.zalberio.util.ZoomConstraints;

/** A theme over one column of the layer's table, with a name, a zoom range and a legend. */
public abstract class ThemeImpl extends ZoomConstraints implements Theme {

	private String themeColumn;
	private String name;
	private Legend legend;

	protected ThemeImpl(String themeColumn, String name) {
		this.themeColumn = themeColumn;
		this.name = name;
	}

	public String getThemeColumn() {
		return themeColumn;
	}

	public String getName() {
		return name;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setLegend(Legend legend) {
		this.legend = legend;
	}

	public boolean isZoomLayer() {
		return isZoomAware();
	}

	public void setZoomLayer(boolean zoomLayer) {
		setZoomAware(zoomLayer);
	}

	public Rendition getRendition(Feature feature, TableInfo tableInfo) throws Exception {
		int col = tableInfo.getColumnIndex(themeColumn);
		if (col < 0) {
			return null;
		}
		Attribute value = feature.getAttribute(col);
		return value == null ? null : getRendition(value);
	}

	/** The style for the given value of the theme column, or null. */
	public abstract Rendition getRendition(Attribute value);

	public String toString() {
		return name;
	}
}
