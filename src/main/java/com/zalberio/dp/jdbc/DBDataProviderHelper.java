package com.zalberio.dp.jdbc;

import com.zalberio.dp.DataProviderHelper;

import java.util.Properties;

/**
 * Describes a JDBC data source: the driver class, the connection URL and the connection
 * properties ("user", "password").
 */
public abstract class DBDataProviderHelper implements DataProviderHelper
{
	private String m_driverClass;
	private String m_url;
	private Properties m_connectionProperties;

	protected DBDataProviderHelper(String driverClass, String url, String user, String password)
	{
		m_driverClass = driverClass;
		m_url = url;
		if (user != null || password != null)
		{
			m_connectionProperties = new Properties();
			if (user != null)
				m_connectionProperties.setProperty("user", user);
			if (password != null)
				m_connectionProperties.setProperty("password", password);
		}
	}

	public String getDriverClass()
	{
		return m_driverClass;
	}

	public String getUrl()
	{
		return m_url;
	}

	/**
	 * @return the "user" and "password" properties, or null when neither was given
	 */
	public Properties getConnectionProperties()
	{
		return m_connectionProperties;
	}
}
