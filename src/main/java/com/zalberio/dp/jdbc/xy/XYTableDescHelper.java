package com.zalberio.dp.jdbc.xy;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.jdbc.DBTableDescHelper;
import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes a database table, or an SQL query, whose rows are point features located by an X
 * and a Y column.
 */
public class XYTableDescHelper extends TableDescHelperImpl implements DBTableDescHelper
{
	private String m_owner;
	private boolean m_useQuotes;
	private String m_xColumn;
	private String m_yColumn;

	/**
	 * @param tableName null for a query
	 * @param query null for a table
	 * @param idColumn the key column, or null
	 */
	public XYTableDescHelper(String tableName, String owner, boolean useQuotes, String query,
		String idColumn, String xColumn, String yColumn, CoordSys coordSys)
	{
		super(tableName, coordSys, idColumn == null ? null : new String[] { idColumn }, null, null);
		if (query != null)
			m_params.put("query", query);
		m_owner = owner;
		m_useQuotes = useQuotes;
		m_xColumn = xColumn;
		m_yColumn = yColumn;
	}

	public boolean isUseQuotes()
	{
		return m_useQuotes;
	}

	public boolean isTableLayer()
	{
		return !m_params.containsKey("query");
	}

	public String getOwner()
	{
		return m_owner;
	}

	public String getQueryString()
	{
		return m_params.getString("query", null);
	}

	public String getXColumn()
	{
		return m_xColumn;
	}

	public String getYColumn()
	{
		return m_yColumn;
	}
}
