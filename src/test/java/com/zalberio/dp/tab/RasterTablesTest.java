package com.zalberio.dp.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.geotiff.GeoTIFFDataProviderHelper;
import com.zalberio.dp.geotiff.GeoTIFFTableDescHelper;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.FileWriter;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Raster tables read through their helpers: a PNG and a BMP with a TAB registration, a grid,
 * and a GeoTIFF; and the attributes of a native TAB table. Raster layers drawn by MapJ.render.
 */
public class RasterTablesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String CS = "CoordSys Earth Projection 1, 0";

	/** 100 x 50 pixels: left half red, right half blue, the top half with green added. */
	private static BufferedImage quadrants()
	{
		BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 50; y++)
			for (int x = 0; x < 100; x++)
				image.setRGB(x, y, new Color(x < 50 ? 255 : 0, y < 25 ? 255 : 0, x < 50 ? 0 : 255).getRGB());
		return image;
	}

	/** A raster TAB placing the 100 x 50 image on the map box (0, 0)-(50, 25). */
	private File writeTab(String name, String image, String type) throws Exception
	{
		File tab = new File(tmp.getRoot(), name);
		FileWriter w = new FileWriter(tab);
		w.write("!table\n!version 300\n!charset WindowsLatin1\n\nDefinition Table\n"
			+ "  File \"" + image + "\"\n  Type \"" + type + "\"\n"
			+ "  (0,25) (0,0) Label \"Pt 1\",\n  (50,25) (100,0) Label \"Pt 2\",\n  (50,0) (100,50) Label \"Pt 3\"\n"
			+ "  " + CS + "\n  Units \"degree\"\n");
		w.close();
		return tab;
	}

	/**
	 * NAME.png, w x h pixels of four quarters (top left red, top right green, bottom left blue,
	 * bottom right yellow), and NAME.tab placing it on the map box (x0, y0)-(x1, y1).
	 */
	public static void writeQuartersTab(File dir, String name, int w, int h, double x0, double y0, double x1, double y1) throws Exception
	{
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int[] colours = { 0xff0000, 0x00ff00, 0x0000ff, 0xffff00 };
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				image.setRGB(x, y, colours[(x < w / 2 ? 0 : 1) + (y < h / 2 ? 0 : 2)]);
		ImageIO.write(image, "png", new File(dir, name + ".png"));
		FileWriter out = new FileWriter(new File(dir, name + ".tab"));
		out.write("!table\n!version 300\n\nDefinition Table\n  File \"" + name + ".png\"\n  Type \"RASTER\"\n"
			+ "  (" + x0 + "," + y1 + ") (0,0) Label \"Pt 1\",\n  (" + x1 + "," + y1 + ") (" + w + ",0) Label \"Pt 2\",\n"
			+ "  (" + x1 + "," + y0 + ") (" + w + "," + h + ") Label \"Pt 3\"\n  " + CS + "\n");
		out.close();
	}

	private static DataProvider tabProvider(File dir) throws Exception
	{
		return LocalDataProviderRef.createDataProvider(new TABDataProviderHelper(dir.getPath()));
	}

	/** The pixels the feature's raster produces: [width, height, argb...]. */
	private static int[] grab(Feature f) throws Exception
	{
		MIRasterIP raster = ((FeatureImpl)f).getRaster();
		PixelGrabber pg = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(raster.getImageProducer()), 0, 0, -1, -1, true);
		assertTrue(pg.grabPixels(5000));
		int[] pixels = (int[])pg.getPixels();
		int[] result = new int[pixels.length + 2];
		result[0] = pg.getWidth();
		result[1] = pg.getHeight();
		System.arraycopy(pixels, 0, result, 2, pixels.length);
		return result;
	}

	private static int pixel(int[] grabbed, int x, int y)
	{
		return grabbed[2 + y * grabbed[0] + x] & 0xffffff;
	}

	/** getTableInfo, queryAll (the whole image) and queryInRect (cropped and scaled). */
	private void checkImageTable(DataProvider dp, TABTableDescHelper tdh) throws Exception
	{
		TableInfo ti = dp.getTableInfo(tdh);
		assertTrue(ti.hasRaster());
		assertEquals(new CoordSys(CS), ti.getCoordSys());

		FeatureSet fs = dp.queryAll(tdh, null, null, null);
		int[] all = grab(fs.getNextFeature());
		assertNull(fs.getNextFeature());
		assertEquals(100, all[0]);
		assertEquals(50, all[1]);
		assertEquals(0xffff00, pixel(all, 10, 10));
		assertEquals(0x0000ff, pixel(all, 90, 40));

		// map box (10, 5)-(30, 15) is pixels 20..60 x 20..40: cropped there and scaled to 20 x 10
		fs = dp.queryInRect(tdh, null, ti.getCoordSys(), new DoubleRect(10, 5, 30, 15), QueryParams.m_defaultQP);
		assertTrue(fs.getTableInfo().hasRaster());
		int[] part = grab(fs.getNextFeature());
		assertEquals(20, part[0]);
		assertEquals(10, part[1]);
		assertEquals(0xffff00, pixel(part, 0, 0));
		assertEquals(0x0000ff, pixel(part, 19, 9));

		// a box beside the image: table info only
		fs = dp.queryInRect(tdh, null, ti.getCoordSys(), new DoubleRect(200, 200, 300, 300), QueryParams.m_defaultQP);
		assertNull(fs.getNextFeature());
		assertTrue(!fs.getTableInfo().hasRaster());
	}

	@Test(timeout = 30000)
	public void pngRasterTab() throws Exception
	{
		ImageIO.write(quadrants(), "png", new File(tmp.getRoot(), "photo.png"));
		writeTab("photo.tab", "photo.png", "RASTER");
		DataProvider dp = tabProvider(tmp.getRoot());
		TABTableDescHelper tdh = new TABTableDescHelper("photo.tab", null, RenditionType.none);
		checkImageTable(dp, tdh);

		// a raster style: grey scale at half translucency; yellow (255, 255, 0) becomes grey 226
		ParamList style = new ParamList();
		style.put("raster-grayscale", true);
		style.put("raster-translucency", 50);
		tdh.getParamList().put("rasterstyle", style);
		int[] part = grab(dp.queryInRect(tdh, null, new CoordSys(CS), new DoubleRect(10, 5, 30, 15), null).getNextFeature());
		assertEquals(0x7fe2e2e2, part[2]);
	}

	@Test(timeout = 30000)
	public void bmpThroughJimi() throws Exception
	{
		ImageIO.write(quadrants(), "bmp", new File(tmp.getRoot(), "photo.bmp"));
		writeTab("photo.tab", "photo.bmp", "RASTER");
		checkImageTable(tabProvider(tmp.getRoot()), new TABTableDescHelper("photo.tab", null, RenditionType.none));
	}

	@Test(timeout = 30000)
	public void gridThroughMIGrid() throws Exception
	{
		// 4 x 3 cells on the map box (0, 0)-(40, 30), values 1..12 coloured black to white
		FileWriter w = new FileWriter(new File(tmp.getRoot(), "dem.grd"));
		w.write("grid 4 3\nextent 0 0 40 30\ncoordsys " + CS + "\ninflection 0 000000\ninflection 12 ffffff\ndata\n"
			+ "1 2 3 4\n5 6 7 8\n9 10 11 12\n");
		w.close();
		File tab = new File(tmp.getRoot(), "dem.tab");
		w = new FileWriter(tab);
		w.write("!table\n!version 300\n\nDefinition Table\n  File \"dem.grd\"\n  Type \"RASTER\"\n"
			+ "  (0,30) (0,0) Label \"Pt 1\",\n  (40,30) (4,0) Label \"Pt 2\",\n  (40,0) (4,3) Label \"Pt 3\"\n  " + CS + "\n");
		w.close();
		DataProvider dp = tabProvider(tmp.getRoot());
		TABTableDescHelper tdh = new TABTableDescHelper("dem.tab", null, RenditionType.none);
		tdh.getParamList().put("hillshade", false);

		TableInfo ti = dp.getTableInfo(tdh);
		assertTrue(ti.hasRaster());
		assertEquals("GridCellValue", ti.getColumnName(0));
		assertEquals(new CoordSys(CS), ti.getCoordSys());

		int[] all = grab(dp.queryAll(tdh, null, null, null).getNextFeature());
		assertEquals(4, all[0]);
		assertEquals(3, all[1]);
		assertEquals(new Color(21, 21, 21).getRGB() & 0xffffff, pixel(all, 0, 0));
		assertEquals(0xffffff, pixel(all, 3, 2));

		// map box (10, 0)-(30, 20) starts at cell (1, 1); the provider's extent counts one
		// cell more each way, clipped by the grid to 3 x 2 cells, scaled to 30 x 30
		int[] part = grab(dp.queryInRect(tdh, null, ti.getCoordSys(), new DoubleRect(10, 0, 30, 20), null).getNextFeature());
		assertEquals(30, part[0]);
		assertEquals(30, part[1]);
		assertEquals(pixel(all, 1, 1), pixel(part, 0, 0));
		assertEquals(pixel(all, 3, 2), pixel(part, 29, 29));
		// without a hillshade setting both queries shade the grid alike
		TABTableDescHelper shaded = new TABTableDescHelper("dem.tab", null, RenditionType.none);
		assertEquals(pixel(grab(dp.queryAll(shaded, null, null, null).getNextFeature()), 1, 1),
			pixel(grab(dp.queryInRect(shaded, null, ti.getCoordSys(), new DoubleRect(10, 0, 30, 20), null).getNextFeature()), 0, 0));

		// the cell at map point (25, 5) is column 2, row 2
		FeatureSet fs = dp.queryAtPoint(tdh, null, ti.getCoordSys(), new DoublePoint(25, 5), null, null);
		Feature f = fs.getNextFeature();
		assertEquals(11.0, f.getAttribute(0).getDouble(), 0.0);
		assertEquals("gridcellvalue", fs.getTableInfo().getColumnName(0));
		assertEquals(ti.getCoordSys(), fs.getTableInfo().getCoordSys());
		// outside the grid: no feature
		assertNull(dp.queryAtPoint(tdh, null, ti.getCoordSys(), new DoublePoint(45, 5), null, null).getNextFeature());
	}

	@Test(timeout = 30000)
	public void geoTiffTable() throws Exception
	{
		File file = new File(tmp.getRoot(), "photo.tif");
		writeGeoTiff(quadrants(), file);
		DataProvider dp = LocalDataProviderRef.createDataProvider(new GeoTIFFDataProviderHelper());
		// as PageGEOTIFF names the file
		GeoTIFFTableDescHelper tdh = new GeoTIFFTableDescHelper("file:///" + file.getPath());

		TableInfo ti = dp.getTableInfo(tdh);
		assertTrue(ti.hasRaster());
		assertEquals(new CoordSys("EPSG:4326"), ti.getCoordSys());

		int[] all = grab(dp.queryAll(tdh, null, null, null).getNextFeature());
		assertEquals(100, all[0]);
		assertEquals(50, all[1]);

		// map box (10, 5)-(30, 15), as for the TAB table
		int[] part = grab(dp.queryInRect(tdh, null, ti.getCoordSys(), new DoubleRect(10, 5, 30, 15), null).getNextFeature());
		assertEquals(20, part[0]);
		assertEquals(10, part[1]);
		assertEquals(0xffff00, pixel(part, 0, 0));
		assertEquals(0x0000ff, pixel(part, 19, 9));
	}

	/** The map's bounds set to the box, drawn by MapJ.render into 200 x 100 pixels. */
	private static BufferedImage render(MapJ mapj, double x0, double y0, double x1, double y1) throws Exception
	{
		mapj.setBounds(new DoubleRect(x0, y0, x1, y1));
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		mapj.render(g);
		g.dispose();
		return image;
	}

	/**
	 * Raster TAB layers drawn where they lie: an 80 x 40 image on (100, 0)-(200, 50) in a larger
	 * view and panned, and a view of 0.2 degrees inside a 120 x 80 image on (10, 50)-(10.6, 50.4).
	 */
	@Test(timeout = 30000)
	public void rasterLayersInMapJRender() throws Exception
	{
		writeQuartersTab(tmp.getRoot(), "small", 80, 40, 100, 0, 200, 50);
		writeQuartersTab(tmp.getRoot(), "deg", 120, 80, 10, 50, 10.6, 50.4);
		MapJ mapj = new MapJ();
		LayerListEditor editor = new LayerListEditor(mapj.getLayers());
		LocalDataProviderRef ref = new LocalDataProviderRef(new TABDataProviderHelper(tmp.getRoot().getPath()));
		editor.insert(ref, new TABTableDescHelper("small.tab", null, RenditionType.none), 0, "small", false);
		editor.insert(ref, new TABTableDescHelper("deg.tab", null, RenditionType.none), 0, "deg", false);
		mapj.setDeviceBounds(new DoubleRect(0, 0, 200, 100));

		// pixel (x, y) shows the map point (x, 100 - y)
		BufferedImage image = render(mapj, 0, 0, 200, 100);
		assertEquals(0xffffff, image.getRGB(180, 20) & 0xffffff);
		assertEquals(0xff0000, image.getRGB(120, 60) & 0xffffff);
		assertEquals(0xffff00, image.getRGB(180, 90) & 0xffffff);
		// panned: (150 + x / 2, 50 - y / 2)
		image = render(mapj, 150, 0, 250, 50);
		assertEquals(0x00ff00, image.getRGB(20, 20) & 0xffffff);
		assertEquals(0xffff00, image.getRGB(80, 80) & 0xffffff);
		assertEquals(0xffffff, image.getRGB(150, 50) & 0xffffff);
		// inside the degree raster: (10.2 + x / 1000, 50.25 - y / 1000)
		image = render(mapj, 10.2, 50.15, 10.4, 50.25);
		assertEquals(0xff0000, image.getRGB(50, 25) & 0xffffff);
		assertEquals(0xffff00, image.getRGB(150, 75) & 0xffffff);
	}

	/** A TIFF with the GeoTIFF tags placing it on (0, 0)-(50, 25) in EPSG:4326. */
	private static void writeGeoTiff(BufferedImage image, File file) throws Exception
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
		IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), writer.getDefaultWriteParam());
		String format = meta.getNativeMetadataFormatName();
		IIOMetadataNode root = new IIOMetadataNode(format);
		IIOMetadataNode ifd = new IIOMetadataNode("TIFFIFD");
		ifd.appendChild(field(33550, "TIFFDoubles", "TIFFDouble", new double[] { 0.5, 0.5, 0 }));
		ifd.appendChild(field(33922, "TIFFDoubles", "TIFFDouble", new double[] { 0, 0, 0, 0, 25, 0 }));
		ifd.appendChild(field(34735, "TIFFShorts", "TIFFShort", new double[] { 1, 1, 0, 1, 2048, 0, 1, 4326 }));
		root.appendChild(ifd);
		meta.mergeTree(format, root);
		ImageOutputStream out = ImageIO.createImageOutputStream(file);
		writer.setOutput(out);
		writer.write(null, new IIOImage(image, null, meta), writer.getDefaultWriteParam());
		out.close();
		writer.dispose();
	}

	private static IIOMetadataNode field(int number, String listName, String valueName, double[] values)
	{
		IIOMetadataNode field = new IIOMetadataNode("TIFFField");
		field.setAttribute("number", String.valueOf(number));
		IIOMetadataNode list = new IIOMetadataNode(listName);
		for (int i = 0; i < values.length; i++)
		{
			IIOMetadataNode v = new IIOMetadataNode(valueName);
			v.setAttribute("value", valueName.equals("TIFFShort") ? String.valueOf((int)values[i]) : String.valueOf(values[i]));
			list.appendChild(v);
		}
		field.appendChild(list);
		return field;
	}
}
