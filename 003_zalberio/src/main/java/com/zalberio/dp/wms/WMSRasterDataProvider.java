package com.zalberio.dp.wms;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.dp.util.RasterDataProvider;
import com.zalberio.dp.util.RasterFeatureSet;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * A raster provider that fetches the map image of a rectangle from a WMS server (GetMap,
 * WMS 1.1.1). The image size is taken from the query's parameters "width" and "height"
 * (default 256 pixels wide, the height following the rectangle's shape).
 */
public class WMSRasterDataProvider extends RasterDataProvider
{
	private String serverUrl;

	/**
	 * @param serverUrl the GetMap base URL of the server
	 */
	public WMSRasterDataProvider(String serverUrl)
	{
		this.serverUrl = serverUrl;
	}

	/**
	 * A WMS table has no extent of its own: no image.
	 */
	public FeatureSet queryAll(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, QueryParams params) throws Exception
	{
		return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	}

	/**
	 * @return one feature whose raster is the GetMap image of the rectangle, its offset the
	 * rectangle's upper left corner
	 */
	public FeatureSet queryInRect(TableDescHelper tdh, String[] colNames, CoordSys coordSys, DoubleRect rect, QueryParams params) throws Exception
	{
		if (params != null && !params.getRaster()) {
			return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
		}
		ParamList pl = (params == null) ? new ParamList() : params.getParamList();
		int width = pl.getInt("width", 256);
		int height = pl.getInt("height", (int) Math.max(1, Math.round(width * rect.height() / rect.width())));
		BufferedImage image = getMap((WMSRasterTableDescHelper) tdh, coordSys, rect, width, height);
		MIRasterIP raster = new MIRasterIP(rect.xmin, rect.ymax, image.getSource());
		FeatureImpl feature = new FeatureImpl(null, null, null, null, null, raster);
		return new RasterFeatureSet(createTableInfo(tdh, true), null, feature);
	}

	private BufferedImage getMap(WMSRasterTableDescHelper tdh, CoordSys coordSys, DoubleRect rect, int width, int height) throws Exception
	{
		CoordSys cs = (coordSys != null) ? coordSys : tdh.getCoordSys();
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

		HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
		InputStream in = conn.getInputStream();
		try {
			String type = conn.getContentType();
			if (type == null || !type.startsWith("image/")) {
				throw new Exception("WMS GetMap answered " + type + ": " + url);
			}
			BufferedImage image = ImageIO.read(in);
			if (image == null) {
				throw new Exception("WMS GetMap image not readable: " + url);
			}
			return image;
		}
		finally {
			in.close();
		}
	}

	/**
	 * @param url the GetMap base URL
	 * @return true if the server answers a GetCapabilities request
	 */
	public boolean rasterInit(String url)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url + (url.indexOf('?') < 0 ? '?' : '&')
				+ "SERVICE=WMS&REQUEST=GetCapabilities").openConnection();
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		}
		catch (Exception e) {
			return false;
		}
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

	private static String encode(String s) throws Exception
	{
		return URLEncoder.encode(s, "UTF-8");
	}
}
