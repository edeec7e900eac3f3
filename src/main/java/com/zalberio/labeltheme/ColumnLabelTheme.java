package com.zalberio.labeltheme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.util.ZoomConstraints;

/** A label theme over one column's value, with a name and a zoom range. */
abstract class ColumnLabelTheme extends ZoomConstraints implements LabelTheme {

	private String column;
	private String name;

	ColumnLabelTheme(String column, String name) {
		this.column = column;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isZoomLayer() {
		return isZoomAware();
	}

	public void setZoomLayer(boolean zoomLayer) {
		setZoomAware(zoomLayer);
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
