package com.zalberio.graphics;

import com.zalberio.util.DoublePoint;

import java.util.List;

/**
 * A gradient around a centre out to a radius, both in the unit square of the painted area.
 */
public class RadialGradient extends AbstractGradient {
	private final DoublePoint center;
	private final double radius;

	/**
	 * Centre (0.5,0.5), radius 0.5.
	 */
	public RadialGradient(List colorStops, SpreadMethod spreadMethod) {
		this(colorStops, spreadMethod, new DoublePoint(0.5, 0.5), 0.5);
	}

	public RadialGradient(List colorStops, SpreadMethod spreadMethod, DoublePoint center, double radius) {
		super(colorStops, spreadMethod);
		this.center = new DoublePoint(center);
		this.radius = radius;
	}

	public DoublePoint getCenter() {
		return new DoublePoint(center);
	}

	public double getRadius() {
		return radius;
	}

	public boolean equals(Object o) {
		return super.equals(o) && center.equals(((RadialGradient)o).center)
			&& radius == ((RadialGradient)o).radius;
	}

	public int hashCode() {
		return super.hashCode() * 31 + center.hashCode() + (int)Double.doubleToLongBits(radius);
	}
}
