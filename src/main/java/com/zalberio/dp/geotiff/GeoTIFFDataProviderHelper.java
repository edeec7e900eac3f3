package com.zalberio.dp.geotiff;

import com.zalberio.dp.DataProviderHelper;

/**
 * Describes a GeoTIFFDataProvider; the tables name their files themselves.
 */
public class GeoTIFFDataProviderHelper implements DataProviderHelper
{
}
