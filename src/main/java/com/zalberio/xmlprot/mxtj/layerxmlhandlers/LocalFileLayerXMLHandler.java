/*
 * Builds a file table's data provider and helpers from the Url prefix of its Connection, and
 * writes those elements back from the helpers. A tab: Url carries the directory of the TAB tables,
 * and a geotiff: Url selects GeoTIFF. On reading, any other Url is handled as ECW, not only one
 * that starts with ecw:. ServerQuery/Table holds the table name in both directions, and for
 * GeoTIFF and ECW that name is the file URL.
 */
package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.ecw.ECWDataProviderHelper;
import com.zalberio.dp.ecw.ECWTableDescHelper;
import com.zalberio.dp.geotiff.GeoTIFFDataProviderHelper;
import com.zalberio.dp.geotiff.GeoTIFFTableDescHelper;
import com.zalberio.dp.tab.TABDataProviderHelper;
import com.zalberio.dp.tab.TABTableDescHelper;
import com.zalberio.xmlprot.mxtj.MapCommonElements;

import org.jdom.Element;

/**
 * Layer handler for the file tables of the server: TAB tables in a directory, GeoTIFF and
 * ECW tables named by the URL of their file. The protocol of the connection names the kind:
 * <pre>
 * &lt;Connection&gt;&lt;Url&gt;tab:/data/tabs&lt;/Url&gt;&lt;/Connection&gt;
 * &lt;ServerQuery&gt;&lt;Table&gt;photo.tab&lt;/Table&gt;&lt;/ServerQuery&gt;
 *
 * &lt;Connection&gt;&lt;Url&gt;geotiff:&lt;/Url&gt;&lt;/Connection&gt;   (or ecw:)
 * &lt;ServerQuery&gt;&lt;Table&gt;file:/data/photo.tif&lt;/Table&gt;&lt;/ServerQuery&gt;
 * </pre>
 */
public class LocalFileLayerXMLHandler extends LayerXMLHandlerImpl
{
	private static final String TAB = "tab:";
	private static final String GEOTIFF = "geotiff:";
	private static final String ECW = "ecw:";

	public DataProvider createDataProvider(Element connectionElem) throws Exception
	{
		// Reuses createDataProviderHelper, so its Url rules decide which kind of provider is made.
		return LocalDataProviderRef.createDataProvider(createDataProviderHelper(connectionElem));
	}

	public DataProviderHelper createDataProviderHelper(Element connectionElem) throws Exception
	{
		String url = connectionElem.getChildTextTrim("Url");
		if (url.startsWith(TAB)) {
			// Example: tab:/data/tabs gives the helper the directory /data/tabs, the text after
			// the four-character prefix.
			return new TABDataProviderHelper(url.substring(TAB.length()));
		}
		return url.startsWith(GEOTIFF) ? new GeoTIFFDataProviderHelper() : new ECWDataProviderHelper();
	}

	public TableDescHelper createTableDescHelper(Element layerElem) throws Exception
	{
		// Both the ServerQuery child and the Connection child must be present, or getChild returns
		// null and the next call throws.
		String table = layerElem.getChild("ServerQuery").getChildTextTrim("Table");
		String url = layerElem.getChild("Connection").getChildTextTrim("Url");
		if (url.startsWith(TAB)) {
			return new TABTableDescHelper(table, null, null);
		}
		return url.startsWith(GEOTIFF) ? new GeoTIFFTableDescHelper(table) : new ECWTableDescHelper(table);
	}

	public Element createConnectionElement(DataProviderRef dataProviderRef, DataProviderHelper helper) throws Exception
	{
		// Reverses createDataProviderHelper: a TAB helper gives tab: plus its directory, a GeoTIFF
		// helper gives geotiff:, and any other helper gives ecw:.
		String url = (helper instanceof TABDataProviderHelper) ? TAB + ((TABDataProviderHelper) helper).getDirectory()
			: (helper instanceof GeoTIFFDataProviderHelper) ? GEOTIFF : ECW;
		return MapCommonElements.createConnection(addRemoteUrl(url, dataProviderRef), null, null, null);
	}

	public Element createQueryElement(TableDescHelper helper) throws Exception
	{
		Element queryElem = new Element("ServerQuery");
		// Only the table name is written, because the file tables take nothing else from
		// ServerQuery.
		queryElem.addContent(MapCommonElements.createTable(helper.getTableName(), null, false));
		return queryElem;
	}
}
