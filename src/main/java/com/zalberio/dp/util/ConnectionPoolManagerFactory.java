package com.zalberio.dp.util;

import com.zalberio.util.FileUtilities;

/**
 * Creates the connection pool manager for the connections file of the root directory.
 */
public class ConnectionPoolManagerFactory
{
    public static MIConnectionPoolManager createConnectionPoolManager()
    {
        return new MIConnectionPoolManager(new ConnectionsPropertiesFile(FileUtilities.findRootDirectory()));
    }
}
