package com.zalberio.beans.tools;

import com.zalberio.dp.TableInfo;
import com.zalberio.mapj.DataLayer;

/**
 * Tells which layers can be searched by their attributes.
 */
public class LayerSearchUtil
{
	private LayerSearchUtil()
	{
	}

	/**
	 * A layer is searchable when its table has at least one column. Raster tables count only
	 * when rasterAllowed is true. A layer whose table cannot be read is not searchable.
	 */
	public static boolean isSearchableLayer(DataLayer layer, boolean rasterAllowed)
	{
		try
		{
			TableInfo ti = layer.getTableInfo();
			return ti != null && ti.getColumnCount() > 0 && (rasterAllowed || !ti.hasRaster());
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
