package com.zalberio.mapdefcontainer;

/**
 * The container MapDefChooserPanel picks for DB2 connection URLs. A plain subclass: it keeps
 * the map definitions through the plain JDBC calls of JDBCMapDefContainer (DB2's own large-object
 * handling is not rebuilt; that database cannot be had here to try it).
 */
public class Db2MapDefContainer extends JDBCMapDefContainer
{
}
