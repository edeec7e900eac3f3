package com.zalberio.dp.wms;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.HttpRasterDataProvider;
import com.zalberio.util.DoubleRect;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import java.util.Collection;
import java.util.Iterator;

/**
 * A raster provider that fetches the map image of a rectangle from a WMS server (GetMap,
 * WMS 1.1.1).
 */
public class WMSRasterDataProvider extends HttpRasterDataProvider
{
	private String serverUrl;

	/**
	 * @param serverUrl the GetMap base URL of the server
	 */
	public WMSRasterDataProvider(String serverUrl)
	{
		this.serverUrl = serverUrl;
	}

	protected String getImageUrl(TableDescHelper tableDesc, CoordSys cs, DoubleRect rect, int width, int height) throws Exception
	{
		WMSRasterTableDescHelper tdh = (WMSRasterTableDescHelper) tableDesc;
		String srs = (cs instanceof UnknownCoordSys) ? ((UnknownCoordSys) cs).getActualSrsName() : CoordSysXMLCreator.getSrsName(cs);
		StringBuffer url = new StringBuffer(serverUrl);
		url.append(serverUrl.indexOf('?') < 0 ? '?' : '&');
		url.append("SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap");
		url.append("&LAYERS=").append(encode(join(tdh.getLayerNames())));
		url.append("&STYLES=").append(encode(join(tdh.getStyles())));
		if (srs != null) {
			url.append("&SRS=").append(encode(srs));
		}
		url.append("&BBOX=").append(rect.xmin).append(',').append(rect.ymin).append(',').append(rect.xmax).append(',').append(rect.ymax);
		url.append("&WIDTH=").append(width).append("&HEIGHT=").append(height);
		url.append("&FORMAT=").append(encode(tdh.getFormat())).append("&TRANSPARENT=TRUE");
		return url.toString();
	}

	/**
	 * @param url the GetMap base URL
	 * @return true if the server answers a GetCapabilities request
	 */
	public boolean rasterInit(String url)
	{
		return answers(url + (url.indexOf('?') < 0 ? '?' : '&') + "SERVICE=WMS&REQUEST=GetCapabilities");
	}

	private static String join(Collection names)
	{
		StringBuffer sb = new StringBuffer();
		for (Iterator it = names.iterator(); it.hasNext();) {
			sb.append(it.next());
			if (it.hasNext()) {
				sb.append(',');
			}
		}
		return sb.toString();
	}
}
