package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

/**
 * A raster provider that fetches the image of a rectangle from an image server over HTTP.
 * The image size is taken from the query's parameters "width" and "height" (default 256
 * pixels wide, the height following the rectangle's shape). A table of such a server has no
 * extent of its own: queryAll finds no image.
 */
public abstract class HttpRasterDataProvider extends RasterDataProvider
{
	public FeatureSet queryAll(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, QueryParams params) throws Exception
	{
		return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	}

	/**
	 * @return one feature whose raster is the server's image of the rectangle
	 */
	public FeatureSet queryInRect(TableDescHelper tdh, String[] colNames, CoordSys coordSys, DoubleRect rect, QueryParams params) throws Exception
	{
		if (params != null && !params.getRaster()) {
			return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
		}
		ParamList pl = (params == null) ? new ParamList() : params.getParamList();
		int width = pl.getInt("width", 256);
		int height = pl.getInt("height", (int) Math.max(1, Math.round(width * rect.height() / rect.width())));
		String url = getImageUrl(tdh, (coordSys != null) ? coordSys : tdh.getCoordSys(), rect, width, height);

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = conn.getInputStream();
		BufferedImage image;
		try {
			String type = conn.getContentType();
			if (type == null || !type.startsWith("image/")) {
				throw new Exception("Image server answered " + type + ": " + url);
			}
			image = ImageIO.read(in);
		}
		finally {
			in.close();
		}
		if (image == null) {
			throw new Exception("Image server answered no readable image: " + url);
		}
		MIRasterIP raster = new MIRasterIP(rect.xmin, rect.ymax, image.getSource());
		return new RasterFeatureSet(createTableInfo(tdh, true), null, new FeatureImpl(null, null, null, null, null, raster));
	}

	/**
	 * @param coordSys the system of rect: the query's, else the table's
	 * @return the URL that asks the server for the image of rect at that size
	 */
	protected abstract String getImageUrl(TableDescHelper tdh, CoordSys coordSys, DoubleRect rect, int width, int height) throws Exception;

	/**
	 * @return true if the server answers the URL with HTTP OK
	 */
	protected static boolean answers(String url)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
			}
			finally {
				conn.disconnect();
			}
		}
		catch (Exception e) {
			return false;
		}
	}

	protected static String encode(String s) throws Exception
	{
		return URLEncoder.encode(s, "UTF-8");
	}
}
