package com.zalberio.dp.jdbc.sqlserversw;

import com.zalberio.dp.jdbc.DBDataProviderHelper;

/**
 * Describes a SQL Server database with a spatial extension. Plain stand-in for the spatial part:
 * only the connection is described here; no provider reads its spatial columns.
 */
public class SQLServerSpwDataProviderHelper extends DBDataProviderHelper
{
	public SQLServerSpwDataProviderHelper(String host, int port, String user, String password,
		String driverClass)
	{
		super(driverClass, "jdbc:microsoft:sqlserver://" + host + ":" + port, user, password);
	}
}
