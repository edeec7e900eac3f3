/*
 * Checks that raster TAB layers reached through tab: connections, alone or under a shapefile
 * layer, land on the right pixels of map images served by the web application. Each test writes
 * its files into its own folder, starts Jetty, points url at /behind and stops the server in
 * finally. image and post send through Web.post to that url, so url must be set before they run.
 * Pixel colours are traced back to map points from the requested bounds and the 200 x 100 image
 * size.
 */
package com.zalberio.mapxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.tab.RasterTablesTest;
import com.zalberio.test.Web;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A raster TAB table named by a map-server request (tab: connection), in Jetty with the real
 * web.xml, behind the refused licence check.
 */
public class RasterLayerWebTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set in each test once Jetty has started.
	 */
	private String url;

	private HttpURLConnection post(String type, String version, String body) throws Exception
	{
		return Web.post(url, type, version, body);
	}

	/** The map image of the box (x0, y0)-(x1, y1) at 200 x 100 pixels, in EPSG:4326. */
	private BufferedImage image(double x0, double y0, double x1, double y1, String layers) throws Exception
	{
		// No MapCoordSys element is sent; only MapBounds carries srsName.
		HttpURLConnection c = post("MapImageRequest", "MI_XML_Protocol_MapImageRequest_4_0", "<RequestEnvelope><MapImageRequest>"
			+ "<MapBounds srsName=\"EPSG:4326\"><Coord><X>" + x0 + "</X><Y>" + y0 + "</Y></Coord><Coord><X>" + x1 + "</X><Y>" + y1 + "</Y></Coord></MapBounds>"
			+ "<ImageConditions><ImageSize><ImageWidth>200</ImageWidth><ImageHeight>100</ImageHeight></ImageSize>"
			+ "<ImageFormat>image/png</ImageFormat></ImageConditions>"
			+ "<MapImageRequestLayerList>" + layers + "</MapImageRequestLayerList></MapImageRequest></RequestEnvelope>");
		return ImageIO.read(new ByteArrayInputStream(Web.read(c)));
	}

	/**
	 * Raster TAB layers drawn where they lie: an 80 x 40 image on (100, 0)-(200, 50) over a
	 * shapefile square, in a larger view and panned; a view of 0.2 degrees inside a 120 x 80 image
	 * on (10, 50)-(10.6, 50.4).
	 */
	@Test(timeout = 60000)
	public void rasterLayersWhereTheyLie() throws Exception
	{
		File dir = tmp.newFolder("placed");
		// 80 x 40 pixels over map (100, 0)-(200, 50); the assertions below expect its upper-left
		// quarter red, upper-right green and lower-right yellow.
		RasterTablesTest.writeQuartersTab(dir, "small", 80, 40, 100, 0, 200, 50);
		// 120 x 80 pixels over (10, 50)-(10.6, 50.4), whose quarters meet at (10.3, 50.2).
		RasterTablesTest.writeQuartersTab(dir, "deg", 120, 80, 10, 50, 10.6, 50.4);
		// Square L covers (0, 0)-(150, 100) as a closed ring of five points.
		ShapeFiles.write(new File(dir, "land"), new int[] { 5 }, new double[][][] { { { 0, 0, 0, 100, 150, 100, 150, 0, 0, 0 } } },
			new String[] { "NAME C 10 0" }, new String[][] { { "L" } });
		String layers = "<MapImageRequestLayer Level=\"2\"><ServerQuery><Table>land</Table><PropertySet/></ServerQuery>"
			+ "<Connection><Url>shape:" + dir.getAbsolutePath() + "</Url></Connection><FeatureStyle><BaseFeatureStyle>"
			+ "<RegionStyle fill=\"#808080\" stroke=\"#808080\"/></BaseFeatureStyle></FeatureStyle></MapImageRequestLayer>";
		// The rasters are Level 1 and the shapefile Level 2; map (120, 40) lies inside L yet shows
		// red, so the rasters draw over it.
		for (int i = 0; i < 2; i++)
			layers += "<MapImageRequestLayer Level=\"1\"><ServerQuery><Table>" + (i == 0 ? "small" : "deg") + ".tab</Table></ServerQuery>"
				+ "<Connection><Url>tab:" + dir.getAbsolutePath() + "</Url></Connection></MapImageRequestLayer>";

		Server server = Web.start(tmp.newFolder("webapp"));
		try {
			url = Web.url(server, "/behind");
			// pixel (x, y) shows the map point (x, 100 - y)
			BufferedImage img = image(0, 0, 200, 100, layers);
			// (20, 80) lies in L and is grey; (180, 80) is above the raster and right of L, so
			// white.
			assertEquals(0x808080, img.getRGB(20, 20) & 0xffffff);
			assertEquals(0xffffff, img.getRGB(180, 20) & 0xffffff);
			// (120, 40) is in the raster's upper-left quarter, (180, 10) in its lower-right.
			assertEquals(0xff0000, img.getRGB(120, 60) & 0xffffff);
			assertEquals(0xffff00, img.getRGB(180, 90) & 0xffffff);
			// panned: (150 + x / 2, 50 - y / 2)
			img = image(150, 0, 250, 50, layers);
			// (160, 40) is in the upper-right quarter and (190, 10) in the lower-right; (225, 25)
			// is past the raster's right edge at 200.
			assertEquals(0x00ff00, img.getRGB(20, 20) & 0xffffff);
			assertEquals(0xffff00, img.getRGB(80, 80) & 0xffffff);
			assertEquals(0xffffff, img.getRGB(150, 50) & 0xffffff);
			// inside the degree raster: (10.2 + x / 1000, 50.25 - y / 1000)
			img = image(10.2, 50.15, 10.4, 50.25, layers);
			// (10.25, 50.225) is left of 10.3 and above 50.2, the upper-left quarter; (10.35,
			// 50.175) is the lower-right.
			assertEquals(0xff0000, img.getRGB(50, 25) & 0xffffff);
			assertEquals(0xffff00, img.getRGB(150, 75) & 0xffffff);
		}
		finally {
			// In finally, so a failed assertion does not leave Jetty running.
			server.stop();
		}
	}

	@Test(timeout = 60000)
	public void imageAndTableInfoOfARasterTabLayer() throws Exception
	{
		// 100 x 50 pixels: left half red, right half blue, the top half with green added,
		// registered on the map box (0, 0)-(50, 25)
		File dir = tmp.newFolder("tabs");
		BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 50; y++)
			for (int x = 0; x < 100; x++)
				image.setRGB(x, y, new Color(x < 50 ? 255 : 0, y < 25 ? 255 : 0, x < 50 ? 0 : 255).getRGB());
		ImageIO.write(image, "png", new File(dir, "photo.png"));
		FileWriter w = new FileWriter(new File(dir, "photo.tab"));
		// Each control point pairs a map point with an image pixel: (0, 25) with (0, 0), (50, 25)
		// with (100, 0), (50, 0) with (100, 50). That gives two pixels per map unit, with the
		// image's top row at y 25.
		w.write("!table\n!version 300\n\nDefinition Table\n  File \"photo.png\"\n  Type \"RASTER\"\n"
			+ "  (0,25) (0,0) Label \"Pt 1\",\n  (50,25) (100,0) Label \"Pt 2\",\n  (50,0) (100,50) Label \"Pt 3\"\n"
			+ "  CoordSys Earth Projection 1, 0\n");
		w.close();

		Server server = Web.start(tmp.newFolder("webapp"));
		try {
			url = Web.url(server, "/behind");

			String layer = "<ServerQuery><Table>photo.tab</Table></ServerQuery><Connection><Url>tab:" + dir.getAbsolutePath() + "</Url></Connection>";
			HttpURLConnection c = post("MapImageRequest", "MI_XML_Protocol_MapImageRequest_4_0", "<RequestEnvelope><MapImageRequest>"
				+ "<MapBounds srsName=\"EPSG:4326\"><Coord><X>0</X><Y>0</Y></Coord><Coord><X>50</X><Y>25</Y></Coord></MapBounds>"
				+ "<ImageConditions><ImageSize><ImageWidth>200</ImageWidth><ImageHeight>100</ImageHeight></ImageSize>"
				+ "<ImageFormat>image/png</ImageFormat></ImageConditions>"
				+ "<MapCoordSys><CoordinateReferenceSystem srsName=\"EPSG:4326\"/></MapCoordSys>"
				+ "<MapImageRequestLayerList><MapImageRequestLayer Level=\"1\">" + layer + "</MapImageRequestLayer></MapImageRequestLayerList>"
				+ "</MapImageRequest></RequestEnvelope>");
			assertEquals("image/png", c.getContentType());
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(Web.read(c)));
			assertEquals(200, img.getWidth());
			assertEquals(100, img.getHeight());
			// The view is the raster's box at four pixels per unit: pixel (20, 20) is map (5, 20),
			// image pixel (10, 10), yellow; (180, 20) is image (90, 10), cyan; (20, 80) is image
			// (10, 40), red; (180, 80) is blue.
			assertEquals(0xffff00, img.getRGB(20, 20) & 0xffffff);
			assertEquals(0x00ffff, img.getRGB(180, 20) & 0xffffff);
			assertEquals(0xff0000, img.getRGB(20, 80) & 0xffffff);
			assertEquals(0x0000ff, img.getRGB(180, 80) & 0xffffff);

			c = post("TableInfoRequest", "MI_XML_Protocol_MapMetadataRequest_4_0",
				"<RequestEnvelope><TableInfoRequest><MapDefinitionLayer>" + layer + "</MapDefinitionLayer></TableInfoRequest></RequestEnvelope>");
			assertEquals("TableInfoResponse", c.getHeaderField("MI_XMLProtocolResponse"));
			Element info = new SAXBuilder().build(new ByteArrayInputStream(Web.read(c))).getRootElement()
				.getChild("TableInfoResponse").getChild("TableInfo");
			assertEquals("true", info.getChildText("HasRaster"));

			// the kind named by the connection: an ECW table (the stand-in provider) by its file URL
			c = post("TableInfoRequest", "MI_XML_Protocol_MapMetadataRequest_4_0", "<RequestEnvelope><TableInfoRequest><MapDefinitionLayer>"
				+ "<ServerQuery><Table>" + new File(dir, "photo.png").toURI() + "</Table></ServerQuery><Connection><Url>ecw:</Url></Connection>"
				+ "</MapDefinitionLayer></TableInfoRequest></RequestEnvelope>");
			assertEquals("TableInfoResponse", c.getHeaderField("MI_XMLProtocolResponse"));
			assertTrue(new String(Web.read(c), "UTF-8").contains("<HasRaster>true</HasRaster>"));
		}
		finally {
			server.stop();
		}
	}
}
