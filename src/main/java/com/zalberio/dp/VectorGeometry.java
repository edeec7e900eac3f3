package com.zalberio.dp;

/**
 * A geometry made of parts, each a list of points: the points of a multipoint, the
 * polylines of a line, the rings of a region.
 */
public interface VectorGeometry extends Geometry
{
	int getPartCount();

	int getPointCount(int part);

	/**
	 * @param part part index
	 * @param buf array of at least twice the point count to fill, or null for a new one
	 * @return the part's points as x, y pairs
	 */
	double[] getPoints(int part, double[] buf);
}
