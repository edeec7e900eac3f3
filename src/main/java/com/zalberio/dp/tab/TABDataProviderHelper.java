package com.zalberio.dp.tab;

import com.zalberio.dp.DataProviderHelper;

/**
 * Describes a TABDataProvider: the directory against which relative TAB table names are
 * resolved.
 */
public class TABDataProviderHelper implements DataProviderHelper
{
	private String directory;

	public TABDataProviderHelper(String directory)
	{
		this.directory = directory;
	}

	public String getDirectory()
	{
		return directory;
	}
}
