package com.zalberio.dp.jdbc.xy;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.util.ColumnStatisticsImpl;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.GeometryUtil;
import com.zalberio.dp.util.PointGeometryImpl;
import com.zalberio.dp.util.RewindableFeatureSet;
import com.zalberio.dp.util.TableInfoImpl;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.GeoUtilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads point features from a database table or SQL query with X and Y columns, through JDBC.
 * The points are in the table's coordinate system; every search filters the rows read. The key
 * column of the table, if any, gives each feature's primary key.
 */
public class XYDataProvider implements DataProvider
{
	/**
	 * Decides which of the rows that lie in the search rectangle are answered.
	 */
	private interface Pick
	{
		boolean picks(Feature f) throws Exception;
	}

	private XYDataProviderHelper m_helper;

	public XYDataProvider(XYDataProviderHelper helper)
		throws Exception
	{
		m_helper = helper;
		Class.forName(helper.getDriverClass());
	}

	private Connection connect()
		throws Exception
	{
		Properties props = m_helper.getConnectionProperties();
		return DriverManager.getConnection(m_helper.getUrl(), props == null ? new Properties() : props);
	}

	private static String name(XYTableDescHelper t, String identifier)
	{
		return t.isUseQuotes() ? "\"" + identifier + "\"" : identifier;
	}

	/**
	 * @return the FROM clause of the table or query
	 */
	private static String source(XYTableDescHelper t)
	{
		if (!t.isTableLayer())
			return "(" + t.getQueryString() + ") q";
		String table = name(t, t.getTableName());
		return t.getOwner() == null ? table : name(t, t.getOwner()) + "." + table;
	}

	public TableInfo getTableInfo(TableDescHelper table)
		throws Exception
	{
		Connection c = connect();
		try
		{
			return getTableInfo(c, (XYTableDescHelper)table);
		}
		finally
		{
			c.close();
		}
	}

	private static TableInfo getTableInfo(Connection c, XYTableDescHelper t)
		throws Exception
	{
		PreparedStatement ps = c.prepareStatement("SELECT * FROM " + source(t) + " WHERE 1 = 0");
		ResultSetMetaData md = ps.executeQuery().getMetaData();
		String[] names = new String[md.getColumnCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = md.getColumnLabel(i + 1);
		TableInfo info = tableInfo(t, md, names);
		ps.close();
		return info;
	}

	/**
	 * @return the table info of the first names.length columns of md, under those names
	 */
	private static TableInfo tableInfo(XYTableDescHelper t, ResultSetMetaData md, String[] names)
		throws Exception
	{
		int[] types = new int[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = attributeType(md.getColumnType(i + 1));
		return new TableInfoImpl(t.getParamList(), t.getCoordSys(), names, types, names.length, null, false);
	}

	private static int attributeType(int sqlType)
	{
		switch (sqlType)
		{
			case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
				return Attribute.TYPE_INT;
			case Types.BIGINT: case Types.DECIMAL: case Types.NUMERIC: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
				return Attribute.TYPE_DOUBLE;
			case Types.BOOLEAN: case Types.BIT:
				return Attribute.TYPE_BOOLEAN;
			case Types.DATE: case Types.TIMESTAMP:
				return Attribute.TYPE_DATE;
			default:
				return Attribute.TYPE_STRING;
		}
	}

	private static Attribute attribute(Object value)
	{
		if (value == null)
			return new Attribute();
		if (value instanceof Integer || value instanceof Short || value instanceof Byte)
			return new Attribute(((Number)value).intValue());
		if (value instanceof Number)
			return new Attribute(((Number)value).doubleValue());
		if (value instanceof Boolean)
			return new Attribute(((Boolean)value).booleanValue());
		if (value instanceof java.util.Date)
			return new Attribute(new java.util.Date(((java.util.Date)value).getTime()));
		return new Attribute(value.toString());
	}

	/**
	 * Reads the rows whose point lies in rect (all rows for a null rect) and, when column is
	 * given, whose column equals value; of these, those that pick picks (all for a null pick).
	 */
	private FeatureSet query(TableDescHelper table, String[] columns, DoubleRect rect,
		String column, Attribute value, Pick pick)
		throws Exception
	{
		final XYTableDescHelper t = (XYTableDescHelper)table;
		String[] cols = columns == null ? new String[0] : columns;
		String[] keys = t.getPrimaryKeyColumns() == null ? new String[0] : t.getPrimaryKeyColumns();
		StringBuffer sql = new StringBuffer("SELECT ");
		for (int i = 0; i < cols.length; i++)
			sql.append(name(t, cols[i])).append(", ");
		sql.append(name(t, t.getXColumn())).append(", ").append(name(t, t.getYColumn()));
		for (int i = 0; i < keys.length; i++)
			sql.append(", ").append(name(t, keys[i]));
		sql.append(" FROM ").append(source(t));
		if (column != null)
			sql.append(" WHERE ").append(name(t, column)).append(" = ?");
		Vector features = new Vector();
		TableInfo info;
		Connection c = connect();
		try
		{
			PreparedStatement ps = c.prepareStatement(sql.toString());
			if (column != null)
				ps.setObject(1, value.isNull() ? null : value.getString());
			ResultSet rs = ps.executeQuery();
			info = tableInfo(t, rs.getMetaData(), cols.clone());
			while (rs.next())
			{
				double x = rs.getDouble(cols.length + 1);
				double y = rs.getDouble(cols.length + 2);
				if (rect != null && !rect.contains(x, y))
					continue;
				Attribute[] attributes = new Attribute[cols.length];
				for (int i = 0; i < cols.length; i++)
					attributes[i] = attribute(rs.getObject(i + 1));
				Attribute[] key = new Attribute[keys.length];
				for (int i = 0; i < keys.length; i++)
					key[i] = attribute(rs.getObject(cols.length + 3 + i));
				Feature f = new FeatureImpl(new PointGeometryImpl(x, y, t.getCoordSys()), null, attributes,
					keys.length == 0 ? null : new PrimaryKey(key), null, null);
				if (pick == null || pick.picks(f))
					features.addElement(f);
			}
			ps.close();
		}
		finally
		{
			c.close();
		}
		return new RewindableFeatureSet(info, null, features);
	}

	public void dispose()
	{
	}

	public FeatureSet queryAll(TableDescHelper table, String[] columns, CoordSys coordSys,
		QueryParams params)
		throws Exception
	{
		return query(table, columns, null, null, null, null);
	}

	public FeatureSet queryInRect(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoubleRect rect, QueryParams params)
		throws Exception
	{
		return query(table, columns, rect, null, null, null);
	}

	public FeatureSet queryByAttribute(TableDescHelper table, String[] columns, CoordSys coordSys,
		Attribute value, String column, QueryParams params)
		throws Exception
	{
		return query(table, columns, null, column, value, null);
	}

	public ColumnStatistics queryForColumnStatistics(TableDescHelper table, String column,
		QueryParams params)
		throws Exception
	{
		return new ColumnStatisticsImpl(this, null, table, column, params);
	}

	/**
	 * The points in the circle, searched as the region it makes.
	 */
	public FeatureSet queryInRadius(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoublePoint center, double radius, Unit radiusUnit, QueryParams params)
		throws Exception
	{
		return queryInRegion(table, columns, coordSys,
			GeometryUtil.CreateCircularRegion(coordSys, center, radius, radiusUnit), params);
	}

	/**
	 * The points that meet the region (a VectorGeometry) by the search method of params: inside it,
	 * or inside its bounds for SearchType.mbr.
	 */
	public FeatureSet queryInRegion(TableDescHelper table, String[] columns, CoordSys coordSys,
		Geometry region, QueryParams params)
		throws Exception
	{
		final VectorGeometry area = (VectorGeometry)region;
		final int method = params.getParamList().getInt("SearchMethod", 1);
		return query(table, columns, region.getBounds(), null, null, new Pick() {
			public boolean picks(Feature f) throws Exception
			{
				return GeoUtilities.isGeometryInFeature(f.getGeometry(), area, method);
			}
		});
	}

	/**
	 * The points within the tolerance the shapefile provider takes: a box of 6 units of
	 * pointCoordSys (the map's pixels) around the point.
	 */
	public FeatureSet queryAtPoint(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoublePoint point, CoordSys pointCoordSys, QueryParams params)
		throws Exception
	{
		return query(table, columns, GeometryUtil.CreateBoxForPoint(point, coordSys, pointCoordSys, 6),
			null, null, null);
	}

	/**
	 * The rows whose key columns hold one of the keys, in the order of the table.
	 */
	public FeatureSet queryByPrimaryKey(TableDescHelper table, String[] columns, CoordSys coordSys,
		PrimaryKey[] keys, QueryParams params)
		throws Exception
	{
		final List wanted = Arrays.asList(keys);
		return query(table, columns, null, null, null, new Pick() {
			public boolean picks(Feature f) throws Exception
			{
				return wanted.contains(f.getPrimaryKey());
			}
		});
	}
}
