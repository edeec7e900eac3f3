package com.zalberio.dp.databinding;

import com.zalberio.dp.DataProviderHelper;

/**
 * Describes a data binding: a geographic source joined with a database source.
 */
public class DataBindingDataProviderHelper implements DataProviderHelper
{
	private DataProviderHelper m_geoHelper;
	private DataProviderHelper m_joinHelper;

	public DataBindingDataProviderHelper(DataProviderHelper geoHelper, DataProviderHelper joinHelper)
	{
		m_geoHelper = geoHelper;
		m_joinHelper = joinHelper;
	}

	public DataProviderHelper getGeoDataProviderHelper()
	{
		return m_geoHelper;
	}

	public DataProviderHelper getJoinDataProviderHelper()
	{
		return m_joinHelper;
	}
}
