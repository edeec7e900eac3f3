package com.zalberio.dp;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

/**
 * The shape of a feature. Types: 1 point(s), 2 line, 3 region.
 */
public interface Geometry
{
	int getType();

	DoubleRect getBounds() throws Exception;

	CoordSys getCoordSys();

	DoublePoint getLabelPoint(DoublePoint p);

	void rewind() throws Exception;
}
