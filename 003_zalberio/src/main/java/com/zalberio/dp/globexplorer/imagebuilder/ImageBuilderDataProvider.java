package com.zalberio.dp.globexplorer.imagebuilder;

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

import javax.imageio.ImageIO;

/**
 * A raster provider that fetches the image of a rectangle from an image-builder server:
 * imageUrl?group=..&amp;id=..&amp;appid=..&amp;ls=..[&amp;uid=..]&amp;srs=..&amp;bbox=..&amp;width=..&amp;height=..
 * The image size is taken from the query's parameters "width" and "height" (default 256
 * pixels wide). The metadata URL answers ?group=.. for a known image group.
 */
public class ImageBuilderDataProvider extends RasterDataProvider
{
	private URL imageUrl;
	private URL metadataUrl;

	public ImageBuilderDataProvider(URL imageUrl, URL metadataUrl)
	{
		this.imageUrl = imageUrl;
		this.metadataUrl = metadataUrl;
	}

	/**
	 * An image group has no extent of its own here: no image.
	 */
	public FeatureSet queryAll(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, QueryParams params) throws Exception
	{
		return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	}

	public FeatureSet queryInRect(TableDescHelper tdh, String[] colNames, CoordSys coordSys, DoubleRect rect, QueryParams params) throws Exception
	{
		if (params != null && !params.getRaster()) {
			return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
		}
		ImageBuilderTableDescHelper ib = (ImageBuilderTableDescHelper) tdh;
		ParamList pl = (params == null) ? new ParamList() : params.getParamList();
		int width = pl.getInt("width", 256);
		int height = pl.getInt("height", (int) Math.max(1, Math.round(width * rect.height() / rect.width())));
		String srs = CoordSysXMLCreator.getSrsName((coordSys != null) ? coordSys : tdh.getCoordSys());

		StringBuffer url = new StringBuffer(imageUrl.toString());
		url.append(imageUrl.getQuery() == null ? '?' : '&');
		url.append("group=").append(encode(ib.getTableName()));
		url.append("&id=").append(encode(ib.getClientId()));
		url.append("&appid=").append(encode(ib.getAppId()));
		url.append("&ls=").append(ib.getLayerStack());
		if (ib.getUserId() != null) {
			url.append("&uid=").append(encode(ib.getUserId()));
		}
		if (srs != null) {
			url.append("&srs=").append(encode(srs));
		}
		url.append("&bbox=").append(rect.xmin).append(',').append(rect.ymin).append(',').append(rect.xmax).append(',').append(rect.ymax);
		url.append("&width=").append(width).append("&height=").append(height);

		HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
		InputStream in = conn.getInputStream();
		BufferedImage image;
		try {
			image = ImageIO.read(in);
		}
		finally {
			in.close();
		}
		if (image == null) {
			throw new Exception("Image server answered no image: " + url);
		}
		MIRasterIP raster = new MIRasterIP(rect.xmin, rect.ymax, image.getSource());
		return new RasterFeatureSet(createTableInfo(tdh, true), null, new FeatureImpl(null, null, null, null, null, raster));
	}

	/**
	 * @param imageGroup an image group name
	 * @return true if the metadata server knows the group
	 */
	public boolean rasterInit(String imageGroup)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(metadataUrl.toString()
				+ (metadataUrl.getQuery() == null ? '?' : '&') + "group=" + encode(imageGroup)).openConnection();
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		}
		catch (Exception e) {
			return false;
		}
	}

	private static String encode(String s) throws Exception
	{
		return URLEncoder.encode(s, "UTF-8");
	}
}
