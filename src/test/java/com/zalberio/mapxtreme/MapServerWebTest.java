/*
 * Runs the web application in Jetty once for the whole class and drives it with XML-protocol
 * POSTs, checking HTTP status, protocol headers, XML answers and decoded images. start() must run
 * first: it writes the three-feature shapefile sites into the class folder, then starts a
 * StubMapServer for WMS layers and then Jetty. It stores shapeDir, maps and contextUrl, which
 * shapeLayer, imageRequest, twoLayers and vectorRequest splice into request text. post and read
 * turn each exchange into a Reply whose body is read completely, so tests inspect headers and
 * content afterwards. Most requests go to /behind; stop() shuts Jetty and then the stub.
 */
package com.zalberio.mapxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.coordsys.CoordSysFactory;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.stubs.mapserver.StubMapServer;
import com.zalberio.test.Web;
import com.zalberio.xmlprot.mxtj.VectorRequestComposer;
import com.zalberio.xmlprot.mxtj.layerxmlhandlers.ShapeLayerXMLHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The map server in Jetty with the real web.xml. MapXtremeServlet is refused by the licence
 * check there; the requests are sent to an instance whose init was refused (it keeps its
 * config), which forwards to the handler servlets of the web application.
 */
public class MapServerWebTest
{
	/**
	 * Class-wide, because the shapefile written once in start() and the served web application are
	 * shared by every test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Server server;
	private static StubMapServer maps;
	private static String contextUrl;
	private static String shapeDir;
	
	@BeforeClass
	public static void start() throws Exception
	{
		File dir = tmp.newFolder("shapes");
		// shapeDir becomes the shape: connection URL of every layer. The POP values 100, 300 and
		// 200 written next are what the statistics test expects as count 3, minimum 100 and
		// maximum 300.
		shapeDir = dir.getAbsolutePath();
		// a square (NAME A) over the map's centre, a triangle and a point
		ShapeFiles.write(new File(dir, "sites"), new int[] { 5, 5, 1 },
			new double[][][] { { { 40, 40, 40, 60, 60, 60, 60, 40, 40, 40 } }, { { 0, 0, 10, 0, 0, 10, 0, 0 } }, { { 90, 90 } } },
			new String[] { "NAME C 10 0", "POP N 6 0", "OPENED D 8 0" },
			new String[][] { { "A", "100", "19990101" }, { "B", "300", "20030101" }, { "C", "200", "20010601" } });
		// The stub answers the WMS layer of twoLayers at its base URL plus /wms.
		maps = new StubMapServer(0);

		server = Web.start(tmp.newFolder("webapp"));
		contextUrl = Web.url(server, "");
	}

	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
		maps.stop();
	}

	/**
	 * One exchange, read in full by read(), so status, headers and body can be checked after the
	 * transfer is done.
	 */
	private static class Reply
	{
		int status;
		String contentType;
		HttpURLConnection conn;
		byte[] body;

		String text() throws Exception
		{
			return new String(body, "UTF-8");
		}

		Element xml() throws Exception
		{
			// Parses the whole body and returns its root element; an empty or non-XML body throws.
			return new SAXBuilder().build(new ByteArrayInputStream(body)).getRootElement();
		}
	}

	private static Reply post(String path, String type, String version, String body) throws Exception
	{
		// Appends path to the context URL and passes the request type and protocol version on to
		// Web.post.
		return read(Web.post(contextUrl + path, type, version, body));
	}

	private static Reply read(HttpURLConnection c) throws Exception
	{
		Reply r = new Reply();
		r.conn = c;
		// The status is read first, then Web.read collects the body bytes.
		r.status = c.getResponseCode();
		r.contentType = c.getContentType();
		r.body = Web.read(c);
		return r;
	}

	private static String shapeLayer(String tag, String style)
	{
		// tag may carry attributes, such as Level="1"; the closing tag keeps only the text before
		// the first space, giving </MapImageRequestLayer>. style goes after the Connection
		// element.
		return "<" + tag + "><ServerQuery><Table>sites</Table><PropertySet/></ServerQuery>"
			+ "<Connection><Url>shape:" + shapeDir + "</Url></Connection>" + style + "</" + tag.split(" ")[0] + ">";
	}

	private static String imageRequest(String format, String constraints, String layers)
	{
		// Map box (0, 0)-(100, 100) at 200 x 100 pixels, two pixels per unit across. Pixel column
		// 100 is map x 50, the middle of square A, and column 150 is x 75, clear of all three
		// sites. constraints follows the layer list.
		return "<RequestEnvelope><MapImageRequest>"
			+ "<MapBounds srsName=\"EPSG:4326\"><Coord><X>0</X><Y>0</Y></Coord><Coord><X>100</X><Y>100</Y></Coord></MapBounds>"
			+ "<ImageConditions><ImageSize><ImageWidth>200</ImageWidth><ImageHeight>100</ImageHeight></ImageSize>"
			+ "<ImageFormat>" + format + "</ImageFormat></ImageConditions>"
			+ "<MapCoordSys><CoordinateReferenceSystem srsName=\"EPSG:4326\"/></MapCoordSys>"
			+ "<MapImageRequestLayerList>" + layers + "</MapImageRequestLayerList>" + constraints
			+ "</MapImageRequest></RequestEnvelope>";
	}

	/** a shapefile layer with a red fill over a WMS layer */
	private static String twoLayers()
	{
		// The WMS connection URL is the stub's base URL plus /wms, and the Layers property names
		// roads, the same name colorFor is asked about in the image test.
		return shapeLayer("MapImageRequestLayer Level=\"1\"", "<FeatureStyle><BaseFeatureStyle><RegionStyle fill=\"#ff0000\" stroke=\"#000000\"/></BaseFeatureStyle></FeatureStyle>")
			+ "<MapImageRequestLayer Level=\"2\"><ServerQuery><Table>roads</Table><PropertySet>"
			+ "<Property Name=\"Layers\" Value=\"roads\"/><Property Name=\"Styles\" Value=\"\"/>"
			+ "<Property Name=\"CoordSys\" Value=\"EPSG:4326\"/><Property Name=\"Format\" Value=\"image/png\"/></PropertySet></ServerQuery>"
			+ "<Connection><Url>wms:" + maps.getBaseUrl() + "/wms</Url></Connection></MapImageRequestLayer>";
	}

	/**
	 * Protocol versions sent with the requests; METADATA serves both table-info and
	 * attribute-statistics requests.
	 */
	private static final String IMAGE = "MI_XML_Protocol_MapImageRequest_4_0";
	private static final String METADATA = "MI_XML_Protocol_MapMetadataRequest_4_0";

	@Test(timeout = 60000)
	public void capabilitiesBehindTheRefusedLicenceAndWrongRequestsRefused() throws Exception
	{
		// its own URL: the container reports the refused servlet (500 on the first request, 503 after)
		int status = post("/servlet/MapXtremeServlet", "ServerCapabilitiesRequest",
			"MI_XML_Protocol_MapServerCapabilitiesRequest_4_0", "<RequestEnvelope/>").status;
		assertTrue(status == 500 || status == 503);

		// a DOCTYPE naming the protocol DTD parses without the file
		Reply r = post("/behind", "ServerCapabilitiesRequest", "mi_xml_protocol_mapservercapabilitiesrequest_4_0",
			"<!DOCTYPE RequestEnvelope SYSTEM \"MI_XML_Protocol_MapServerCapabilitiesRequest_4_0.dtd\">"
			+ "<RequestEnvelope><ServerCapabilitiesRequest/></RequestEnvelope>");
		assertEquals(200, r.status);
		assertTrue(Web.refusal.getMessage().indexOf("License") >= 0);
		assertEquals("ServerCapabilitiesResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
		assertEquals("7", r.conn.getHeaderField("MI_XMLProtocolTransactionId"));
		assertEquals("UTF-8", r.xml().getChild("ServerCapabilitiesResponse").getChildText("XMLEncoding"));

		// A type that does not match its protocol version, and a MapRouteRequest, both answer 500.
		assertEquals(500, post("/behind", "ServerCapabilitiesRequest", IMAGE, "<RequestEnvelope/>").status);
		assertEquals(500, post("/behind", "MapRouteRequest", IMAGE, "<RequestEnvelope/>").status);
	}

	@Test(timeout = 60000)
	public void imagesOfShapefileAndWmsLayersInEachFormat() throws Exception
	{
		Reply r = post("/behind", "MapImageRequest", IMAGE, imageRequest("image/png", "", twoLayers()));
		assertEquals("image/png", r.contentType);
		assertEquals("7", r.conn.getHeaderField("MI_XMLProtocolTransactionId"));
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(r.body));
		assertEquals(200, img.getWidth());
		assertEquals(100, img.getHeight());
		// Red from the shapefile where square A lies; alpha is masked off before comparing.
		assertEquals(0xff0000, img.getRGB(100, 50) & 0xffffff);
		// At x 75 no site lies, so the WMS layer's colour shows through.
		assertEquals(StubMapServer.colorFor("roads").getRGB() & 0xffffff, img.getRGB(150, 20) & 0xffffff);

		// For these formats only the content type and decoded size are checked, not pixel colours.
		String[] formats = { "image/jpeg", "image/gif", "image/wbmp" };
		for (int i = 0; i < formats.length; i++) {
			r = post("/behind", "MapImageRequest", IMAGE, imageRequest(formats[i], "", twoLayers()));
			assertEquals(formats[i], r.contentType);
			img = ImageIO.read(new ByteArrayInputStream(r.body));
			assertEquals(200, img.getWidth());
			assertEquals(100, img.getHeight());
		}
	}

	@Test(timeout = 60000)
	public void namedMapDrawsOnlyTheLayersVisibleAtTheZoom() throws Exception
	{
		// A repository folder holding maps/sites.xml; the request names it by the folder's URI and
		// the resource name maps/sites.
		File repo = tmp.newFolder("repo");
		new File(repo, "maps").mkdir();
		String blue = "<FeatureStyle><BaseFeatureStyle><RegionStyle fill=\"#0000ff\"/></BaseFeatureStyle></FeatureStyle>";
		// Three copies of the sites layer: blue but not visible, blue and zoom-aware with a range
		// of 0 to 10 miles, and red with no constraints. A view 100 degrees across is far beyond
		// 10 miles, so the centre must come out red, not blue.
		String def = "<NamedResource type=\"Map\" version=\"1.0\"><Metadata/><Content><MapDefinition>"
			+ "<NumericCoordSys><CoordinateReferenceSystem srsName=\"EPSG:4326\"/></NumericCoordSys><MapDefinitionLayerList>"
			+ shapeLayer("MapDefinitionLayer", "<VisibilityConstraints IsVisible=\"false\"/>" + blue)
			+ shapeLayer("MapDefinitionLayer", "<VisibilityConstraints><ZoomConstraints IsZoomAware=\"true\">"
				+ "<MinZoom LinearUnit=\"mi\">0</MinZoom><MaxZoom LinearUnit=\"mi\">10</MaxZoom></ZoomConstraints></VisibilityConstraints>" + blue)
			+ shapeLayer("MapDefinitionLayer", "<FeatureStyle><BaseFeatureStyle><RegionStyle fill=\"#ff0000\"/></BaseFeatureStyle></FeatureStyle>")
			+ "</MapDefinitionLayerList></MapDefinition></Content></NamedResource>";
		OutputStream out = new java.io.FileOutputStream(new File(repo, "maps/sites.xml"));
		out.write(def.getBytes("UTF-8"));
		out.close();

		// An image request with an empty layer list, with a NamedMap element spliced in ahead of
		// MapBounds.
		String request = imageRequest("image/png", "", "").replace("<MapBounds", "<NamedMap><ResourceID><ProviderURL>"
			+ repo.toURI() + "</ProviderURL><ResourceName>maps/sites</ResourceName></ResourceID></NamedMap><MapBounds");
		Reply r = post("/behind", "MapImageRequest", IMAGE, request);
		assertEquals("image/png", r.contentType);
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(r.body));
		assertEquals(0xff0000, img.getRGB(100, 50) & 0xffffff);
		// No WMS layer here, so x 75 stays white.
		assertEquals(0xffffff, img.getRGB(150, 20) & 0xffffff);
	}

	@Test(timeout = 60000)
	public void multipartProgressiveImage() throws Exception
	{
		Reply r = post("/behind", "MapImageRequest", IMAGE, imageRequest("multipart/image/png", "", twoLayers()));
		// A multipart/ prefix on the format asks for a mixed-replace stream with the boundary
		// imagesection.
		assertEquals("multipart/x-mixed-replace; boundary=\"imagesection\"", r.contentType);
		// ISO-8859-1 maps each byte to one char, so indexes into text are byte offsets into
		// r.body, as the arraycopy below needs.
		String text = new String(r.body, "ISO-8859-1");
		assertTrue(text.trim().endsWith("--imagesection--"));
		// at least one image while rendering, and the finished one
		assertTrue(text.split("Content-type: image/png").length >= 3);
		// The last blank line before the closing boundary ends the final part's headers; skipping
		// its 4 bytes gives the offset of that image's first byte.
		int start = text.lastIndexOf("\r\n\r\n", text.lastIndexOf("--imagesection--")) + 4;
		int end = text.lastIndexOf("--imagesection--");
		// Reads the value of the last "length: " header before start up to its CRLF; 8 is the
		// length of "length: ".
		String lengthLine = text.substring(text.lastIndexOf("length: ", start) + 8, text.indexOf("\r\n", text.lastIndexOf("length: ", start)));
		byte[] last = new byte[Integer.parseInt(lengthLine)];
		System.arraycopy(r.body, start, last, 0, last.length);
		assertEquals(200, ImageIO.read(new ByteArrayInputStream(last)).getWidth());
		// The declared length must fit between start and the closing boundary.
		assertTrue(end >= start + last.length);
	}

	@Test(timeout = 60000)
	public void xmlFaultOnlyWhenAsked() throws Exception
	{
		// no ImageConditions: the request cannot be rendered
		String bad = "<RequestEnvelope><MapImageRequest><MapImageRequestLayerList/>%s</MapImageRequest></RequestEnvelope>";
		// With FaultResponseFormat xml the failure comes back as a fault document, named in the
		// response header.
		Reply r = post("/behind", "MapImageRequest", IMAGE, bad.replace("%s", "<MapImageResponseConstraints FaultResponseFormat=\"xml\"/>"));
		assertEquals("MapImageFaultResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
		assertNotNull(r.xml().getChild("MapImageFaultResponse").getChild("FaultMessage"));

		// Without it the failure is silent: status 200 and an empty body.
		r = post("/behind", "MapImageRequest", IMAGE, bad.replace("%s", ""));
		assertEquals(200, r.status);
		assertEquals(0, r.body.length);
	}

	@Test(timeout = 60000)
	public void tableInfoAndAttributeStatisticsOfAShapefileLayer() throws Exception
	{
		Reply r = post("/behind", "TableInfoRequest", METADATA,
			"<RequestEnvelope><TableInfoRequest>" + shapeLayer("MapDefinitionLayer", "") + "</TableInfoRequest></RequestEnvelope>");
		assertEquals("TableInfoResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
		// Columns come back in the order start() wrote them, NAME first, typed string.
		List cols = r.xml().getChild("TableInfoResponse").getChild("TableInfo").getChildren("AttNameTyped");
		assertEquals("NAME", ((Element) cols.get(0)).getText());
		assertEquals("string", ((Element) cols.get(0)).getAttributeValue("Type"));
		assertEquals("POP", ((Element) cols.get(1)).getText());

		r = post("/behind", "AttributeStatisticsRequest", METADATA, "<RequestEnvelope><AttributeStatisticsRequest>"
			+ shapeLayer("MapDefinitionLayer", "") + "<AttName>POP</AttName></AttributeStatisticsRequest></RequestEnvelope>");
		assertEquals("AttributeStatisticsResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
		Element stats = r.xml().getChild("AttributeStatisticsResponse").getChild("AttStatistics");
		assertEquals("3", stats.getChildText("AttCount"));
		assertEquals(100.0, Double.parseDouble(stats.getChildText("AttMinValue")), 0);
		assertEquals(300.0, Double.parseDouble(stats.getChildText("AttMaxValue")), 0);
		int barTotal = 0;
		// The bar counts must add up to the feature count, so each feature falls in exactly one
		// bar.
		for (Object bar : stats.getChild("AttHistogram").getChild("BarList").getChildren("Bar")) {
			barTotal += Integer.parseInt(((Element) bar).getChildText("BarAttCount"));
		}
		assertEquals(3, barTotal);
		// the bars of a date column end on the first of January of their year
		r = post("/behind", "AttributeStatisticsRequest", METADATA, "<RequestEnvelope><AttributeStatisticsRequest>"
			+ shapeLayer("MapDefinitionLayer", "") + "<AttName>OPENED</AttName></AttributeStatisticsRequest></RequestEnvelope>");
		Element bar = r.xml().getChild("AttributeStatisticsResponse").getChild("AttStatistics").getChild("AttHistogram")
			.getChild("BarList").getChild("Bar");
		// The first bar's bound is the earliest OPENED value formatted with the default locale's
		// DateFormat, so the expected text is built the same way.
		assertEquals(DateFormat.getDateInstance().format(new GregorianCalendar(1999, Calendar.JANUARY, 1).getTime()),
			bar.getChildText("BarUpperBound"));

		// an unknown column: a fault response
		r = post("/behind", "AttributeStatisticsRequest", METADATA, "<RequestEnvelope><AttributeStatisticsRequest>"
			+ shapeLayer("MapDefinitionLayer", "") + "<AttName>NOPE</AttName></AttributeStatisticsRequest></RequestEnvelope>");
		assertEquals("AttributeStatisticsFaultResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
	}

	/** a MapVectorRequest for the NAME of the shapefile's features, as VectorRequestComposer builds it */
	private static String vectorRequest(QueryParams qp) throws Exception
	{
		// Query and connection elements come from ShapeLayerXMLHandler for table sites in
		// shapeDir. NAME is the only column and EPSG:4326 the coordinate system, and qp chooses
		// what the response carries.
		ShapeLayerXMLHandler handler = new ShapeLayerXMLHandler();
		ShapeTableDescHelper table = new ShapeTableDescHelper("sites", null, null, null, null, RenditionType.none);
		VectorRequestComposer vrc = new VectorRequestComposer(handler.createQueryElement(table),
			handler.createConnectionElement(null, new ShapeDataProviderHelper(shapeDir)), null, null, table,
			new String[] { "NAME" }, CoordSysFactory.createCoordSys("EPSG:4326"), qp);
		// The composer's doctype is kept, so the body opens with a DOCTYPE as the capabilities
		// request does.
		return new XMLOutputter().outputString(new Document(vrc.build(), vrc.getDocType()));
	}

	@Test(timeout = 60000)
	public void vectorRequestAsTheComposerBuildsIt() throws Exception
	{
		String body = vectorRequest(new QueryParams(null, false, true, true, false, false));

		Reply r = post("/behind", "MapVectorRequest", "MI_XML_Protocol_MapVectorRequest_4_0", body);
		assertEquals("MapVectorResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
		List features = r.xml().getChild("MapVectorResponse").getChild("MapVectorResponseLayer").getChildren("Feature");
		assertEquals(3, features.size());
		Element first = (Element) features.get(0);
		assertEquals("A", first.getChildText("AttValue"));
		assertEquals("3", first.getChild("FeatureGeometry").getAttributeValue("Type"));
		// Five coordinates: the square's four corners with the first repeated to close the ring,
		// as written in start().
		assertEquals(5, first.getChild("FeatureGeometry").getChild("Path").getChildren("Coord").size());

		// a table that is not there: a fault response
		r = post("/behind", "MapVectorRequest", "MI_XML_Protocol_MapVectorRequest_4_0", body.replace(">sites<", ">nothere<"));
		assertEquals("MapVectorFaultResponse", r.conn.getHeaderField("MI_XMLProtocolResponse"));
	}

	@Test(timeout = 60000)
	public void vectorRequestForLabelPointsIsAnsweredWithLabelGeometry() throws Exception
	{
		Reply r = post("/behind", "MapVectorRequest", "MI_XML_Protocol_MapVectorRequest_4_0",
			vectorRequest(new QueryParams(null, false, false, true, false, false, true)));
		List features = r.xml().getChild("MapVectorResponse").getChild("MapVectorResponseLayer").getChildren("Feature");
		assertEquals(3, features.size());
		// the square's label point is its centre; no geometry was asked for
		Element square = (Element) features.get(0);
		assertNull(square.getChild("FeatureGeometry"));
		Element coord = square.getChild("LabelGeometry").getChild("Coord");
		// Square A spans 40 to 60 on both axes, so its centre is (50, 50); the third feature is
		// the point at (90, 90), which is its own label point.
		assertEquals(50, Double.parseDouble(coord.getChildText("X")), 0);
		assertEquals(50, Double.parseDouble(coord.getChildText("Y")), 0);
		coord = ((Element) features.get(2)).getChild("LabelGeometry").getChild("Coord");
		assertEquals(90, Double.parseDouble(coord.getChildText("X")), 0);
	}

	@Test(timeout = 60000)
	public void debugStatusPage() throws Exception
	{
		// A plain GET with debug=1 instead of a protocol POST.
		Reply r = read((HttpURLConnection) new URL(contextUrl + "/behind?debug=1").openConnection());
		assertEquals(200, r.status);
		assertTrue(r.contentType.startsWith("text/html"));
		String page = r.text();
		assertTrue(page.contains("MapXtremeServlet Status"));
		assertTrue(page.contains("preferred-encoding"));
	}
}
