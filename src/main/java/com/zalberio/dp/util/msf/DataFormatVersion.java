package com.zalberio.dp.util.msf;

/**
 * The version of the vector data format of MapVectorRequest and MapVectorResponse.
 */
public class DataFormatVersion
{
	private static final int currentVersion = 1;

	private DataFormatVersion()
	{
	}

	public static int getCurrentVersion()
	{
		return currentVersion;
	}
}
