package com.zalberio.dp;

import java.io.Serializable;

/**
 * Describes a data source (a directory, a server, a database); DataProviderRef turns it
 * into the DataProvider that reads the source.
 */
public interface DataProviderHelper extends Serializable
{
}
