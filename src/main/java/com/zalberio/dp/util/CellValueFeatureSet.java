package com.zalberio.dp.util;

import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;

/**
 * The result of a point query on a grid: one feature whose only attribute is the cell value.
 */
public class CellValueFeatureSet extends RasterFeatureSet
{
	public CellValueFeatureSet(TableInfo tableInfo, Rendition rendition, Feature feature)
	{
		super(tableInfo, rendition, feature);
	}
}
