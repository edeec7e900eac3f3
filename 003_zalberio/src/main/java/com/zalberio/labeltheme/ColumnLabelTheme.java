package com.zalberio.labeltheme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.unit.Distance;

/** A label theme over one column's value, with a name and a zoom range. */
abstract class ColumnLabelTheme implements LabelTheme {

	private String column;
	private String name;
	private Distance minZoom;
	private Distance maxZoom;
	private boolean zoomLayer;

	ColumnLabelTheme(String column, String name) {
		this.column = column;
		this.name = name;
	}

	public String getName() {
		return name;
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

	public LabelProperties getLabelProperties(Feature feature, TableInfo tableInfo) throws Exception {
		int col = tableInfo.getColumnIndex(column);
		Attribute value = col < 0 ? null : feature.getAttribute(col);
		return value == null ? null : getLabelProperties(value);
	}

	/** The label properties for the column value, or null. */
	abstract LabelProperties getLabelProperties(Attribute value);

	public String toString() {
		return name;
	}
}
