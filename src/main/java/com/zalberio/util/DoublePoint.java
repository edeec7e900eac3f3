/*
 * A mutable x, y pair of doubles that can be set, copied, cloned and read from binary input, and
 * that compares by value.
 */
package com.zalberio.util;

import java.io.DataInput;
import java.io.IOException;
import java.io.Serializable;

/**
 * A point with double precision coordinates.
 */
public class DoublePoint implements Cloneable, Serializable
{
	public double x;
	public double y;

	public DoublePoint()
	{
	}

	public DoublePoint(double _x, double _y)
	{
		x = _x;
		y = _y;
	}

	public DoublePoint(DoublePoint p)
	{
		this(p.x, p.y);
	}

	public void set(double _x, double _y)
	{
		x = _x;
		y = _y;
	}

	public void set(DoublePoint p)
	{
		set(p.x, p.y);
	}

	/**
	 * Reads x, then y, from <i>input</i>.
	 */
	public void read(DataInput input)
		throws IOException
	{
		x = input.readDouble();
		y = input.readDouble();
	}

	public Object clone()
	{
		// Builds a new point through the copy constructor, so changing the clone leaves this point
		// as it was.
		return new DoublePoint(this);
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof DoublePoint))
			return false;
		DoublePoint p = (DoublePoint)o;
		// Exact comparison with no tolerance, so points one rounding step apart differ.
		return p.x == x && p.y == y;
	}

	public int hashCode()
	{
		// Mixes the raw bit patterns of both coordinates, then folds the 64-bit result into 32
		// bits.
		long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
		return (int)(bits ^ (bits >>> 32));
	}

	public String toString()
	{
		return "(" + x + ", " + y + ")";
	}
}
