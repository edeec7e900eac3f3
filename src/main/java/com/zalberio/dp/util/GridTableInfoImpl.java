package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.ParamList;

/**
 * The table info of a grid: a raster table. The grid's inflection table (the cell values at
 * which its colours are given) is not kept: the grid's image already holds its colours.
 */
public class GridTableInfoImpl extends TableInfoImpl
{
	public GridTableInfoImpl(ParamList params, CoordSys coordSys, String[] names, int[] types,
		int columnCount, int[] keyColumns, boolean hasRaster, Object inflectionTable)
	{
		super(params, coordSys, names, types, columnCount, keyColumns, hasRaster);
	}
}
