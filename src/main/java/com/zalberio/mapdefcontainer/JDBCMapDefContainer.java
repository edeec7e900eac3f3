package com.zalberio.mapdefcontainer;

import com.zalberio.dp.util.ConnectionInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Map definitions kept in a database table, reached through a JDBC connection: one row a map,
 * its name in the name column and its XML text in the map definition column. Instead of the
 * table, a load SQL (a query whose first row's first column is the map definition) and a save
 * SQL (taking the map definition text as its one parameter) may be given.
 */
public class JDBCMapDefContainer implements MapDefContainer
{
    /** The table, name and map definition columns used when none are given. */
    public static final String DEFAULT_TABLE = "MAPINFO.MAPDEFINITIONS";
    public static final String DEFAULT_NAME_COLUMN = "NAME";
    public static final String DEFAULT_MAPDEF_COLUMN = "MAPDEF";

    private Connection connection;
    private String table = DEFAULT_TABLE;
    private String nameColumn = DEFAULT_NAME_COLUMN;
    private String mapDefColumn = DEFAULT_MAPDEF_COLUMN;
    private String loadSql;
    private String saveSql;

    /** An unconnected container; init connects it. */
    public JDBCMapDefContainer()
    {
    }

    /**
     * Connects to the database of the connection, using the default table and columns.
     *
     * @throws SQLException if the driver cannot be loaded or the connection fails
     */
    public JDBCMapDefContainer(ConnectionInfo connectionInfo) throws SQLException
    {
        connect(connectionInfo);
    }

    /**
     * Connects to the database of the connection, using the given table and columns.
     */
    public JDBCMapDefContainer(ConnectionInfo connectionInfo, String table, String nameColumn, String mapDefColumn) throws SQLException
    {
        init(connectionInfo, table, nameColumn, mapDefColumn, null, null);
    }

    /**
     * Connects and sets the table, the columns and the SQL; loadSql and saveSql may be null.
     */
    public void init(ConnectionInfo connectionInfo, String table, String nameColumn, String mapDefColumn,
        String loadSql, String saveSql) throws SQLException
    {
        this.table = table;
        this.nameColumn = nameColumn;
        this.mapDefColumn = mapDefColumn;
        this.loadSql = loadSql;
        this.saveSql = saveSql;
        connect(connectionInfo);
    }

    /** The driver class is loaded by name. */
    private void connect(ConnectionInfo connectionInfo) throws SQLException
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

    public String getTable()
    {
        return table;
    }

    public String getNameColumn()
    {
        return nameColumn;
    }

    public String getMapDefColumn()
    {
        return mapDefColumn;
    }

    /** The database user of the connection (the schema of a table named without one). */
    public String getUser() throws SQLException
    {
        return connection.getMetaData().getUserName();
    }

    /**
     * Looks the table and its columns up in the database's catalogue.
     *
     * @return 0 if all are there, else bit 1 for a missing table, 2 for a missing name column,
     * 4 for a missing map definition column
     */
    public int verifyTableAndColumns() throws SQLException
    {
        DatabaseMetaData md = connection.getMetaData();
        String schema = connection.getSchema();
        String tableName = table;
        int dot = table.indexOf('.');
        if (dot != -1)
        {
            schema = table.substring(0, dot);
            tableName = table.substring(dot + 1);
        }
        if (md.storesUpperCaseIdentifiers())
        {
            schema = (schema == null) ? null : schema.toUpperCase();
            tableName = tableName.toUpperCase();
        }
        else if (md.storesLowerCaseIdentifiers())
        {
            schema = (schema == null) ? null : schema.toLowerCase();
            tableName = tableName.toLowerCase();
        }
        boolean tableFound = false;
        boolean nameFound = false;
        boolean mapDefFound = false;
        ResultSet rs = md.getColumns(null, schema, tableName, null);
        try
        {
            while (rs.next())
            {
                tableFound = true;
                String column = rs.getString("COLUMN_NAME");
                nameFound |= column.equalsIgnoreCase(nameColumn);
                mapDefFound |= column.equalsIgnoreCase(mapDefColumn);
            }
        }
        finally
        {
            rs.close();
        }
        if (!tableFound)
            return 1;
        return (nameFound ? 0 : 2) | (mapDefFound ? 0 : 4);
    }

    /** The names of the map definitions in the table, in order. */
    public Vector getMapDefinitions() throws SQLException
    {
        Vector names = new Vector();
        Statement st = connection.createStatement();
        try
        {
            ResultSet rs = st.executeQuery("SELECT " + nameColumn + " FROM " + table + " ORDER BY " + nameColumn);
            while (rs.next())
                names.addElement(rs.getString(1));
        }
        finally
        {
            st.close();
        }
        return names;
    }

    /** false also when the table cannot be read. */
    public boolean mapExists(String name)
    {
        try
        {
            return mapRowExists(name);
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /** Whether a row with the name is in the table; read errors are passed on. */
    private boolean mapRowExists(String name) throws SQLException
    {
        PreparedStatement ps = connection.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE " + nameColumn + " = ?");
        try
        {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            return rs.next() && rs.getInt(1) > 0;
        }
        finally
        {
            ps.close();
        }
    }

    /** With a load SQL, the name is not used. */
    public String loadMapDefinition(String name) throws SQLException
    {
        PreparedStatement ps;
        if (loadSql != null)
        {
            ps = connection.prepareStatement(loadSql);
        }
        else
        {
            ps = connection.prepareStatement("SELECT " + mapDefColumn + " FROM " + table + " WHERE " + nameColumn + " = ?");
            ps.setString(1, name);
        }
        try
        {
            ResultSet rs = ps.executeQuery();
            if (!rs.next())
                throw new SQLException("No map definition " + name + " in " + table);
            return rs.getString(1);
        }
        finally
        {
            ps.close();
        }
    }

    /** With a save SQL, the name is not used. */
    public void saveMapDefinition(String name, String mapDefinition) throws SQLException
    {
        PreparedStatement ps;
        if (saveSql != null)
        {
            ps = connection.prepareStatement(saveSql);
            ps.setString(1, mapDefinition);
        }
        else if (mapRowExists(name))
        {
            ps = connection.prepareStatement("UPDATE " + table + " SET " + mapDefColumn + " = ? WHERE " + nameColumn + " = ?");
            ps.setString(1, mapDefinition);
            ps.setString(2, name);
        }
        else
        {
            ps = connection.prepareStatement("INSERT INTO " + table + " (" + nameColumn + ", " + mapDefColumn + ") VALUES (?, ?)");
            ps.setString(1, name);
            ps.setString(2, mapDefinition);
        }
        try
        {
            ps.executeUpdate();
        }
        finally
        {
            ps.close();
        }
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
