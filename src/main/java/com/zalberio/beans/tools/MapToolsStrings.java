package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for strings used by the MapTool classes.
 */
public class MapToolsStrings extends ListResourceBundle {
        /**
         * The base (English) table: getBundle ends every locale's chain here, so a key left out
         * of a translation shows this text. Keys are
         * case-sensitive, so "Zoom_In" and "Zoom_Out" must match callers letter for letter. The
         * text for "zoom_factor_must_be_greater" names the limit 1.0; if that limit changes, every
         * locale's text needs the same edit.
         */
        static final Object[][] contents = {
//~~~~~ BoundarySelectionMapTool
            {"Boundary_Selection",  "Select Within Boundary"},
//~~~~~ CoordSys
            {"Cartesian",  "Cartesian"},
            {"Spherical",  "Spherical"},
//~~~~~ CoordUtils
            {"Map",  "Map"},
            {"Screen",  "Screen"},
//~~~~~ CustomMilesTool, CustomUnitsTool
            {"previous",  "<<"},
            {"next",  ">>"},
            {"List",  "List"},
            {"colon",  ":"},
//~~~~~ InfoMapTool
            {"Info_Tool",  "Info Tool"},
            {"Info",  "Info"},
//~~~~~ MilesTool
            {"mile",  "mile"},
//~~~~~ KilometersTool
            {"kilometer",  "kilometer"},
//~~~~~ InchesTool
            {"inch",  "inch"},
//~~~~~ FeetTool
            {"foot",  "foot"},
//~~~~~ YardsTools
            {"yard",  "yard"},
//~~~~~ MillimetersTool
            {"millimeter",  "millimeter"},
//~~~~~ CentimetersTool
            {"centimeter",  "centimeter"},
//~~~~~ MetersTool
            {"meter",  "meter"},
//~~~~~ USSurveyFeetTool
            {"US_Survey_foot",  "US Survey foot"},
//~~~~~ NauticalMilesTool
            {"nautical_mile",  "nautical mile"},
//~~~~~ TwipsTool
            {"twip",  "twip"},
//~~~~~ PointsTool
            {"point",  "point"},
//~~~~~ PicasTool
            {"pica",  "pica"},
//~~~~~ LinksTool
            {"link",  "link"},
//~~~~~ ChainsTool
            {"chain",  "chain"},
//~~~~~ RodsTool
            {"rod",  "rod"},
//~~~~~ NoscaleTool
            {"custom",  "custom"},
//~~~~~ PanMapTool
            {"Pan",  "Pan"},
//~~~~~ PolygonSelectionMapTool
            {"Polygon_Selection",  "Select Within Polygon"},
//~~~~~ RadiusSelectionMapTool
            {"Radius_Selection",  "Select Within Radius"},
//~~~~~ RecenterMapTool
            {"Recenter",  "Recenter"},
//~~~~~ RectangleSelectionMapTool
            {"Rectangle_Selection",  "Select Within Rectangle"},
//~~~~~ RulerMapTool
            {"Distance",  "Distance"},
            {"Total",  "Total:"},
            {"Invalid_source_object",  "Invalid source object:"},
//~~~~~ SphericalDistanceMapTool
            {"Spherical_Distance",  "Spherical Distance"},
//~~~~~ SphericalRulerMapTool
            {"Ruler",  "Ruler"},
            {"calculation_method_not_valid",  "The specified calculation method is not valid."},
//~~~~~ SelectableLayerTool
            {"Visible_Layers",  "Visible Layers"},
            {"All_Layers",  "All Layers"},
            {"First_Visible_Layer",  "First Visible Layer"},
//~~~~~ EnvelopeTool
            {"Entire",  "Entire"},
            {"MBR",  "MBR"},
            {"Partial",  "Partial"},
//~~~~~ SelectTool
            {"Selection",  "Select"},
//~~~~~ SelectableLayerTool
            {"Visible_Selectable_Layers",  "Visible Selectable Layers"},
            {"All_Selectable_Layers",  "All Selectable Layers"},
            {"First_Selectable_Layer",  "First Selectable Layer"},
//~~~~~ UnitsTool
            {"Default",  "Default"},
            {"Override",  "Override"},
            {"None",  "None"},
//~~~~~ ZoomOutMapTool
            {"Zoom_In",  "Zoom In"},
            {"zoom_mode_not_valid",  "The specified zoom mode is not valid."},
            {"zoom_factor_must_be_greater",  "The zoom factor must be greater than 1.0"},
//~~~~~ ZoomInMapTool
            {"Zoom_and_recenter",  "Zoom and recenter"},
            {"Zoom_in_place",  "Zoom in place"},
            {"Zoom_Out",  "Zoom Out"},

    };

    /**
     * Override the method in ListResourceBundle.
     * @return An array containing the items and related values in this data set.
     */
    public Object[][] getContents() {
        // Returns the shared static array. Its rows are read as {String key, non-null value} pairs
        // when the bundle builds its lookup table.
        return contents;
    }
}
