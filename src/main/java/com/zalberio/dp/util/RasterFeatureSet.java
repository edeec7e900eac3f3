package com.zalberio.dp.util;

import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;

import java.util.Vector;

/**
 * The result of a raster query: the table info and at most one feature (the image), or no
 * feature when the raster was not asked for or cannot be drawn.
 */
public class RasterFeatureSet extends RewindableFeatureSet
{
	public RasterFeatureSet(TableInfo tableInfo, Rendition rendition, Feature feature)
	{
		super(tableInfo, rendition, new Vector());
		if (feature != null)
			m_features.addElement(feature);
	}
}
