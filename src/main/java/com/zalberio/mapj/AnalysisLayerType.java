package com.zalberio.mapj;

import java.util.List;

/** The kinds of analysis layer, numbered 1 to 3 as the add-layer wizard lists them. */
public final class AnalysisLayerType {

	public static final AnalysisLayerType PIE_CHART = new AnalysisLayerType(1);
	public static final AnalysisLayerType SIDE_BY_SIDE_BAR_CHART = new AnalysisLayerType(2);
	public static final AnalysisLayerType STACKED_BAR_CHART = new AnalysisLayerType(3);

	private int value;

	private AnalysisLayerType(int value) {
		this.value = value;
	}

	/** The type of the given number, or null if there is none. */
	public static AnalysisLayerType getAnalysisLayerType(int value) {
		switch (value) {
			case 1: return PIE_CHART;
			case 2: return SIDE_BY_SIDE_BAR_CHART;
			case 3: return STACKED_BAR_CHART;
			default: return null;
		}
	}

	public int intValue() {
		return value;
	}

	/** New properties of this type charting the given columns. */
	public AnalysisLayerProperties createDefaultAnalysisProperties(List columnNames) {
		if (this == PIE_CHART) {
			return new PieChartProperties(columnNames);
		}
		if (this == SIDE_BY_SIDE_BAR_CHART) {
			return new SideBySideBarChartProperties(columnNames);
		}
		return new StackedBarChartProperties(columnNames);
	}
}
