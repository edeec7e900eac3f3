package com.zalberio.mapdefcontainer;

/**
 * The container MapDefChooserPanel picks for DB2 connection URLs. A plain subclass: it keeps
 * the map definitions through the plain JDBC calls of JDBCMapDefContainer, without DB2's own
 * large-object handling.
 */
public class Db2MapDefContainer extends JDBCMapDefContainer
{
}
