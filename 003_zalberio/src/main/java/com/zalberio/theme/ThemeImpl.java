package com.zalberio.theme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;
import com.zalberio.unit.Distance;

/** A theme over one column of the layer's table, with a name, a zoom range and a legend. */
public abstract class ThemeImpl implements Theme {

	private String themeColumn;
	private String name;
	private Legend legend;
	private Distance minZoom;
	private Distance maxZoom;
	private boolean zoomLayer;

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

	public Distance getMinZoom() {
		return minZoom;
	}

	public void setMinZoom(Distance minZoom) {
		this.minZoom = minZoom;
	}

	public Distance getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(Distance maxZoom) {
		this.maxZoom = maxZoom;
	}

	public boolean isZoomLayer() {
		return zoomLayer;
	}

	public void setZoomLayer(boolean zoomLayer) {
		this.zoomLayer = zoomLayer;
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
