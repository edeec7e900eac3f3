package com.zalberio.mapdefcontainer;

import com.zalberio.dp.util.ConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Map definitions kept in a database table, reached through a JDBC connection.
 */
public class JDBCMapDefContainer
{
    private Connection connection;

    /**
     * Connects to the database of the connection; the driver class is loaded by name.
     *
     * @throws SQLException if the driver cannot be loaded or the connection fails
     */
    public JDBCMapDefContainer(ConnectionInfo connectionInfo) throws SQLException
    {
        try
        {
            Class.forName(connectionInfo.getDriver());
        }
        catch (ClassNotFoundException e)
        {
            throw new SQLException("Driver class not found: " + connectionInfo.getDriver(), e);
        }
        connection = DriverManager.getConnection(connectionInfo.getURL(), connectionInfo.getConnectionProperties());
    }

    /** Closes the connection. */
    public void dispose()
    {
        try
        {
            if (connection != null)
                connection.close();
        }
        catch (SQLException e)
        {
        }
        connection = null;
    }
}
