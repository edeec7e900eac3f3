package com.zalberio.dp.wms;

import com.zalberio.coordsys.CoordSys;

/**
 * A coordinate system known only by the SRS name a WMS server gave for it (or by none).
 */
public class UnknownCoordSys extends CoordSys
{
	private String actualSrsName;

	private UnknownCoordSys(String srsName)
	{
		super(srsName);
		actualSrsName = srsName;
	}

	/**
	 * @param srsName the SRS name, or null if none is known
	 */
	public static UnknownCoordSys getInstance(String srsName)
	{
		return new UnknownCoordSys(srsName);
	}

	/**
	 * @return the SRS name as given, or null
	 */
	public String getActualSrsName()
	{
		return actualSrsName;
	}
}
