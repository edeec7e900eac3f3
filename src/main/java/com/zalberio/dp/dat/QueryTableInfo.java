package com.zalberio.dp.dat;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.TableInfo;
import com.zalberio.util.ParamList;

/**
 * Description of the features of a query: the asked columns of a table, in the asked
 * order, and the coordinate system they are returned in.
 */
public class QueryTableInfo implements TableInfo
{
	private TableInfo m_base;
	private CoordSys m_coordSys;
	private int[] m_baseIndexes;

	/**
	 * @param base the table
	 * @param coordSys coordinate system of the returned features; null for the table's
	 * @param columns names of the asked columns; null for all columns of the table
	 * @param params query parameters (not needed here)
	 * @exception Exception if the table has no such column
	 */
	public QueryTableInfo(TableInfo base, CoordSys coordSys, String[] columns, ParamList params)
		throws Exception
	{
		m_base = base;
		m_coordSys = coordSys == null ? base.getCoordSys() : coordSys;

		if (columns == null)
		{
			m_baseIndexes = new int[base.getColumnCount()];
			for (int i = 0; i < m_baseIndexes.length; i++)
				m_baseIndexes[i] = i;
		}
		else
		{
			m_baseIndexes = new int[columns.length];
			for (int i = 0; i < columns.length; i++)
			{
				m_baseIndexes[i] = base.getColumnIndex(columns[i]);
				if (m_baseIndexes[i] < 0)
					throw new Exception("Table " + base.getName() + " has no column " + columns[i]);
			}
		}
	}

	/**
	 * @return the table's description
	 */
	public TableInfo getBaseTableInfo()
	{
		return m_base;
	}

	/**
	 * @return the index in the table of column <i>index</i> of this description
	 */
	public int getBaseColumnIndex(int index)
	{
		return m_baseIndexes[index];
	}

	public String getName()
	{
		return m_base.getName();
	}

	public CoordSys getCoordSys()
	{
		return m_coordSys;
	}

	public int getColumnCount()
	{
		return m_baseIndexes.length;
	}

	public String getColumnName(int index)
	{
		return m_base.getColumnName(m_baseIndexes[index]);
	}

	public int getColumnType(int index)
	{
		return m_base.getColumnType(m_baseIndexes[index]);
	}

	public int getColumnIndex(String name)
	{
		for (int i = 0; i < m_baseIndexes.length; i++)
		{
			if (getColumnName(i).equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}

	public boolean hasRaster()
	{
		return m_base.hasRaster();
	}
}
