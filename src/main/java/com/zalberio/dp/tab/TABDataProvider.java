package com.zalberio.dp.tab;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.jdkraster.JDKRasterDataProvider;
import com.zalberio.dp.jimi.JimiDataProvider;
import com.zalberio.dp.migrid.MIGridDataProvider;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;
import com.zalberio.util.RasterUtil;

import java.awt.geom.AffineTransform;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads TAB tables. A TAB table is a text file. A raster table names an image file, its
 * control points (map point, then image pixel) and its CoordSys:
 * <pre>
 * Definition Table
 *   File "photo.png"
 *   Type "RASTER"
 *   (0,25) (0,0) Label "Pt 1",
 *   (50,25) (100,0) Label "Pt 2",
 *   (50,0) (100,50) Label "Pt 3"
 *   CoordSys Earth Projection 1, 0
 * </pre>
 * Its queries go to JDKRasterDataProvider (gif, jpeg, png), MIGridDataProvider (grid files,
 * or Type "GRID") or JimiDataProvider (any other image), with a table description naming the
 * image and the system the control points give. A native table (Type NATIVE) keeps its
 * attributes in the .dat file beside it; TABNativeDataProvider reads it.
 */
public class TABDataProvider implements DataProvider
{
	private static final Pattern CONTROL_POINT = Pattern.compile(
		"\\(\\s*([-+0-9.eE]+)\\s*,\\s*([-+0-9.eE]+)\\s*\\)\\s*\\(\\s*([-+0-9.eE]+)\\s*,\\s*([-+0-9.eE]+)\\s*\\)");

	private String directory;

	public TABDataProvider(String directory)
	{
		this.directory = directory;
	}

	/** The provider that reads a table, and the description to hand it. */
	private static class Table
	{
		DataProvider provider;
		TableDescHelper desc;
	}

	/**
	 * Reads the table file that tdh names.
	 */
	private Table open(TableDescHelper tdh) throws Exception
	{
		File tabFile = new File(tdh.getTableName());
		if (!tabFile.isAbsolute() && directory != null)
			tabFile = new File(directory, tdh.getTableName());

		String fileName = null;
		String type = "NATIVE";
		String charSet = null;
		String coordSysName = null;
		Vector points = new Vector();

		BufferedReader in = new BufferedReader(new FileReader(tabFile));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				String lower = line.toLowerCase();
				Matcher m = CONTROL_POINT.matcher(line);
				if (lower.startsWith("!charset"))
					charSet = javaCharSet(line.substring(8).trim());
				else if (lower.startsWith("file "))
					fileName = unquote(line.substring(5));
				else if (lower.startsWith("type "))
					type = unquote(line.substring(5)).split("\\s+")[0].toUpperCase();
				else if (lower.startsWith("coordsys "))
					coordSysName = line;
				else if (m.lookingAt())
					points.addElement(new double[] {
						Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)),
						Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4)) });
			}
		}
		finally
		{
			in.close();
		}

		Table table = new Table();
		if (type.equals("RASTER") || type.equals("GRID"))
		{
			File image = new File(fileName);
			if (!image.isAbsolute())
				image = new File(tabFile.getParentFile(), fileName);
			String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
			if (type.equals("GRID") || ext.equals("mig") || ext.equals("grd"))
				table.provider = new MIGridDataProvider();
			else if (ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png"))
				table.provider = new JDKRasterDataProvider();
			else
				table.provider = new JimiDataProvider();
			CoordSys pixelCoordSys = new CoordSys(coordSysName, pixelToMap(points));
			table.desc = rasterDesc(tdh, image.toURI().toURL().toString(), RasterUtil.toggleCoordSys(pixelCoordSys));
		}
		else
		{
			String base = tabFile.getPath();
			int dot = base.lastIndexOf('.');
			if (dot > base.lastIndexOf(File.separatorChar))
				base = base.substring(0, dot);
			String dat = new File(base + ".dat").exists() ? base + ".dat" : base + ".DAT";
			table.provider = new TABNativeDataProvider(dat, charSet,
				coordSysName == null ? null : new CoordSys(coordSysName));
			table.desc = tdh;
		}
		return table;
	}

	/**
	 * A description of the image of a raster table: its URL, its map system, and the
	 * settings of the TAB table's description (raster style, hill shading).
	 */
	public static TableDescHelperImpl rasterDesc(TableDescHelper tdh, String url, CoordSys coordSys)
	{
		TableDescHelperImpl desc = new TableDescHelperImpl(null, coordSys, null,
			tdh.getLabelRenditionColumn(), tdh.getLabelRenditionColumnType());
		if (tdh instanceof TableDescHelperImpl)
		{
			ParamList pl = ((TableDescHelperImpl)tdh).getParamList();
			String[] keys = { "rasterstyle", "rasteroverrides", "hillshade", "columnname" };
			for (int i = 0; i < keys.length; i++)
			{
				if (pl.containsKey(keys[i]))
					desc.getParamList().put(keys[i], pl.get(keys[i]));
			}
		}
		desc.getParamList().put("tablename", url);
		return desc;
	}

	/**
	 * The affine from image pixels to map points that fits the control points best (least
	 * squares; exact for three points).
	 */
	private static AffineTransform pixelToMap(Vector points) throws Exception
	{
		if (points.size() < 3)
			throw new Exception("A raster table needs three control points");
		// normal equations: sum of (px, py, 1)(px, py, 1)^T times (a, b, c) = sum of (px, py, 1) * m
		double[][] n = new double[3][3];
		double[] rx = new double[3];
		double[] ry = new double[3];
		for (int i = 0; i < points.size(); i++)
		{
			double[] p = (double[])points.elementAt(i);
			double[] v = { p[2], p[3], 1 };
			for (int r = 0; r < 3; r++)
			{
				for (int c = 0; c < 3; c++)
					n[r][c] += v[r] * v[c];
				rx[r] += v[r] * p[0];
				ry[r] += v[r] * p[1];
			}
		}
		double[] x = solve(n, rx);
		double[] y = solve(n, ry);
		return new AffineTransform(x[0], y[0], x[1], y[1], x[2], y[2]);
	}

	/** Cramer's rule for a 3x3 system. */
	private static double[] solve(double[][] a, double[] b) throws Exception
	{
		double det = det(a);
		if (det == 0)
			throw new Exception("The control points of the raster table are on one line");
		double[] x = new double[3];
		for (int i = 0; i < 3; i++)
		{
			double[][] m = new double[3][];
			for (int r = 0; r < 3; r++)
			{
				m[r] = (double[])a[r].clone();
				m[r][i] = b[r];
			}
			x[i] = det(m) / det;
		}
		return x;
	}

	private static double det(double[][] m)
	{
		return m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1])
			- m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
			+ m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
	}

	private static String unquote(String s)
	{
		s = s.trim();
		if (s.startsWith("\""))
		{
			int end = s.indexOf('"', 1);
			return end < 0 ? s.substring(1) : s.substring(1, end);
		}
		return s;
	}

	/** The Java name of a TAB character set; null (the platform's) for one it does not know. */
	private static String javaCharSet(String name)
	{
		name = unquote(name);
		String[][] names = {
			{ "WindowsLatin1", "windows-1252" }, { "WindowsLatin2", "windows-1250" },
			{ "WindowsCyrillic", "windows-1251" }, { "WindowsGreek", "windows-1253" },
			{ "WindowsTurkish", "windows-1254" }, { "ISO8859_1", "ISO-8859-1" },
			{ "UTF-8", "UTF-8" }, { "CodePage437", "IBM437" }, { "CodePage850", "IBM850" } };
		for (int i = 0; i < names.length; i++)
		{
			if (names[i][0].equalsIgnoreCase(name))
				return names[i][1];
		}
		return null;
	}

	public TableInfo getTableInfo(TableDescHelper tdh) throws Exception
	{
		Table t = open(tdh);
		return t.provider.getTableInfo(t.desc);
	}

	public void dispose()
	{
	}

	public FeatureSet queryAll(TableDescHelper tdh, String[] cols, CoordSys outCs, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryAll(t.desc, cols, outCs, qp);
	}

	public FeatureSet queryInRect(TableDescHelper tdh, String[] cols, CoordSys cs, DoubleRect rect, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryInRect(t.desc, cols, cs, rect, qp);
	}

	public FeatureSet queryInRadius(TableDescHelper tdh, String[] cols, CoordSys cs, DoublePoint center, double radius, Unit unit, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryInRadius(t.desc, cols, cs, center, radius, unit, qp);
	}

	public FeatureSet queryInRegion(TableDescHelper tdh, String[] cols, CoordSys cs, Geometry region, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryInRegion(t.desc, cols, cs, region, qp);
	}

	public FeatureSet queryAtPoint(TableDescHelper tdh, String[] cols, CoordSys cs, DoublePoint point, CoordSys pointCs, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryAtPoint(t.desc, cols, cs, point, pointCs, qp);
	}

	public FeatureSet queryByPrimaryKey(TableDescHelper tdh, String[] cols, CoordSys cs, PrimaryKey[] keys, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryByPrimaryKey(t.desc, cols, cs, keys, qp);
	}

	public FeatureSet queryByAttribute(TableDescHelper tdh, String[] cols, CoordSys cs, Attribute value, String column, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryByAttribute(t.desc, cols, cs, value, column, qp);
	}

	public ColumnStatistics queryForColumnStatistics(TableDescHelper tdh, String column, QueryParams qp) throws Exception
	{
		Table t = open(tdh);
		return t.provider.queryForColumnStatistics(t.desc, column, qp);
	}
}
