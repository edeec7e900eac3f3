package com.zalberio.mapdefcontainer;

/**
 * The container MapDefChooserPanel picks for Informix connection URLs. A plain subclass: it keeps
 * the map definitions through the plain JDBC calls of JDBCMapDefContainer, without Informix's own
 * large-object handling.
 */
public class IusMapDefContainer extends JDBCMapDefContainer
{
}
