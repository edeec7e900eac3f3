package com.zalberio.dp.util;

import java.util.Properties;

/**
 * The settings of one named database connection: driver, URL, the properties handed to the
 * driver, and the pool sizes.
 */
public interface ConnectionInfo
{
    String getName();

    String getDriver();

    String getURL();

    boolean isXY();

    /**
     * The properties handed to the driver when connecting: "user", "password" and the custom keys.
     */
    Properties getConnectionProperties();

    int getPrestartCount();

    int getMaximumConnections();

    /** Seconds a pooled connection may stay idle before it is closed. */
    int getTimeoutPeriod();
}
