package com.zalberio.dp;

import com.zalberio.coordsys.CoordSys;

/**
 * Describes one table of a data source: its name, coordinate system, key columns and label
 * rendition column.
 */
public interface TableDescHelper
{
	String getTableName();

	CoordSys getCoordSys();

	String[] getPrimaryKeyColumns();

	String getLabelRenditionColumn();

	RenditionType getLabelRenditionColumnType();
}
