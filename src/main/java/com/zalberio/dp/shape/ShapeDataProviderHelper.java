package com.zalberio.dp.shape;

import com.zalberio.dp.DataProviderHelper;

/**
 * <p>Description: Describes a ShapeDataProvider: the directory against which relative
 * Shape file names are resolved.</p>
 */

public class ShapeDataProviderHelper implements DataProviderHelper
{
	private String directory;

	public ShapeDataProviderHelper(String directory)
	{
		this.directory = directory;
	}

	public String getDirectory()
	{
		return directory;
	}
}
