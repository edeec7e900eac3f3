package com.zalberio.dp;

/**
 * A data provider that reads raster images.
 */
public interface RasterHandler
{
	/**
	 * @return true if the raster at <i>url</i> can be opened.
	 */
	boolean rasterInit(String url);
}
