package com.zalberio.mapj;

import java.util.List;

/** Settings of a side-by-side bar analysis layer: a bar per column, side by side. */
public class SideBySideBarChartProperties extends AbstractAnalysisLayerProperties implements BarChartProperties {

	private float width = 10f;
	private boolean eachBarIndependentlyScaled;

	public SideBySideBarChartProperties(List columnNames) {
		super(columnNames);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public boolean isEachBarIndependentlyScaled() {
		return eachBarIndependentlyScaled;
	}

	public void setEachBarIndependentlyScaled(boolean b) {
		eachBarIndependentlyScaled = b;
	}
}
