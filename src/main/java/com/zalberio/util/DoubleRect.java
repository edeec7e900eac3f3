/*
 * An axis-aligned rectangle of doubles with size, center, overlap and containment tests. The
 * constructors and setters that take corners sort them so that xmin <= xmax and ymin <= ymax.
 */
package com.zalberio.util;

import java.io.DataInput;
import java.io.IOException;
import java.io.Serializable;

/**
 * A rectangle with double precision coordinates.
 */
public class DoubleRect implements Cloneable, Serializable
{
	public double xmin;
	public double ymin;
	public double xmax;
	public double ymax;

	public DoubleRect()
	{
	}

	public DoubleRect(DoubleRect r)
	{
		set(r);
	}

	public DoubleRect(DoublePoint p1, DoublePoint p2)
	{
		set(p1, p2);
	}

	/**
	 * Creates the rectangle spanned by two corners, given in any order.
	 */
	public DoubleRect(double x1, double y1, double x2, double y2)
	{
		// Corners (5, 1) and (2, 4) give xmin 2, ymin 1, xmax 5 and ymax 4.
		xmin = Math.min(x1, x2);
		ymin = Math.min(y1, y2);
		xmax = Math.max(x1, x2);
		ymax = Math.max(y1, y2);
	}

	public void set(DoubleRect r)
	{
		// Copies the bounds as given, without reordering them.
		xmin = r.xmin;
		ymin = r.ymin;
		xmax = r.xmax;
		ymax = r.ymax;
	}

	public void set(DoublePoint p1, DoublePoint p2)
	{
		xmin = Math.min(p1.x, p2.x);
		ymin = Math.min(p1.y, p2.y);
		xmax = Math.max(p1.x, p2.x);
		ymax = Math.max(p1.y, p2.y);
	}

	public double width()
	{
		return xmax - xmin;
	}

	public double height()
	{
		return ymax - ymin;
	}

	public DoublePoint center()
	{
		return new DoublePoint((xmin + xmax) / 2, (ymin + ymax) / 2);
	}

	/**
	 * Reads xmin, ymin, xmax and ymax from <i>input</i>.
	 */
	public void read(DataInput input)
		throws IOException
	{
		// The bounds are stored as read and nothing reorders them, so width() is negative when the
		// input has xmin > xmax.
		xmin = input.readDouble();
		ymin = input.readDouble();
		xmax = input.readDouble();
		ymax = input.readDouble();
	}

	/**
	 * Do the rectangles overlap? Touching edges count as overlap.
	 */
	public boolean intersects(DoubleRect r)
	{
		// Closed intervals: [0,0,1,1] and [1,1,2,2] share only the corner (1,1), yet they
		// intersect.
		return r.xmin <= xmax && r.xmax >= xmin && r.ymin <= ymax && r.ymax >= ymin;
	}

	public boolean contains(double x, double y)
	{
		// Points on the boundary count as inside.
		return x >= xmin && x <= xmax && y >= ymin && y <= ymax;
	}

	public Object clone()
	{
		return new DoubleRect(this);
	}

	public String toString()
	{
		return "[" + xmin + ", " + ymin + ", " + xmax + ", " + ymax + "]";
	}
}
