package com.zalberio.dp;

/**
 * How a feature must meet a search area to be found: by its bounding rectangle (mbr),
 * entirely inside (entire), or any part of it (partial). The int values are the search
 * methods of the "SearchMethod" query parameter.
 */
public final class SearchType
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
}
