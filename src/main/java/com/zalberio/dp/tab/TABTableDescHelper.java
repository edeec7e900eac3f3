package com.zalberio.dp.tab;

import com.zalberio.dp.RenditionType;
import com.zalberio.dp.shape.ShapeDataProvider;
import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes a TAB table: its file name (relative to the provider's directory) and its label
 * rendition column. The coordinate system comes from the table itself; the key column of a
 * native table is the record number (ShapeDataProvider.KEY_COLNAME).
 */
public class TABTableDescHelper extends TableDescHelperImpl
{
	public TABTableDescHelper(String tableName, String labelRenditionColumn, RenditionType labelRenditionColumnType)
	{
		super(tableName, null, new String[] { ShapeDataProvider.KEY_COLNAME },
			labelRenditionColumn, labelRenditionColumnType);
	}
}
