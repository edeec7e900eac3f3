/*
 * Supplies US English labels for a map toolkit's tools, layer table column titles, application
 * controls and a map server error message as a ListResourceBundle. ResourceBundle lookup for the
 * en_US locale resolves a key such as "tool.pan" to its text through getContents.
 */
package com.zalberio.devsupport.servlet;

import java.util.ListResourceBundle;

/**
 *  US English strings for the map toolkit.
 *
 *
 */
public class MapToolkitStrings_en_US extends ListResourceBundle
{
    /**
     * The prefixes tool., coltitle. and app. group the keys, and each full key must match the
     * lookup exactly; the trailing comma after the last row is legal Java and adds no row.
     */
    static final Object[][] contents =
    {
        {"tool.zoomin", "Zoom In"},
        {"tool.zoomout", "Zoom Out"},
        {"tool.pan", "Pan"},
        {"tool.info", "Info"},
        {"tool.select", "Select"},
        {"tool.select_in_radius", "Select in Radius"},
        {"tool.click_on_map_to", "Click on map to:"},
        {"coltitle.layername", "Layer Name"},
        {"coltitle.visible", "Visible"},
        {"coltitle.labeled", "Labeled"},
        {"coltitle.selectable", "Selectable"},
        {"coltitle.zoomlayer", "Zoom Layer (min/max)"},
        {"app.map_width", "Map Width:"},
        {"app.apply", "Apply"},
        {"app.cancel", "Cancel"},
        {"app.enlarge_map", "Enlarge Map"},
        {"app.reduce_map", "Reduce Map"},
        {"app.layer_settings", "Layer Settings"},
        {"app.column_to_shade", "Column to Shade:"},
        {"app.error_occurred", "Error occurred while accessing map server:"},
    };

    /**
     * Returns the same static array on every call rather than a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
