package com.zalberio.dp;

import com.zalberio.dp.shape.ShapeDataProvider;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.tab.TABDataProvider;
import com.zalberio.dp.tab.TABDataProviderHelper;
import com.zalberio.dp.geotiff.GeoTIFFDataProvider;
import com.zalberio.dp.geotiff.GeoTIFFDataProviderHelper;
import com.zalberio.dp.ecw.ECWDataProvider;
import com.zalberio.dp.ecw.ECWDataProviderHelper;
import com.zalberio.dp.jdbc.xy.XYDataProvider;
import com.zalberio.dp.jdbc.xy.XYDataProviderHelper;

import java.io.Serializable;

/**
 * A DataProviderRef whose provider reads the data on this machine. createDataProvider is
 * the one place where a DataProviderHelper becomes its DataProvider: each kind of helper
 * has its line there.
 */
public class LocalDataProviderRef implements DataProviderRef, Serializable
{
	private DataProviderHelper m_helper;
	private transient DataProvider m_provider;

	public LocalDataProviderRef(DataProviderHelper helper)
	{
		m_helper = helper;
	}

	public DataProviderHelper getDataProviderHelper()
	{
		return m_helper;
	}

	/**
	 * @return the provider of the helper, made on the first call
	 */
	public synchronized DataProvider getDataProvider()
		throws Exception
	{
		if (m_provider == null)
			m_provider = createDataProvider(m_helper);
		return m_provider;
	}

	/**
	 * @return a new DataProvider for the data source that <i>helper</i> describes
	 * @exception Exception if no provider reads that kind of source
	 */
	public static DataProvider createDataProvider(DataProviderHelper helper)
		throws Exception
	{
		if (helper instanceof ShapeDataProviderHelper)
			return new ShapeDataProvider(withoutParams(((ShapeDataProviderHelper)helper).getDirectory()));
		if (helper instanceof TABDataProviderHelper)
			return new TABDataProvider(withoutParams(((TABDataProviderHelper)helper).getDirectory()));
		if (helper instanceof GeoTIFFDataProviderHelper)
			return new GeoTIFFDataProvider();
		if (helper instanceof ECWDataProviderHelper)
			return new ECWDataProvider();
		if (helper instanceof XYDataProviderHelper)
			return new XYDataProvider((XYDataProviderHelper)helper);

		throw new Exception("No data provider for " + (helper == null ? null : helper.getClass().getName()));
	}

	/**
	 * @return <i>directory</i> without a "?..." part
	 */
	private static String withoutParams(String directory)
	{
		int index = directory == null ? -1 : directory.indexOf('?');
		return index < 0 ? directory : directory.substring(0, index);
	}
}
