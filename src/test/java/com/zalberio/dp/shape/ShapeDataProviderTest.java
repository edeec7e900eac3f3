/*
 * Runs each query of the shape data provider against a shapefile written before every test: two
 * points, a polyline and two polygons with NAME, POP, AREA and LBL fields. names() drains each
 * FeatureSet into NAME:type text, so each assertion checks both which features match and their
 * order. Points, polylines and polygons come back as geometry types 1, 2 and 3.
 */
package com.zalberio.dp.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.SearchType;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.util.VectorGeometryImpl;
import com.zalberio.graphics.Rendition;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;

import java.awt.Color;
import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShapeDataProviderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private DataProvider dp;
	private ShapeTableDescHelper table;
	private QueryParams qp = QueryParams.m_defaultQP;

	/**
	 * Two points, a polyline and two polygons (a square and a triangle).
	 */
	@Before
	public void writeShapefile() throws Exception
	{
		ShapeFiles.write(new File(tmp.getRoot(), "towns"),
			new int[] { 1, 1, 3, 5, 5 },
			new double[][][] {
				{ { 10, 10 } },
				{ { 200, 200 } },
				{ { 0, 100, 100, 100, 100, 150 } },
				{ { 300, 300, 300, 400, 400, 400, 400, 300, 300, 300 } },
				{ { 500, 0, 500, 100, 600, 0, 500, 0 } } },
			new String[] { "NAME C 10 0", "POP N 6 0", "AREA N 8 2", "LBL C 30 0" },
			new String[][] {
				{ "Alpha", "100", "1.50", "Font(\"Serif\",3,12,255)" },
				{ "Beta", "300", "2.25", "" },
				{ "Gamma", "200", "", "" },
				{ "Delta", "400", "10.00", "" },
				{ "Epsilon", "100", "0.75", "" } });
		// the provider as the layers get it: from its helper
		dp = new LocalDataProviderRef(new ShapeDataProviderHelper(tmp.getRoot().getPath() + "?x=1")).getDataProvider();
		// Text is decoded as ISO-8859-1, the character set ShapeFiles.write uses. The LBL column
		// supplies each feature's label rendition.
		table = new ShapeTableDescHelper("towns.shp", null, "ISO-8859-1", null, "LBL", RenditionType.mapbasic);
	}

	/**
	 * @return the NAME of each feature, with its geometry type when it has one
	 */
	private static String names(FeatureSet fs) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		Feature f;
		while ((f = fs.getNextFeature()) != null)
		{
			sb.append(sb.length() == 0 ? "" : " ").append(f.getAttribute(0).getString());
			if (f.getGeometry() != null)
				sb.append(":").append(f.getGeometry().getType());
		}
		assertNull(fs.getNextFeature());
		return sb.toString();
	}

	private static String[] NAME = { "NAME" };

	@Test
	public void getTableInfo() throws Exception
	{
		TableInfo info = dp.getTableInfo(table);

		assertEquals(5, info.getColumnCount());
		// LBL, column 3, is left out of the name check; the key column comes last, after the four
		// DBF fields.
		assertEquals("NAME POP AREA " + ShapeDataProvider.KEY_COLNAME,
			info.getColumnName(0) + " " + info.getColumnName(1) + " " + info.getColumnName(2) + " " + info.getColumnName(4));
		assertEquals("1 4 6 1 4", info.getColumnType(0) + " " + info.getColumnType(1) + " "
			+ info.getColumnType(2) + " " + info.getColumnType(3) + " " + info.getColumnType(4));
		assertEquals("towns.shp", info.getName());
	}

	@Test
	public void queryAll() throws Exception
	{
		FeatureSet fs = dp.queryAll(table, new String[] { "NAME", "POP", "MapInfo_ID" }, null, qp);

		assertEquals("POP", fs.getTableInfo().getColumnName(1));
		Feature f = fs.getNextFeature();
		assertEquals(new Attribute(100), f.getAttribute(1));
		assertEquals(new Attribute(1), f.getAttribute(2));
		// the label rendition from the LBL column: Serif, bold italic, 12 pt, blue
		assertEquals("Serif", f.getLabelRendition().getValue(Rendition.FONT_FAMILY));
		assertEquals(Rendition.FontStyle.ITALIC, f.getLabelRendition().getValue(Rendition.FONT_STYLE));
		assertEquals(Color.blue, f.getLabelRendition().getValue(Rendition.SYMBOL_FOREGROUND));
		// Beta's LBL field is blank, so Beta has no label rendition. After that, only the three
		// features not yet read remain for names().
		assertNull(fs.getNextFeature().getLabelRendition());
		assertEquals("Gamma:2 Delta:3 Epsilon:3", names(fs));
	}

	@Test
	public void queryInRect() throws Exception
	{
		// Beta's point (200, 200) lies inside the box. Delta's square spans 300..400 and only
		// overlaps the box, which is enough by default. Alpha, Gamma and Epsilon lie outside.
		assertEquals("Beta:1 Delta:3",
			names(dp.queryInRect(table, NAME, null, new DoubleRect(190, 190, 350, 350), qp)));
	}

	@Test
	public void queryAtPoint() throws Exception
	{
		// inside the triangle, then inside its bounds but beyond its long side
		assertEquals("Epsilon:3", names(dp.queryAtPoint(table, NAME, null, new DoublePoint(520, 20), null, qp)));
		// The triangle's long side runs from (500, 100) to (600, 0), along x + y = 600. (520, 20)
		// sums to 540 and lies inside; (570, 80) sums to 650 and lies outside, though still within
		// the bounds.
		assertEquals("", names(dp.queryAtPoint(table, NAME, null, new DoublePoint(570, 80), null, qp)));
		// within 3 units of the polyline
		assertEquals("Gamma:2", names(dp.queryAtPoint(table, NAME, null, new DoublePoint(50, 102), null, qp)));
	}

	@Test
	public void queryInRadius() throws Exception
	{
		// Alpha lies about 14.1 from the centre and Gamma's vertex (0, 100) lies 100 away. Beta,
		// about 282.8 away, is not returned.
		assertEquals("Alpha:1 Gamma:2", names(dp.queryInRadius(table, NAME, null, new DoublePoint(0, 0),
			0.11, new LinearUnit(1), new QueryParams(true, true, true, false, false, SearchType.partial))));
	}

	@Test
	public void queryByPrimaryKey() throws Exception
	{
		PrimaryKey[] keys = {
			new PrimaryKey(new Attribute[] { new Attribute(5) }),
			new PrimaryKey(new Attribute[] { new Attribute(99) }),
			new PrimaryKey(new Attribute[] { new Attribute(2) }) };

		// Results follow the order of the keys, and key 99, which matches no record, adds nothing.
		assertEquals("Epsilon:3 Beta:1", names(dp.queryByPrimaryKey(table, NAME, null, keys, qp)));
	}

	@Test
	public void queryByAttribute() throws Exception
	{
		// The value 100.0 finds POP values of 100 under the column name "pop". These parameters
		// return no geometry, so names() prints no type.
		FeatureSet fs = dp.queryByAttribute(table, NAME, null, new Attribute(100.0), "pop",
			new QueryParams(false, false, true, false, true, null));

		// label renditions come without geometry too
		assertEquals("Serif", fs.getNextFeature().getLabelRendition().getValue(Rendition.FONT_FAMILY));
		assertEquals("Epsilon", names(fs));
	}

	@Test
	public void queryForColumnStatistics() throws Exception
	{
		ColumnStatistics cs = dp.queryForColumnStatistics(table, "POP", qp);

		assertEquals(new Attribute(100), cs.getMin());
		assertEquals(new Attribute(400), cs.getMax());
		assertEquals(5, cs.getCount());
		// POP holds 100, 300, 200, 400 and 100, so the mean is 1100 / 5 = 220. The squared
		// deviations sum to 14400 + 6400 + 400 + 32400 + 14400 = 68000, which is divided by the
		// count, not by count - 1.
		assertEquals(220.0, cs.getMean(), 1e-9);
		assertEquals(Math.sqrt(68000 / 5.0), cs.getStandardDeviation(), 1e-9);
		int[] counts = new int[cs.getHistogram().getNumBars()];
		for (int i = 0; i < counts.length; i++)
			counts[i] = cs.getHistogram().getCount(i);
		// 100 bars of width 3 from 100: 100 in the first, 200 in bar 33, 300 in bar 66, 400 in the last
		assertEquals(3.0, cs.getHistogram().getBarWidth(), 1e-9);
		// 200 lies at (200 - 100) / 3 = 33.3, so it falls in bar 33. 400 lies at 100, past the
		// last bar, and is kept in bar 99.
		assertEquals("[2, 1, 1, 1]", Arrays.toString(new int[] { counts[0], counts[33], counts[66], counts[99] }));
		assertEquals(400.0, cs.getHistogram().getCutOff(99), 1e-9);
		// a blank field is left out
		assertEquals(4, dp.queryForColumnStatistics(table, "AREA", qp).getCount());
	}

	/**
	 * Region search: by bounds, entirely inside, partly inside; a rectangle search by
	 * method; a geometry that is not a region is refused.
	 */
	@Test
	public void regionSearch() throws Exception
	{
		// an L-shaped region around the first point and the start of the polyline
		VectorGeometryImpl region = new VectorGeometryImpl(3, null, new double[][] {
			{ 0, 0, 150, 0, 150, 50, 50, 50, 50, 120, 0, 120, 0, 0 } });

		// The L covers x 0..50 up to y 120. The polyline's first 50 units along y = 100 therefore
		// lie inside it and the rest outside. So an entire search keeps only Alpha, while a
		// partial search adds Gamma.
		assertEquals("Alpha:1 Gamma:2", names(dp.queryInRegion(table, NAME, null, region, qp)));
		assertEquals("Alpha:1", names(dp.queryInRegion(table, NAME, null, region,
			new QueryParams(true, true, true, false, false, SearchType.entire))));
		assertEquals("Alpha:1 Gamma:2", names(dp.queryInRegion(table, NAME, null, region,
			new QueryParams(true, true, true, false, false, SearchType.partial))));
		// the polyline only meets the region's bounds, not the region
		VectorGeometryImpl corner = new VectorGeometryImpl(3, null, new double[][] {
			{ 0, 0, 150, 0, 150, 140, 0, 5, 0, 0 } });
		// The diagonal from (150, 140) to (0, 5) follows y = 5 + 0.9x, and the region lies below
		// it. Every point of the polyline lies above it; for example, (100, 100) is above 95. So
		// only the default, bounds-based search returns Gamma.
		assertEquals("Alpha:1 Gamma:2", names(dp.queryInRegion(table, NAME, null, corner, qp)));
		assertEquals("Alpha:1", names(dp.queryInRegion(table, NAME, null, corner,
			new QueryParams(true, true, true, false, false, SearchType.partial))));

		ParamList params = new ParamList();
		params.put("searchmethod", 2);
		// With searchmethod 2, a feature matches only when it lies wholly in the rectangle. The
		// square 300..400 fits in 250..450, but across x it does not fit in 250..350.
		assertEquals("Delta:3", names(dp.queryInRect(table, NAME, null, new DoubleRect(250, 250, 450, 450),
			new QueryParams(params, true, true, true, false, false))));
		assertEquals("", names(dp.queryInRect(table, NAME, null, new DoubleRect(250, 250, 350, 450),
			new QueryParams(params, true, true, true, false, false))));

		try
		{
			dp.queryInRegion(table, NAME, null, new VectorGeometryImpl(2, null, new double[][] { { 0, 0, 1, 1 } }), qp);
			org.junit.Assert.fail("a line is no search region");
		}
		catch (Exception e)
		{
			assertEquals("Search geometry is not a region", e.getMessage());
		}
	}
}
