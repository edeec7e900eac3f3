package com.zalberio.dp.jdbc.xy;

import com.zalberio.dp.jdbc.DBDataProviderHelper;

/**
 * Describes a database whose tables hold point features as X and Y columns.
 */
public class XYDataProviderHelper extends DBDataProviderHelper
{
	public XYDataProviderHelper(String driverClass, String url, String user, String password)
	{
		super(driverClass, url, user, password);
	}
}
