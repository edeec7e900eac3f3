package com.zalberio.util;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A list of named parameters. Names are matched ignoring case, so "GetGeometry" and
 * "getgeometry" are the same parameter. Values are kept as given; the typed getters
 * also accept their value as text.
 */
public class ParamList implements Serializable, Cloneable
{
	private Hashtable m_params = new Hashtable();

	private static String key(String name)
	{
		return name.toLowerCase();
	}

	public void put(String name, Object value)
	{
		m_params.put(key(name), value);
	}

	public void put(String name, int value)
	{
		put(name, new Integer(value));
	}

	public void put(String name, boolean value)
	{
		put(name, Boolean.valueOf(value));
	}

	public boolean containsKey(String name)
	{
		return m_params.containsKey(key(name));
	}

	public Object get(String name)
	{
		return m_params.get(key(name));
	}

	/**
	 * @return the value as text, or null if there is none.
	 */
	public String getString(String name)
	{
		return getString(name, null);
	}

	public String getString(String name, String defaultValue)
	{
		Object value = get(name);
		return value == null ? defaultValue : value.toString();
	}

	/**
	 * @return the value, false if there is none.
	 */
	public boolean getBoolean(String name)
	{
		return getBoolean(name, false);
	}

	public boolean getBoolean(String name, boolean defaultValue)
	{
		Object value = get(name);

		if (value instanceof Boolean)
			return ((Boolean)value).booleanValue();
		if (value == null)
			return defaultValue;
		return Boolean.valueOf(value.toString().trim()).booleanValue();
	}

	public int getInt(String name, int defaultValue)
	{
		Object value = get(name);

		if (value instanceof Number)
			return ((Number)value).intValue();
		if (value == null)
			return defaultValue;
		try
		{
			return Integer.parseInt(value.toString().trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public ParamList getParamList(String name, ParamList defaultValue)
	{
		Object value = get(name);
		return value instanceof ParamList ? (ParamList)value : defaultValue;
	}

	public Object clone()
	{
		ParamList copy = new ParamList();
		copy.m_params = (Hashtable)m_params.clone();
		return copy;
	}

	public String toString()
	{
		return m_params.toString();
	}
}
