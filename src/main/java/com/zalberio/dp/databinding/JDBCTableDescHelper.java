package com.zalberio.dp.databinding;

import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes the database table or query bound to a geographic table.
 */
public class JDBCTableDescHelper extends TableDescHelperImpl
{
	private String m_owner;
	private boolean m_useQuotes;
	private String m_query;

	/**
	 * @param query null for a table
	 */
	public JDBCTableDescHelper(String tableName, String owner, boolean useQuotes, String query,
		String[] primaryKeyColumns)
	{
		super(tableName, null, primaryKeyColumns, null, null);
		m_owner = owner;
		m_useQuotes = useQuotes;
		m_query = query;
	}

	public boolean isUseQuotes()
	{
		return m_useQuotes;
	}

	public String getOwner()
	{
		return m_owner;
	}

	/**
	 * @return the SQL query, or null for a table
	 */
	public String getQuery()
	{
		return m_query;
	}
}
