package com.zalberio.dp.globexplorer.imagebuilder;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.HttpRasterDataProvider;
import com.zalberio.util.DoubleRect;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import java.net.URL;

/**
 * A raster provider that fetches the image of a rectangle from an image-builder server:
 * imageUrl?group=..&amp;id=..&amp;appid=..&amp;ls=..[&amp;uid=..]&amp;srs=..&amp;bbox=..&amp;width=..&amp;height=..
 * The metadata URL answers ?group=.. for a known image group.
 */
public class ImageBuilderDataProvider extends HttpRasterDataProvider
{
	private URL imageUrl;
	private URL metadataUrl;

	public ImageBuilderDataProvider(URL imageUrl, URL metadataUrl)
	{
		this.imageUrl = imageUrl;
		this.metadataUrl = metadataUrl;
	}

	protected String getImageUrl(TableDescHelper tdh, CoordSys coordSys, DoubleRect rect, int width, int height) throws Exception
	{
		ImageBuilderTableDescHelper ib = (ImageBuilderTableDescHelper) tdh;
		String srs = CoordSysXMLCreator.getSrsName(coordSys);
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
		return url.toString();
	}

	/**
	 * @param imageGroup an image group name
	 * @return true if the metadata server knows the group
	 */
	public boolean rasterInit(String imageGroup)
	{
		try {
			return answers(metadataUrl.toString() + (metadataUrl.getQuery() == null ? '?' : '&') + "group=" + encode(imageGroup));
		}
		catch (Exception e) {
			return false;
		}
	}
}
