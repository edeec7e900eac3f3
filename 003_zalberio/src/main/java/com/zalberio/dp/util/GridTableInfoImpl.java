package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.ParamList;

/**
 * The table info of a grid: a raster table that also keeps the grid's inflection table (the
 * cell values at which its colours are given).
 */
public class GridTableInfoImpl extends TableInfoImpl
{
	protected Object m_inflectionTable;

	public GridTableInfoImpl(ParamList params, CoordSys coordSys, String[] names, int[] types,
		int columnCount, int[] keyColumns, boolean hasRaster, Object inflectionTable)
	{
		super(params, coordSys, names, types, columnCount, keyColumns, hasRaster);
		m_inflectionTable = inflectionTable;
	}

	public Object getInflectionTable()
	{
		return m_inflectionTable;
	}
}
