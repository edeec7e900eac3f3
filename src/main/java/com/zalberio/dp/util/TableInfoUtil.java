package com.zalberio.dp.util;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.TableInfo;

/**
 * Questions about the columns of a TableInfo.
 */
public class TableInfoUtil
{
	private TableInfoUtil()
	{
	}

	/**
	 * @return true if the column holds numbers (int or double)
	 */
	public static boolean isColumnNumeric(TableInfo info, int column)
	{
		int type = info.getColumnType(column);
		return type == Attribute.TYPE_INT || type == Attribute.TYPE_DOUBLE;
	}
}
