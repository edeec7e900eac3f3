package com.zalberio.dp.ecw;

import com.zalberio.dp.DataProviderHelper;

/**
 * Describes an ECWDataProvider; the tables name their files themselves.
 */
public class ECWDataProviderHelper implements DataProviderHelper
{
}
