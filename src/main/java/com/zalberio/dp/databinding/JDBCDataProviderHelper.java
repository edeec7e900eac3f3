package com.zalberio.dp.databinding;

import com.zalberio.dp.DataProviderHelper;

import java.util.Properties;

/**
 * Describes the database side of a data binding: driver class, URL and connection properties.
 */
public class JDBCDataProviderHelper implements DataProviderHelper
{
	private String m_driverClass;
	private String m_url;
	private Properties m_connectionProperties;

	public JDBCDataProviderHelper(String driverClass, String url, Properties connectionProperties)
	{
		m_driverClass = driverClass;
		m_url = url;
		m_connectionProperties = connectionProperties;
	}

	public String getDriverClass()
	{
		return m_driverClass;
	}

	public String getURL()
	{
		return m_url;
	}

	public Properties getConnectionProperties()
	{
		return m_connectionProperties;
	}
}
