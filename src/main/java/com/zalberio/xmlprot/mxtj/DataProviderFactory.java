package com.zalberio.xmlprot.mxtj;

import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.util.MIConnectionPoolManager;
import com.zalberio.util.FileUtilities;
import com.zalberio.util.Logger;
import com.zalberio.xmlprot.XMLUtils;
import com.zalberio.xmlprot.mxtj.layerxmlhandlers.LayerXMLHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Makes data providers from layer elements. The layer handler for a connection is chosen by
 * the protocol of its URL (the text before the first ':'), as mapped in layerxmlhandlers.xml:
 * <pre>
 * &lt;LayerXMLHandlers&gt;
 *   &lt;LayerXMLHandlerMapping&gt;
 *     &lt;DataProviderProtocol&gt;wms&lt;/DataProviderProtocol&gt;
 *     &lt;DataProviderHelperClass&gt;..&lt;/DataProviderHelperClass&gt;
 *     &lt;LayerXMLHandlerClass&gt;..&lt;/LayerXMLHandlerClass&gt;
 *   &lt;/LayerXMLHandlerMapping&gt;...
 * </pre>
 */
public class DataProviderFactory
{
	/** the name of the handler mapping file (server root directory or class path) */
	public static final String LAYER_XML_HANDLERS_XML = "layerxmlhandlers.xml";

	/** protocol name to LayerXMLHandler class name */
	private static HashMap handlerClassNames = null;
	/** DataProviderHelper class name to LayerXMLHandler class name */
	private static HashMap helperHandlerClassNames = null;

	private DataProviderFactory()
	{
	}

	/**
	 * Reads the handler mapping.
	 * @return false if the mapping could not be read
	 */
	public static synchronized boolean init()
	{
		HashMap names = new HashMap();
		HashMap helperNames = new HashMap();
		try {
			InputStream in = FileUtilities.getFileAsStream(LAYER_XML_HANDLERS_XML);
			if (in == null) {
				Logger.log(LAYER_XML_HANDLERS_XML + " not found", Logger.LOG_LEVEL_ERROR);
				return false;
			}
			try {
				Document doc = XMLUtils.createSAXBuilder(false).build(in);
				for (Iterator it = doc.getRootElement().getChildren(Tags.LAYER_XML_HANDLER_MAPPING).iterator(); it.hasNext();) {
					Element mapping = (Element) it.next();
					names.put(mapping.getChildTextTrim(Tags.DATA_PROVIDER_PROTOCOL), mapping.getChildTextTrim(Tags.LAYER_XML_HANDLER_CLASS));
					helperNames.put(mapping.getChildTextTrim(Tags.DATA_PROVIDER_HELPER_CLASS), mapping.getChildTextTrim(Tags.LAYER_XML_HANDLER_CLASS));
				}
			}
			finally {
				in.close();
			}
		}
		catch (Exception e) {
			Logger.log("Unable to read " + LAYER_XML_HANDLERS_XML, e, Logger.LOG_LEVEL_ERROR);
			return false;
		}
		handlerClassNames = names;
		helperHandlerClassNames = helperNames;
		return true;
	}

	/**
	 * @param connection a Connection element whose Url begins with a mapped protocol
	 * @return a new handler for that protocol
	 * @throws IllegalArgumentException for a protocol no handler is mapped to
	 */
	public static LayerXMLHandler getHandler(Element connection) throws Exception
	{
		String url = connection.getChildTextTrim(Tags.URL);
		int colon = (url == null) ? -1 : url.indexOf(':');
		String protocol = (colon < 0) ? url : url.substring(0, colon);
		return newHandler((String) mapping(false).get(protocol), "connection " + url);
	}

	/**
	 * @param helper a data provider helper of a mapped DataProviderHelperClass
	 * @return a new handler for the helper's kind of data source
	 * @throws IllegalArgumentException for a helper class no handler is mapped to
	 */
	public static LayerXMLHandler getHandler(DataProviderHelper helper) throws Exception
	{
		return newHandler((String) mapping(true).get(helper.getClass().getName()), helper.getClass().getName());
	}

	/** The helper class (byHelper) or protocol mapping, read on first use. */
	private static synchronized HashMap mapping(boolean byHelper)
	{
		if (handlerClassNames == null && !init()) {
			throw new IllegalStateException("No layer handler mapping (" + LAYER_XML_HANDLERS_XML + ")");
		}
		return byHelper ? helperHandlerClassNames : handlerClassNames;
	}

	private static LayerXMLHandler newHandler(String className, String what) throws Exception
	{
		if (className == null) {
			throw new IllegalArgumentException("No layer handler for " + what);
		}
		return (LayerXMLHandler) Class.forName(className).newInstance();
	}

	/**
	 * @param layer a layer element holding a Connection
	 * @param poolManager the server's connection pool, or null; the mapped handlers use none
	 * @return the layer's data provider
	 */
	public static DataProvider create(Element layer, MIConnectionPoolManager poolManager) throws Exception
	{
		Element connection = layer.getChild(Tags.CONNECTION);
		return getHandler(connection).createDataProvider(connection);
	}
}
