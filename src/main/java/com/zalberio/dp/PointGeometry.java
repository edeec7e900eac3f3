package com.zalberio.dp;

import com.zalberio.util.DoublePoint;

/**
 * A geometry of one point.
 */
public interface PointGeometry extends Geometry
{
	/**
	 * @param p point to fill, or null for a new one
	 */
	DoublePoint getPoint(DoublePoint p);
}
