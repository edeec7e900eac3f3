package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.dp.DataProviderRef;

/**
 * Base of the layer handlers.
 */
public abstract class LayerXMLHandlerImpl implements LayerXMLHandler
{
	/**
	 * Gives the connection URL under which the layer's data is reached through its data provider
	 * reference. The providers of this build are all local to the server that reads the
	 * element, so the URL is kept as it is.
	 * @param url the connection URL, beginning with the handler's protocol
	 */
	protected String addRemoteUrl(String url, DataProviderRef dataProviderRef)
	{
		return url;
	}
}
