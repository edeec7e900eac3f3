package com.zalberio.dp.jdbc;

import java.io.Serializable;

/**
 * The kind of JDBC driver a database helper connects with.
 */
public final class DriverType implements Serializable
{
	public static final DriverType thin = new DriverType("thin");

	private String m_name;

	private DriverType(String name)
	{
		m_name = name;
	}

	public String toString()
	{
		return m_name;
	}
}
