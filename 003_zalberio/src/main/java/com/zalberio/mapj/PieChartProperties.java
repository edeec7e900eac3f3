package com.zalberio.mapj;

import java.util.List;

/** Settings of a pie-chart analysis layer. */
public class PieChartProperties extends AbstractAnalysisLayerProperties implements ChartProperties {

	public PieChartProperties(List columnNames) {
		super(columnNames);
	}
}
