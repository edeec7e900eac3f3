package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.TableInfo;
import com.zalberio.util.ParamList;

import java.io.Serializable;

/**
 * Description of a table: its parameters (the name is "tablename"), coordinate system,
 * columns with their types, and whether it holds a raster.
 */
public class TableInfoImpl implements TableInfo, Serializable
{
	protected ParamList m_params;
	protected CoordSys m_coordSys;
	protected String[] m_names;
	protected int[] m_types;
	protected int m_columnCount;
	protected boolean m_hasRaster;

	/**
	 * @param params table parameters, "tablename" among them
	 * @param coordSys coordinate system of the table
	 * @param names column names (null when there are none)
	 * @param types column types, the type codes of Attribute
	 * @param columnCount number of columns
	 * @param keyColumns indexes of the primary key columns, or null (not kept)
	 * @param hasRaster does the table hold a raster image?
	 */
	public TableInfoImpl(ParamList params, CoordSys coordSys, String[] names, int[] types,
		int columnCount, int[] keyColumns, boolean hasRaster)
	{
		m_params = params == null ? new ParamList() : params;
		m_coordSys = coordSys;
		m_names = names;
		m_types = types;
		m_columnCount = columnCount;
		m_hasRaster = hasRaster;
	}

	public String getName()
	{
		return m_params.getString("tablename");
	}

	public CoordSys getCoordSys()
	{
		return m_coordSys;
	}

	public int getColumnCount()
	{
		return m_columnCount;
	}

	public String getColumnName(int index)
	{
		return m_names[index];
	}

	public int getColumnType(int index)
	{
		return m_types[index];
	}

	public int getColumnIndex(String name)
	{
		for (int i = 0; i < m_columnCount; i++)
		{
			if (m_names[i].equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}

	public boolean hasRaster()
	{
		return m_hasRaster;
	}
}
