package com.zalberio.dp.ecw;

import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes an ECW table: the URL of its image file.
 */
public class ECWTableDescHelper extends TableDescHelperImpl
{
	public ECWTableDescHelper(String url)
	{
		super(url, null, null, null, null);
	}
}
