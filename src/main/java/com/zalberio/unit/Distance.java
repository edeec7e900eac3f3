/*
 * Holds a length as a number plus its LinearUnit, and converts it to other units through each
 * unit's length in meters.
 */
package com.zalberio.unit;

import java.io.Serializable;

/** A length: a value in a linear unit. */
public class Distance implements Serializable {

	private double value;
	private LinearUnit unit;

	public Distance(double value, LinearUnit unit) {
		this.value = value;
		this.unit = unit;
	}

	public double getScalarValue() {
		return value;
	}

	/** The value converted to the given unit. */
	public double getScalarValue(LinearUnit target) {
		if (target.equals(unit)) {
			return value;
		}
		// Converts through meters: 2 mi in km is 2 * 1609.344 / 1000 = 3.218688.
		return value * unit.getMeters() / target.getMeters();
	}

	public LinearUnit getLinearUnit() {
		return unit;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Distance)) {
			return false;
		}
		Distance d = (Distance) o;
		// Compares value and unit exactly as stored, so 1 km and 1000 m are not equal.
		return d.value == value && d.unit.equals(unit);
	}

	public int hashCode() {
		return unit.hashCode() ^ (int) Double.doubleToLongBits(value);
	}

	public String toString() {
		return value + " " + unit.getName();
	}
}
