package com.zalberio.dp.wms;

import com.zalberio.dp.DataProviderHelper;

/**
 * Describes a WMS server by its GetMap base URL.
 */
public class WMSRasterDataProviderHelper implements DataProviderHelper
{
	private String wmsServer;

	public WMSRasterDataProviderHelper(String wmsServer)
	{
		this.wmsServer = wmsServer;
	}

	public String getWmsServer()
	{
		return wmsServer;
	}
}
