package com.zalberio.graphics;

import com.zalberio.util.DoublePoint;

import java.util.List;

/**
 * A gradient along the vector from a start to an end point, both in the unit square of the
 * painted area (y grows downward).
 */
public class LinearGradient extends AbstractGradient {
	private final DoublePoint startPoint;
	private final DoublePoint endPoint;

	/**
	 * PAD, from left (0,0) to right (1,0).
	 */
	public LinearGradient(List colorStops) {
		this(colorStops, SpreadMethod.PAD, new DoublePoint(0, 0), new DoublePoint(1, 0));
	}

	public LinearGradient(List colorStops, SpreadMethod spreadMethod, DoublePoint startPoint, DoublePoint endPoint) {
		super(colorStops, spreadMethod);
		this.startPoint = new DoublePoint(startPoint);
		this.endPoint = new DoublePoint(endPoint);
	}

	public DoublePoint getStartPoint() {
		return new DoublePoint(startPoint);
	}

	public DoublePoint getEndPoint() {
		return new DoublePoint(endPoint);
	}

	public boolean equals(Object o) {
		return super.equals(o) && startPoint.equals(((LinearGradient)o).startPoint)
			&& endPoint.equals(((LinearGradient)o).endPoint);
	}

	public int hashCode() {
		return super.hashCode() * 31 + startPoint.hashCode() + endPoint.hashCode();
	}
}
