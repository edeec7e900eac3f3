package com.zalberio.beans.tools;

import java.io.Serializable;

/**
 * Which layers the InfoMapTool searches: the visible layers, all layers, or the
 * first visible layer that has features at the point.
 */
public class SearchMode implements Serializable
{
	public static final SearchMode VISIBLE = new SearchMode(0);
	public static final SearchMode ALL = new SearchMode(1);
	public static final SearchMode FIRST_VISIBLE = new SearchMode(2);

	private int mode;

	private SearchMode(int mode)
	{
		this.mode = mode;
	}

	public SearchMode(SearchMode searchMode)
	{
		this.mode = searchMode.mode;
	}

	/**
	 * @return 0 for VISIBLE, 1 for ALL, 2 for FIRST_VISIBLE
	 */
	public int getMode()
	{
		return mode;
	}

	public boolean equals(Object o)
	{
		return (o instanceof SearchMode) && ((SearchMode) o).mode == mode;
	}

	public int hashCode()
	{
		return mode;
	}
}
