/*
 * Tests the WMS and image-builder layer XML handlers against a StubMapServer that is started
 * before each test and stopped after it. Each test writes a connection element and a query element
 * with the handler and joins them in a MapDefinitionLayer. It then reads the helpers back and
 * checks every field. Last, DataProviderFactory builds a provider from the layer, and imageSize
 * runs one box query against the stub server to check the returned raster's size.
 */
package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.coordsys.CoordSysFactory;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.globexplorer.imagebuilder.ImageBuilderDataProviderHelper;
import com.zalberio.dp.globexplorer.imagebuilder.ImageBuilderTableDescHelper;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.wms.UnknownCoordSys;
import com.zalberio.dp.wms.WMSRasterDataProviderHelper;
import com.zalberio.dp.wms.WMSRasterTableDescHelper;
import com.zalberio.stubs.mapserver.StubMapServer;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;
import com.zalberio.xmlprot.mxtj.DataProviderFactory;

import java.awt.image.PixelGrabber;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.jdom.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The WMS and image-builder layer handlers: connection and query elements written and read
 * back, and the providers they make fetching from the stand-in servers.
 */
public class LayerXMLHandlersTest
{
	/**
	 * Holds one server per test; its base URL gives every server address the tests use.
	 */
	private StubMapServer maps;

	@Before
	public void start() throws Exception
	{
		maps = new StubMapServer(0);
	}

	@After
	public void stop()
	{
		// JUnit runs this even when the test fails, so no server is left running into the next
		// test.
		maps.stop();
	}

	private static Element layer(Element connection, Element query)
	{
		return new Element("MapDefinitionLayer").addContent(query).addContent(connection);
	}

	/** @return the width and height of the one raster image of a 100 x 50 box query */
	private static int[] imageSize(DataProvider dp, Element layer, com.zalberio.dp.TableDescHelper tdh) throws Exception
	{
		// The box is 10 by 5 and the width is 100, so the expected height follows the box's aspect
		// ratio: 100 * 5 / 10 = 50.
		ParamList pl = new ParamList();
		pl.put("width", 100);
		FeatureSet fs = dp.queryInRect(tdh, null, tdh.getCoordSys(), new DoubleRect(0, 0, 10, 5), new QueryParams(pl, false, true, false, false, false));
		FeatureImpl f = (FeatureImpl) fs.getNextFeature();
		// The query must give exactly one feature, the raster.
		assertNull(fs.getNextFeature());
		// Width and height of -1 grab the whole image, and grabPixels blocks until the pixels are
		// in, so the size is known afterwards.
		PixelGrabber pg = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(f.getRaster().getImageProducer()), 0, 0, -1, -1, true);
		assertTrue(pg.grabPixels());
		return new int[] { pg.getWidth(), pg.getHeight() };
	}

	@Test(timeout = 30000)
	public void wmsConnectionAndQueryReadBack() throws Exception
	{
		WMSRasterLayerXMLHandler h = new WMSRasterLayerXMLHandler();
		String server = maps.getBaseUrl() + "/wms";
		Element conn = h.createConnectionElement(null, new WMSRasterDataProviderHelper(server));
		// The URL is written with a "wms:" prefix, and reading the connection back strips it to
		// the bare server address.
		assertEquals("wms:" + server, conn.getChildText("Url"));
		assertEquals(server, ((WMSRasterDataProviderHelper) h.createDataProviderHelper(conn)).getWmsServer());

		// The first style is the empty string, so an empty entry must survive in its position next
		// to the layer names.
		WMSRasterTableDescHelper tdh = new WMSRasterTableDescHelper("roads", Arrays.asList(new String[] { "roads", "rivers" }),
			Arrays.asList(new String[] { "", "blue" }), CoordSysFactory.createCoordSys("EPSG:4326"), "image/png");
		Element layer = layer(conn, h.createQueryElement(tdh));
		assertEquals("roads", layer.getChild("ServerQuery").getChildText("Table"));
		WMSRasterTableDescHelper back = (WMSRasterTableDescHelper) h.createTableDescHelper(layer);
		assertEquals("roads", back.getTableName());
		// Copying into an ArrayList makes this a list-to-list comparison whatever collection type
		// the getter returns.
		assertEquals(Arrays.asList(new String[] { "roads", "rivers" }), new ArrayList(back.getLayerNames()));
		assertEquals(Arrays.asList(new String[] { "", "blue" }), new ArrayList(back.getStyles()));
		assertEquals("EPSG:4326", back.getCoordSys().getName());
		assertEquals("image/png", back.getFormat());

		// a layer without styles is written too
		Element none = h.createQueryElement(new WMSRasterTableDescHelper("roads", Arrays.asList(new String[] { "roads" }),
			new ArrayList(), CoordSysFactory.createCoordSys("EPSG:4326"), "image/png"));
		// A layer with no styles still gets a Styles property with an empty Value. The query is
		// wrapped in a fresh layer because findProperty looks under ServerQuery.
		assertEquals("", findProperty(new Element("MapDefinitionLayer").addContent(none), "Styles").getAttributeValue("Value"));

		// no CoordSys property: an unknown system
		layer.getChild("ServerQuery").getChild("PropertySet").removeContent(findProperty(layer, "CoordSys"));
		back = (WMSRasterTableDescHelper) h.createTableDescHelper(layer);
		assertTrue(back.getCoordSys() instanceof UnknownCoordSys);
		assertNull(((UnknownCoordSys) back.getCoordSys()).getActualSrsName());

		// the factory picks this handler by the URL; its provider gets the box from the server
		assertTrue(DataProviderFactory.getHandler(conn) instanceof WMSRasterLayerXMLHandler);
		// The table description comes from the layer whose CoordSys was just removed, so the fetch
		// is checked with an unknown system too.
		int[] size = imageSize(DataProviderFactory.create(layer, null), layer, h.createTableDescHelper(layer));
		assertEquals(100, size[0]);
		assertEquals(50, size[1]);
	}

	private static Element findProperty(Element layer, String name)
	{
		// Scans the Property children of ServerQuery/PropertySet for a matching Name attribute and
		// returns the first match, or null when there is none.
		for (Object o : layer.getChild("ServerQuery").getChild("PropertySet").getChildren("Property")) {
			if (name.equals(((Element) o).getAttributeValue("Name"))) {
				return (Element) o;
			}
		}
		return null;
	}

	@Test(timeout = 30000)
	public void imageBuilderConnectionAndQueryReadBackWithTheIdEncrypted() throws Exception
	{
		ImageBuilderLayerXmlHandler h = new ImageBuilderLayerXmlHandler();
		URL image = new URL(maps.getBaseUrl() + "/imagebuilder/image");
		URL meta = new URL(maps.getBaseUrl() + "/imagebuilder/metadata");
		Element conn = h.createConnectionElement(null, new ImageBuilderDataProviderHelper(image, meta));
		// Only the image URL goes into Url, after "gex:", yet the metadata URL also comes back, so
		// the connection element carries it elsewhere.
		assertEquals("gex:" + image, conn.getChildText("Url"));
		ImageBuilderDataProviderHelper helper = (ImageBuilderDataProviderHelper) h.createDataProviderHelper(conn);
		assertEquals(image, helper.getImageUrl());
		assertEquals(meta, helper.getMetadataUrl());

		// The arguments are table name, client id, app id, no user id, layer stack 3 and the
		// coordinate system.
		ImageBuilderTableDescHelper tdh = new ImageBuilderTableDescHelper("ortho", "client-42", "app7", null, 3,
			CoordSysFactory.createCoordSys("EPSG:4326"));
		Element layer = layer(conn, h.createQueryElement(tdh));
		String written = findProperty(layer, "id").getAttributeValue("Value");
		// The written id value must not contain the client id in plain text, yet reading it back
		// restores "client-42".
		assertFalse(written.indexOf("client-42") >= 0);
		ImageBuilderTableDescHelper back = (ImageBuilderTableDescHelper) h.createTableDescHelper(layer);
		assertEquals("ortho", back.getTableName());
		assertEquals("client-42", back.getClientId());
		assertEquals("app7", back.getAppId());
		assertNull(back.getUserId());
		assertEquals(3, back.getLayerStack());
		assertEquals("EPSG:4326", back.getCoordSys().getName());

		// The table description read back from the XML drives the fetch, so the decoded ids are
		// what reach the server.
		int[] size = imageSize(DataProviderFactory.create(layer, null), layer, back);
		assertEquals(100, size[0]);
		assertEquals(50, size[1]);
	}
}
