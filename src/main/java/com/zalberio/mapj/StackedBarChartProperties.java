package com.zalberio.mapj;

import java.util.List;

/** Settings of a stacked-bar analysis layer: one bar per feature, a section per column. */
public class StackedBarChartProperties extends AbstractAnalysisLayerProperties implements BarChartProperties {

	private float width = 10f;

	public StackedBarChartProperties(List columnNames) {
		super(columnNames);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}
}
