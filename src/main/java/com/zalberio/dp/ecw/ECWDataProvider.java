/*
 * Plain stand-in for the ECW image provider: the ECW decoder is proprietary and is not
 * rebuilt. A table is a raster table (its info says so), but its image is never decoded, so
 * its queries return the table info without a raster feature.
 */
package com.zalberio.dp.ecw;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.RasterDataProvider;
import com.zalberio.dp.util.RasterFeatureSet;
import com.zalberio.util.DoubleRect;

import java.io.InputStream;
import java.net.URL;

public class ECWDataProvider extends RasterDataProvider
{
	public FeatureSet queryAll(TableDescHelper tdh, String[] cols, CoordSys cs, QueryParams qp) throws Exception
	{
		return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	}

	public FeatureSet queryInRect(TableDescHelper tdh, String[] cols, CoordSys cs, DoubleRect rect, QueryParams qp) throws Exception
	{
		return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	}

	/**
	 * @return true if the file can be read
	 */
	public boolean rasterInit(String url)
	{
		try
		{
			InputStream in = new URL(url).openStream();
			in.close();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
