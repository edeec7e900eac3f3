/*
 * Reads and writes the Connection and ServerQuery elements of a shapefile layer. The connection
 * Url, less its shape: prefix, is the directory handed to both the data provider and its helper.
 * ServerQuery supplies the table name, optional CoordSys and Charset properties, and an optional
 * feature Rendition. createQueryElement writes the table, the PropertySet and the Rendition in the
 * places where createTableDescHelper looks for them.
 */
package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.shape.ShapeDataProvider;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;
import com.zalberio.xmlprot.mxtj.Utils;

import java.util.Properties;

import org.jdom.Element;

/**
 * Layer handler for shapefile tables in a directory of the server:
 * <pre>
 * &lt;Connection&gt;&lt;Url&gt;shape:/data/shapes&lt;/Url&gt;&lt;/Connection&gt;
 * &lt;ServerQuery&gt;
 *   &lt;Table&gt;states&lt;/Table&gt;
 *   &lt;PropertySet&gt;
 *     &lt;Property Name="CoordSys" Value="EPSG:4326"/&gt;   (optional)
 *     &lt;Property Name="Charset" Value="ISO-8859-1"/&gt;  (optional)
 *   &lt;/PropertySet&gt;
 *   &lt;Rendition&gt;..&lt;/Rendition&gt;   (optional: the features' style, see RenditionXmlUtil)
 * &lt;/ServerQuery&gt;
 * </pre>
 */
public class ShapeLayerXMLHandler extends LayerXMLHandlerImpl
{
	private static final String PROTOCOL = "shape:";
	/**
	 * The prefix is removed by length and is not checked, so the Url must begin with shape:. For
	 * example, shape:/data/shapes leaves /data/shapes.
	 */
	private static final int PROTOCOL_LENGTH = PROTOCOL.length();
	private static final String COORDSYS = "CoordSys";
	private static final String CHARSET = "Charset";
	private static final String RENDITION = "Rendition";

	public DataProvider createDataProvider(Element connectionElem) throws Exception
	{
		return new ShapeDataProvider(connectionElem.getChildTextTrim("Url").substring(PROTOCOL_LENGTH));
	}

	public DataProviderHelper createDataProviderHelper(Element connectionElem) throws Exception
	{
		return new ShapeDataProviderHelper(connectionElem.getChildTextTrim("Url").substring(PROTOCOL_LENGTH));
	}

	public TableDescHelper createTableDescHelper(Element layerElem) throws Exception
	{
		Element queryElem = layerElem.getChild("ServerQuery");
		Properties props = Utils.getProperties(queryElem.getChild("PropertySet"));
		// A property that is not set reads as null here and below.
		String csName = props.getProperty(COORDSYS);
		// Without a CoordSys property the helper gets a null coordinate system; no default is
		// chosen here.
		CoordSys cs = (csName == null) ? null : CoordSysXMLCreator.createCoordSys(csName);
		// The last two arguments give no label rendition column and RenditionType.none; as the
		// tests show, a helper can also carry a column such as NAME.
		return new ShapeTableDescHelper(queryElem.getChildTextTrim("Table"), cs, props.getProperty(CHARSET),
			RenditionXmlUtil.createRendition(queryElem.getChild(RENDITION)), null, RenditionType.none);
	}

	public Element createConnectionElement(DataProviderRef dataProviderRef, DataProviderHelper helper) throws Exception
	{
		// The cast requires a shape helper, so any other helper throws ClassCastException.
		ShapeDataProviderHelper shapeHelper = (ShapeDataProviderHelper) helper;
		return MapCommonElements.createConnection(addRemoteUrl(PROTOCOL + shapeHelper.getDirectory(), dataProviderRef), null, null, null);
	}

	public Element createQueryElement(TableDescHelper helper) throws Exception
	{
		ShapeTableDescHelper shapeHelper = (ShapeTableDescHelper) helper;
		Element queryElem = new Element("ServerQuery");
		queryElem.addContent(MapCommonElements.createTable(shapeHelper.getTableName(), null, false));
		Properties props = new Properties();
		// Only a coordinate system that has an SRS name is written. A helper that has none
		// produces a PropertySet without CoordSys, which createTableDescHelper reads back as a
		// null coordinate system.
		if (CoordSysXMLCreator.getSrsName(shapeHelper.getCoordSys()) != null) {
			props.setProperty(COORDSYS, CoordSysXMLCreator.getSrsName(shapeHelper.getCoordSys()));
		}
		if (shapeHelper.getCharSet() != null) {
			props.setProperty(CHARSET, shapeHelper.getCharSet());
		}
		// The PropertySet is added even when it holds no properties.
		queryElem.addContent(MapCommonElements.createPropertySet(props));
		// Only the feature rendition is written back; label rendition settings are not part of
		// ServerQuery.
		if (shapeHelper.getFeatureRendition() != null) {
			queryElem.addContent(RenditionXmlUtil.createElement(shapeHelper.getFeatureRendition()));
		}
		return queryElem;
	}
}
