package com.zalberio.dp;

import com.zalberio.coordsys.CoordSys;

/**
 * Describes the columns of a table or of a feature set. Column types are the type codes of
 * Attribute.
 */
public interface TableInfo
{
	String getName();

	CoordSys getCoordSys();

	int getColumnCount();

	String getColumnName(int index);

	int getColumnType(int index);

	/**
	 * @return the index of the named column (case is ignored), or -1.
	 */
	int getColumnIndex(String name);

	boolean hasRaster();
}
