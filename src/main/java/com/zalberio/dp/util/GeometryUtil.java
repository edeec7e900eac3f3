package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.GeoUtilities;

/**
 * Builds the search areas of radius and point queries.
 */
public class GeometryUtil
{
	private GeometryUtil()
	{
	}

	/**
	 * @return a region (type 3) approximating the circle of <i>radius</i> (in
	 * <i>radiusUnit</i>, a LinearUnit) around <i>center</i>, in <i>coordSys</i>.
	 */
	public static GeometryImpl CreateCircularRegion(CoordSys coordSys, DoublePoint center,
		double radius, Unit radiusUnit)
	{
		return GeoUtilities.createCircularPolygon(center, coordSys, radius, (LinearUnit)radiusUnit, 72);
	}

	/**
	 * @return the box, in <i>coordSys</i>, of <i>size</i> units of <i>pointCoordSys</i> (for
	 * instance screen pixels) centred on <i>point</i>, which is given in <i>coordSys</i>.
	 */
	public static DoubleRect CreateBoxForPoint(DoublePoint point, CoordSys coordSys,
		CoordSys pointCoordSys, int size)
	{
		CoordTransform ct = new CoordTransform(coordSys, pointCoordSys);
		DoublePoint p = new DoublePoint(point);
		double half = size / 2.0;

		ct.forward(p);
		DoubleRect box = new DoubleRect(p.x - half, p.y - half, p.x + half, p.y + half);
		ct.inverse(box, box);
		return box;
	}
}
