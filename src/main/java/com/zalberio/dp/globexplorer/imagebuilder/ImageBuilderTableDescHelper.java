package com.zalberio.dp.globexplorer.imagebuilder;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * An image-builder "table": an image group, asked for by a client (id, application id and
 * optional user id) in a layer stack.
 */
public class ImageBuilderTableDescHelper extends TableDescHelperImpl
{
	private String clientId;
	private String appId;
	private String userId;
	private int layerStack;

	/**
	 * @param userId null if none
	 */
	public ImageBuilderTableDescHelper(String imageGroupName, String clientId, String appId, String userId,
		int layerStack, CoordSys coordSys)
	{
		super(imageGroupName, coordSys, null, null, RenditionType.none);
		this.clientId = clientId;
		this.appId = appId;
		this.userId = userId;
		this.layerStack = layerStack;
	}

	public String getClientId()
	{
		return clientId;
	}

	public String getAppId()
	{
		return appId;
	}

	public String getUserId()
	{
		return userId;
	}

	public int getLayerStack()
	{
		return layerStack;
	}
}
