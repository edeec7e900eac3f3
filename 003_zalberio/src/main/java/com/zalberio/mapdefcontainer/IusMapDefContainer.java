package com.zalberio.mapdefcontainer;

/**
 * The container MapDefChooserPanel picks for Informix connection URLs. A plain subclass: it keeps
 * the map definitions through the plain JDBC calls of JDBCMapDefContainer (Informix's own large-object
 * handling is not rebuilt; that database cannot be had here to try it).
 */
public class IusMapDefContainer extends JDBCMapDefContainer
{
}
