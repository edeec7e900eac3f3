package com.zalberio.mapj;

/** A chart made of bars of a given width. */
public interface BarChartProperties extends ChartProperties {

	float getWidth();

	void setWidth(float width);
}
