/*
 * Keeps one database connection's settings as string properties under nine fixed keys, and treats
 * every other key as a custom property for the driver. Both constructors set all fixed keys. The
 * numeric getters parse their stored text and fall back to a default when it is missing or not a
 * number. getCustomKeys subtracts the fixed keys from all property names, and
 * getConnectionProperties uses it to build the driver's Properties: only user, password and the
 * custom keys, with name, driver, url, xy and the pool settings left out.
 */
package com.zalberio.dp.util;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * A named database connection kept as properties. The predefined keys hold the connection
 * settings; every other key is a custom property handed to the driver.
 */
public class ConnectionDescriptor extends Properties implements ConnectionInfo
{
    static final String NAME = "name";
    static final String DRIVER = "driver";
    static final String URL = "url";
    static final String USER = "user";
    static final String PASSWORD = "password";
    static final String XY = "xy";
    static final String PRESTART = "prestart";
    static final String MAX = "max";
    static final String TIMEOUT = "timeout";

    /**
     * getCustomKeys treats any key not in this array as custom, so a new fixed key must be added
     * here or it would be handed to the driver.
     */
    private static final String[] primaryKeys = {NAME, DRIVER, URL, USER, PASSWORD, XY, PRESTART, MAX, TIMEOUT};

    private static final int DEFAULT_PRESTART = 1;
    private static final int DEFAULT_MAX_CONN = 1000;
    private static final int DEFAULT_TIMEOUT = 300;

    public ConnectionDescriptor()
    {
        // Empty strings, not nulls, so that every fixed key exists from the start.
        this("", "", "", "", "", false);
    }

    public ConnectionDescriptor(String name, String driver, String url, String user, String password, boolean xy)
    {
        setProperty(NAME, name);
        setProperty(DRIVER, driver);
        setProperty(URL, url);
        setProperty(USER, user);
        setProperty(PASSWORD, password);
        // Stored as the text "true" or "false", which isXY parses back.
        setProperty(XY, String.valueOf(xy));
        setPrestartCount(DEFAULT_PRESTART);
        setMaximumConnections(DEFAULT_MAX_CONN);
        setTimeoutPeriod(DEFAULT_TIMEOUT);
    }

    public String getName()
    {
        return getProperty(NAME, "");
    }

    public String getDriver()
    {
        return getProperty(DRIVER, "");
    }

    public String getURL()
    {
        return getProperty(URL, "");
    }

    public String getUser()
    {
        return getProperty(USER, "");
    }

    public String getPassword()
    {
        return getProperty(PASSWORD, "");
    }

    public boolean isXY()
    {
        // Boolean.valueOf gives true only for "true" in any case; an absent key (null) or text
        // such as "yes" gives false.
        return Boolean.valueOf(getProperty(XY)).booleanValue();
    }

    public int getPrestartCount()
    {
        // Stored text such as "abc" gives the default, 1.
        return getInt(PRESTART, DEFAULT_PRESTART);
    }

    public void setPrestartCount(int count)
    {
        setProperty(PRESTART, String.valueOf(count));
    }

    public int getMaximumConnections()
    {
        return getInt(MAX, DEFAULT_MAX_CONN);
    }

    public void setMaximumConnections(int max)
    {
        setProperty(MAX, String.valueOf(max));
    }

    public int getTimeoutPeriod()
    {
        return getInt(TIMEOUT, DEFAULT_TIMEOUT);
    }

    public void setTimeoutPeriod(int seconds)
    {
        setProperty(TIMEOUT, String.valueOf(seconds));
    }

    /** The predefined key names, which custom properties may not use. */
    public Vector getPrimaryKeys()
    {
        Vector keys = new Vector();
        for (int i = 0; i < primaryKeys.length; i++)
            keys.addElement(primaryKeys[i]);
        return keys;
    }

    /** The keys of the custom properties. */
    public Vector getCustomKeys()
    {
        // The fixed keys are fetched once, so the loop below checks each name against this same
        // list.
        Vector primary = getPrimaryKeys();
        Vector keys = new Vector();
        for (Enumeration e = propertyNames(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            // Vector.contains compares with equals, so the match is case-sensitive: a key "User"
            // counts as custom and is passed to the driver beside "user".
            if (!primary.contains(key))
                keys.addElement(key);
        }
        return keys;
    }

    public Properties getConnectionProperties()
    {
        Properties props = new Properties();
        // User and password come first through their getters, so they are "" when absent; a custom
        // key never equals "user" or "password", so the loop cannot overwrite them.
        props.setProperty(USER, getUser());
        props.setProperty(PASSWORD, getPassword());
        Vector customKeys = getCustomKeys();
        for (int i = 0; i < customKeys.size(); i++)
        {
            String key = (String)customKeys.elementAt(i);
            props.setProperty(key, getProperty(key));
        }
        return props;
    }

    /** The name, as shown in the connection list. */
    public String toString()
    {
        return getName();
    }

    private int getInt(String key, int defaultValue)
    {
        try
        {
            // getProperty returns null for an absent key, and parseInt(null) throws
            // NumberFormatException, so a missing value also yields the default, as does text with
            // spaces such as " 5".
            return Integer.parseInt(getProperty(key));
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
