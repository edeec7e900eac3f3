package com.zalberio.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.SearchType;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.util.VectorGeometryImpl;
import com.zalberio.unit.LinearUnit;

/**
 * Spatial tests used by searches, and circles as regions.
 * <p>Search methods (SearchType): 1 the bounding rectangles meet; 2 the geometry lies entirely inside the
 * search area; 3 (and any other) some part of the geometry meets the search area. Geometry
 * types: 1 points, 2 lines, 3 regions (the parts are rings, a point is inside when an odd
 * number of rings surround it).
 */
public class GeoUtilities
{
	private GeoUtilities()
	{
	}

	public static DoubleRect getBounds(Geometry geometry)
		throws Exception
	{
		return geometry.getBounds();
	}

	/**
	 * Creates a region of <i>pointCount</i> points on the circle of <i>radius</i> (in
	 * <i>unit</i>) around <i>center</i> (in <i>coordSys</i>). A null coordinate system is taken
	 * as a plane in metres.
	 */
	public static VectorGeometryImpl createCircularPolygon(DoublePoint center, CoordSys coordSys,
		double radius, LinearUnit unit, int pointCount)
	{
		CoordSys cs = coordSys == null ? new CoordSys((String)null) : coordSys;
		// the radius in coordinate units along each axis
		double rx = radius / cs.cartesianDistance(center.x, center.y, center.x + 1, center.y, unit);
		double ry = radius / cs.cartesianDistance(center.x, center.y, center.x, center.y + 1, unit);
		double[] ring = new double[2 * (pointCount + 1)];

		for (int i = 0; i < pointCount; i++)
		{
			double angle = 2 * Math.PI * i / pointCount;
			ring[2 * i] = center.x + rx * Math.cos(angle);
			ring[2 * i + 1] = center.y + ry * Math.sin(angle);
		}
		// close the ring
		ring[2 * pointCount] = ring[0];
		ring[2 * pointCount + 1] = ring[1];

		return new VectorGeometryImpl(3, coordSys, new double[][] { ring });
	}

	/**
	 * Is <i>geometry</i> at <i>point</i>? A region is when it contains the point; any geometry
	 * is when one of its points or edges falls within <i>tolerance</i>, a box around the point.
	 */
	public static boolean isGeometryAtPoint(Geometry geometry, DoublePoint point, DoubleRect tolerance)
		throws Exception
	{
		double[][] parts = getParts(geometry);

		if (parts == null)
			return geometry.getBounds().intersects(tolerance);
		if (geometry.getType() == 3 && isInside(point.x, point.y, parts))
			return true;
		return meetsRect(parts, geometry.getType() != 1, tolerance);
	}

	/**
	 * Does <i>geometry</i> meet the region <i>feature</i> by <i>searchMethod</i>?
	 */
	public static boolean isGeometryInFeature(Geometry geometry, VectorGeometry feature, int searchMethod)
		throws Exception
	{
		double[][] parts = searchMethod == SearchType.mbr.intValue() ? null : getParts(geometry);

		if (parts == null)
			return geometry.getBounds().intersects(feature.getBounds());
		return inRegion(parts, geometry.getType(), getParts(feature), searchMethod);
	}

	/**
	 * Does <i>geometry</i> meet <i>rect</i> by <i>searchMethod</i>?
	 */
	public static boolean isGeometryInRect(Geometry geometry, DoubleRect rect, int searchMethod)
		throws Exception
	{
		double[][] parts = searchMethod == SearchType.mbr.intValue() ? null : getParts(geometry);

		if (parts == null)
			return geometry.getBounds().intersects(rect);

		return inRegion(parts, geometry.getType(), ring(rect), searchMethod);
	}

	/**
	 * @return the parts of a point or vector geometry as x, y pairs, or null for others.
	 */
	private static double[][] getParts(Geometry geometry)
	{
		if (geometry instanceof PointGeometry)
		{
			DoublePoint p = ((PointGeometry)geometry).getPoint(null);
			return new double[][] { { p.x, p.y } };
		}
		if (geometry instanceof VectorGeometry)
		{
			VectorGeometry vg = (VectorGeometry)geometry;
			double[][] parts = new double[vg.getPartCount()][];
			for (int i = 0; i < parts.length; i++)
				parts[i] = vg.getPoints(i, null);
			return parts;
		}
		return null;
	}

	private static boolean inRegion(double[][] parts, int type, double[][] region, int searchMethod)
	{
		boolean edges = type != 1;

		if (searchMethod == SearchType.entire.intValue())
		{
			// every point inside, and no edge crossing the region's boundary
			for (int i = 0; i < parts.length; i++)
				for (int j = 0; j + 1 < parts[i].length; j += 2)
					if (!isInside(parts[i][j], parts[i][j + 1], region))
						return false;
			return !edges || !edgesCross(parts, region);
		}

		// partial: a point inside, an edge crossing, or the region inside this region
		for (int i = 0; i < parts.length; i++)
			for (int j = 0; j + 1 < parts[i].length; j += 2)
				if (isInside(parts[i][j], parts[i][j + 1], region))
					return true;
		if (edges && edgesCross(parts, region))
			return true;
		return type == 3 && region.length > 0 && region[0].length >= 2
			&& isInside(region[0][0], region[0][1], parts);
	}

	private static boolean meetsRect(double[][] parts, boolean edges, DoubleRect r)
	{
		for (int i = 0; i < parts.length; i++)
		{
			double[] pts = parts[i];
			for (int j = 0; j + 1 < pts.length; j += 2)
				if (r.contains(pts[j], pts[j + 1]))
					return true;
		}
		if (!edges)
			return false;

		return edgesCross(parts, ring(r));
	}

	/**
	 * @return the rectangle as a region of one closed ring
	 */
	private static double[][] ring(DoubleRect r)
	{
		return new double[][] { { r.xmin, r.ymin, r.xmax, r.ymin, r.xmax, r.ymax, r.xmin, r.ymax, r.xmin, r.ymin } };
	}

	/**
	 * Does an edge of <i>a</i> meet an edge of <i>b</i>?
	 */
	private static boolean edgesCross(double[][] a, double[][] b)
	{
		for (int i = 0; i < a.length; i++)
			for (int j = 0; j + 3 < a[i].length; j += 2)
				for (int k = 0; k < b.length; k++)
					for (int l = 0; l + 3 < b[k].length; l += 2)
						if (segmentsMeet(a[i][j], a[i][j + 1], a[i][j + 2], a[i][j + 3],
							b[k][l], b[k][l + 1], b[k][l + 2], b[k][l + 3]))
							return true;
		return false;
	}

	private static boolean segmentsMeet(double x1, double y1, double x2, double y2,
		double x3, double y3, double x4, double y4)
	{
		double d1 = cross(x3, y3, x4, y4, x1, y1);
		double d2 = cross(x3, y3, x4, y4, x2, y2);
		double d3 = cross(x1, y1, x2, y2, x3, y3);
		double d4 = cross(x1, y1, x2, y2, x4, y4);

		if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0)))
			return true;
		return (d1 == 0 && onSegment(x3, y3, x4, y4, x1, y1))
			|| (d2 == 0 && onSegment(x3, y3, x4, y4, x2, y2))
			|| (d3 == 0 && onSegment(x1, y1, x2, y2, x3, y3))
			|| (d4 == 0 && onSegment(x1, y1, x2, y2, x4, y4));
	}

	private static double cross(double ax, double ay, double bx, double by, double px, double py)
	{
		return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
	}

	private static boolean onSegment(double ax, double ay, double bx, double by, double px, double py)
	{
		return px >= Math.min(ax, bx) && px <= Math.max(ax, bx)
			&& py >= Math.min(ay, by) && py <= Math.max(ay, by);
	}

	/**
	 * Even-odd test of a point against the rings of a region.
	 */
	private static boolean isInside(double x, double y, double[][] rings)
	{
		boolean inside = false;

		for (int i = 0; i < rings.length; i++)
		{
			double[] r = rings[i];
			int n = r.length / 2;
			for (int j = 0, k = n - 1; j < n; k = j++)
			{
				double xj = r[2 * j], yj = r[2 * j + 1], xk = r[2 * k], yk = r[2 * k + 1];
				if ((yj > y) != (yk > y) && x < (xk - xj) * (y - yj) / (yk - yj) + xj)
					inside = !inside;
			}
		}
		return inside;
	}
}
