package com.zalberio.dp.geotiff;

import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes a GeoTIFF table: the URL of its TIFF file. Its coordinate system comes from the
 * file's GeoTIFF tags.
 */
public class GeoTIFFTableDescHelper extends TableDescHelperImpl
{
	public GeoTIFFTableDescHelper(String url)
	{
		super(url, null, null, null, null);
	}
}
