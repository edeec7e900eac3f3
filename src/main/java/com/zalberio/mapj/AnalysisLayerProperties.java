package com.zalberio.mapj;

import java.util.List;

import com.zalberio.util.Position;

/** The settings of an analysis (chart) layer. */
public interface AnalysisLayerProperties {

	void setName(String name);

	List getColumnNames();

	GraduationProperties getGraduationProperties();

	void setPosition(Position position);
}
