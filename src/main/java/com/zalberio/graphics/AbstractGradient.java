package com.zalberio.graphics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A gradient of colour stops with a spread method. Gradients are not changed after they are
 * made; the editors build a new one for every change.
 */
public abstract class AbstractGradient implements Gradient, Serializable {
	private final List colorStops;
	private final SpreadMethod spreadMethod;

	/**
	 * @param colorStops the ColorStops, copied
	 * @param spreadMethod null means PAD
	 */
	protected AbstractGradient(List colorStops, SpreadMethod spreadMethod) {
		this.colorStops = new ArrayList(colorStops);
		this.spreadMethod = spreadMethod == null ? SpreadMethod.PAD : spreadMethod;
	}

	/**
	 * @return a new list of the stops in their order, which the caller may change
	 */
	public List getColorStops() {
		return new ArrayList(colorStops);
	}

	public SpreadMethod getSpreadMethod() {
		return spreadMethod;
	}

	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass())
			return false;
		AbstractGradient g = (AbstractGradient)o;
		return g.spreadMethod == spreadMethod && g.colorStops.equals(colorStops);
	}

	public int hashCode() {
		return colorStops.hashCode() * 31 + spreadMethod.hashCode();
	}
}
