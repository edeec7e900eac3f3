package com.zalberio.mapdefcontainer;

/**
 * The container MapDefChooserPanel picks for Oracle connection URLs. A plain subclass: it keeps
 * the map definitions through the plain JDBC calls of JDBCMapDefContainer, without Oracle's own
 * large-object handling.
 */
public class OraSoMapDefContainer extends JDBCMapDefContainer
{
}
