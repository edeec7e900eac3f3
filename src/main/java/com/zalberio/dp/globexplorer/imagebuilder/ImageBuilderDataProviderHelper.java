package com.zalberio.dp.globexplorer.imagebuilder;

import com.zalberio.dp.DataProviderHelper;

import java.net.URL;

/**
 * Describes an image-builder server: its image URL and its metadata URL.
 */
public class ImageBuilderDataProviderHelper implements DataProviderHelper
{
	private URL imageUrl;
	private URL metadataUrl;

	public ImageBuilderDataProviderHelper(URL imageUrl, URL metadataUrl)
	{
		this.imageUrl = imageUrl;
		this.metadataUrl = metadataUrl;
	}

	public URL getImageUrl()
	{
		return imageUrl;
	}

	public URL getMetadataUrl()
	{
		return metadataUrl;
	}
}
