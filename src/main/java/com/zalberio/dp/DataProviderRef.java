package com.zalberio.dp;

/**
 * A reference to the data provider of a layer: the helper describing the data source, and
 * the provider made from it.
 */
public interface DataProviderRef
{
	DataProviderHelper getDataProviderHelper();

	DataProvider getDataProvider() throws Exception;
}
