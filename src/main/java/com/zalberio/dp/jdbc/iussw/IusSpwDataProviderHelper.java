package com.zalberio.dp.jdbc.iussw;

import com.zalberio.dp.jdbc.DBDataProviderHelper;
import com.zalberio.dp.jdbc.DriverType;

/**
 * Describes an Informix Universal Server database with a spatial extension. Plain stand-in for
 * the spatial part: only the connection is described here (the Informix driver has one type, so
 * the driver type is not kept); no provider reads its spatial columns.
 */
public class IusSpwDataProviderHelper extends DBDataProviderHelper
{
	public static final String DRIVER_CLASS = "com.informix.jdbc.IfxDriver";

	public IusSpwDataProviderHelper(String host, int port, String server, String database,
		String user, String password, DriverType driverType)
	{
		super(DRIVER_CLASS, "jdbc:informix-sqli://" + host + ":" + port + "/" + database
			+ ":INFORMIXSERVER=" + server, user, password);
	}
}
