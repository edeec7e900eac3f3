package com.zalberio.mapj;

import java.awt.Graphics2D;
import java.util.Hashtable;
import java.util.List;

import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;

/**
 * A layer of charts (pies or bars) drawn from columns of a table, one chart per
 * feature of the analysed table.
 */
public class AnalysisLayer extends DataLayer {

	private AnalysisLayerProperties analysisProperties;
	private Legend legend;

	public AnalysisLayer(DataProviderRef ref, TableDescHelper tdh, String name, AnalysisLayerProperties properties) {
		super(ref, tdh, name);
		analysisProperties = properties;
	}

	private AnalysisLayer(AnalysisLayer layer) {
		super(layer);
		analysisProperties = layer.analysisProperties;
		legend = layer.legend;
	}

	AbstractLayer copy() {
		return new AnalysisLayer(this);
	}

	public AnalysisLayerProperties getAnalysisProperties() {
		return analysisProperties;
	}

	public void setAnalysisProperties(AnalysisLayerProperties properties) {
		analysisProperties = properties;
	}

	/** The chart kind, given by the kind of the properties. */
	public AnalysisLayerType getAnalysisType() {
		if (analysisProperties instanceof PieChartProperties) {
			return AnalysisLayerType.PIE_CHART;
		}
		if (analysisProperties instanceof SideBySideBarChartProperties) {
			return AnalysisLayerType.SIDE_BY_SIDE_BAR_CHART;
		}
		return AnalysisLayerType.STACKED_BAR_CHART;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setLegend(Legend legend) {
		this.legend = legend;
	}

	/** A legend with one row per charted column, in its section style. */
	public Legend createDefaultLegend(Hashtable init) {
		Legend l = new Legend(getName());
		List columns = analysisProperties.getColumnNames();
		List styles = ((AbstractAnalysisLayerProperties) analysisProperties).getSectionFillStyles();
		for (int i = 0; i < columns.size(); i++) {
			Rendition r = i < styles.size() ? (Rendition) styles.get(i) : null;
			l.addRow(r, String.valueOf(columns.get(i)), 3);
		}
		return l;
	}

	void draw(Graphics2D g, PlainRenderer renderer) throws Exception {
		renderer.drawCharts(g, this);
	}
}
