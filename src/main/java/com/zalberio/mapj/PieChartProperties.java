package com.zalberio.mapj;

import java.util.List;

/** Settings of a pie-chart analysis layer. */
public class PieChartProperties extends AbstractAnalysisLayerProperties implements ChartProperties {

	private boolean halfPies = false;
	private double startAngle = 0;
	private boolean clockwise = false;

	public PieChartProperties(List columnNames) {
		super(columnNames);
	}

	public boolean isHalfPies() {
		return halfPies;
	}

	public void setHalfPies(boolean halfPies) {
		this.halfPies = halfPies;
	}

	/** Angle in degrees (0 to 360) at which the first wedge starts. */
	public double getStartAngle() {
		return startAngle;
	}

	public void setStartAngle(double startAngle) {
		this.startAngle = startAngle;
	}

	public boolean isClockwise() {
		return clockwise;
	}

	public void setClockwise(boolean clockwise) {
		this.clockwise = clockwise;
	}
}
