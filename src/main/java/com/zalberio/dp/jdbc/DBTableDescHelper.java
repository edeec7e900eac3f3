package com.zalberio.dp.jdbc;

import com.zalberio.dp.TableDescHelper;

/**
 * Describes a database table or SQL query used as a layer.
 */
public interface DBTableDescHelper extends TableDescHelper
{
	boolean isUseQuotes();

	/**
	 * @return true for a table, false for an SQL query
	 */
	boolean isTableLayer();

	String getOwner();

	String getQueryString();
}
