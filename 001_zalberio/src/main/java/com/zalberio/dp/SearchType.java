package com.zalberio.dp;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * How a feature must meet a search area to be found: by its bounding rectangle (mbr),
 * entirely inside (entire), or any part of it (partial). The int values are the search
 * methods of the "SearchMethod" query parameter.
 */
public final class SearchType implements Serializable
{
	public static final SearchType mbr = new SearchType(1);
	public static final SearchType entire = new SearchType(2);
	public static final SearchType partial = new SearchType(3);

	private final int m_value;

	private SearchType(int value)
	{
		m_value = value;
	}

	public int intValue()
	{
		return m_value;
	}

	private Object readResolve() throws ObjectStreamException
	{
		return m_value == 2 ? entire : m_value == 3 ? partial : mbr;
	}
}
