/*
 * Holds the Swedish display strings for the map tools as a ListResourceBundle chosen by
 * ResourceBundle.getBundle for a Swedish locale. On first use the bundle loads the key/value rows
 * from getContents, then serves getString from them. Any key not listed here is looked up in the
 * parent bundle.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * Lookups match keys exactly, case included, against the same key set that the other language
 * classes in this package use.
 */
public class MapToolsStrings_sv extends ListResourceBundle
{
        /**
         * Number formatting lives inside the text: the zoom factor message writes "1,0" with a
         * decimal comma, unlike the "1.0" in the other languages. "List" keeps its English
         * spelling. Every value is a String, and no cell may be null, or ListResourceBundle throws
         * while building its lookup.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "Markera inom gräns"},
                {"Cartesian",          "Kartesisk"},
                {"Spherical",          "Sfärisk"},
                {"Map",                "Karta"},
                {"Screen",             "Skärm"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "List"},
                {"colon",              ":"},
                {"Info_Tool",          "Informationsverktyget"},
                {"Info",               "Info"},
                {"mile",               "mile"},
                {"kilometer",          "kilometer"},
                {"inch",               "tum"},
                {"foot",               "fot"},
                {"yard",               "yard"},
                {"millimeter",         "millimeter"},
                {"centimeter",         "centimeter"},
                {"meter",              "meter"},
                {"US_Survey_foot",     "US Survey-fot"},
                {"nautical_mile",      "sjömil"},
                {"twip",               "twip"}, 
                {"point",              "punkt"}, 
                {"pica",               "pica"},
                {"link",               "link"}, 
                {"chain",              "chain"},
                {"rod",                "rod"}, 
                {"custom",             "anpassad"},
                {"Pan",				   "Panorera"},
                {"Polygon_Selection",  "Markera inom polygon"},
                {"Radius_Selection",   "Markera inom radie"},
                {"Recenter", 		   "Centrera om"},
				{"Rectangle_Selection","Markera inom rektangel"},
                {"Distance",  		   "Avstånd"},
                {"Total",              "Totalt:"},
                {"Invalid_source_object","Ogiltigt källobjekt:"},
                {"Spherical_Distance", "Sfäriskt avstånd"},
                {"Ruler",              "Linjal"},
                {"calculation_method_not_valid","Den angivna beräkningsmetoden är ogiltig."},
                {"Visible_Layers",		"Synliga lager"},
                {"All_Layers",			"Alla lager"},
                {"First_Visible_Layer", "Första synliga lager"},
                {"Entire",				"Hel"},
                {"MBR",					"MBR"},
                {"Partial",				"Delvis"},
				{"Selection", 			"Markera"},
				{"Visible_Selectable_Layers", "Synliga markerbara lager"},
				{"All_Selectable_Layers",	"Alla markerbara lager"},
				{"First_Selectable_Layer",	"Första markerbara lager"},
				{"Default",					"Standard"},
				{"Override", 				"Åsidosätt"},
				{"None",					"Ingen"},
				{"Zoom_In",					"Zooma in"},
				{"zoom_mode_not_valid",		"Det angivna zoomläget är ogiltigt."},
				{"zoom_factor_must_be_greater",
											"Zoomfaktorn måste vara större än 1,0"},
				{"Zoom_and_recenter",		"Zooma och centrera om"},
				{"Zoom_in_place",			"Zooma på plats"}, 
				{"Zoom_Out",				"Zooma ut"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy.
        return contents;
    }
} // MapToolsStrings_sv
