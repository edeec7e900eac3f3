package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;

/**
 * <p>Description: A multipoint record of a Shape file: its box, the number of points and
 * the points, all little-endian. It is one part holding every point.</p>
 */

class ShapeMultiPointGeometry extends ShapePolyGeometry
{
	ShapeMultiPointGeometry(ShapeFileReader file, CoordSys coordSys)
	{
		super(file, coordSys);
	}
}
