/*
 * Holds one gradient stop, a colour and an offset fixed at construction, and compares stops by
 * both, a null colour matching only null.
 */
package com.zalberio.graphics;

import java.awt.Color;
import java.io.Serializable;

/**
 * A colour at an offset (0 to 1) along a gradient.
 */
public final class ColorStop implements Serializable {
	private final Color color;
	private final double offset;

	public ColorStop(Color color, double offset) {
		this.color = color;
		this.offset = offset;
	}

	public Color getColor() {
		return color;
	}

	public double getOffset() {
		return offset;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ColorStop))
			return false;
		ColorStop s = (ColorStop)o;
		return s.offset == offset && (color == null ? s.color == null : color.equals(s.color));
	}

	public int hashCode() {
		// The int cast keeps only the low 32 bits of the offset's 64-bit pattern.
		return (color == null ? 0 : color.hashCode()) * 31 + (int)Double.doubleToLongBits(offset);
	}
}
