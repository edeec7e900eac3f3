/*
 * Supplies the Spanish labels, unit names and error messages for the map tools as a
 * ListResourceBundle. ResourceBundle.getBundle loads this class for a Spanish locale. On the first
 * key lookup it reads the key/value table from getContents and then answers getString calls from
 * it. A key missing here is searched for in the parent bundle of the chain, if one exists.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * Keys are compared case-sensitively, so "Zoom_In" and "Zoom_in_place" are separate entries. A
 * caller must spell a key exactly as it appears in the left column.
 */
public class MapToolsStrings_es extends ListResourceBundle
{
        /**
         * Each row is one {key, value} pair, and every value is a String, so getString returns it
         * without a cast failure. ListResourceBundle throws if any key or value is null when it
         * builds its lookup, so no cell may be null. Punctuation is part of the value: "Total"
         * already ends in a colon, while the "colon" entry holds only the separator.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "Seleccionar dentro del área"},
                {"Cartesian",          "Cartesiana"},
                {"Spherical",          "Esférica"},
                {"Map",                "Map"},
                {"Screen",             "Pantalla"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "Lista"},
                {"colon",              ":"},
                {"Info_Tool",          "Herramienta informativa"},
                {"Info",               "Info"},
                {"mile",               "milla"},
                {"kilometer",          "kilómetro"},
                {"inch",               "pulgada"},
                {"foot",               "pie"},
                {"yard",               "yarda"},
                {"millimeter",         "milímetro"},
                {"centimeter",         "centímetro"},
                {"meter",              "metro"},
                {"US_Survey_foot",     "pulgada topográfica (EEUU)"},
                {"nautical_mile",      "milla náutica"},
                {"twip",               "twip"}, 
                {"point",              "punto"}, 
                {"pica",               "pica"},
                {"link",               "enlace"}, 
                {"chain",              "cadena"},
                {"rod",                "varilla"}, 
                {"custom",             "personalizado"},
                {"Pan",				   "Encuadrar"},
                {"Polygon_Selection",  "Seleccionar dentro de un polígono"},
                {"Radius_Selection",   "Seleccionar dentro de un radio"},
                {"Recenter", 		   "Volver a centrar"},
				{"Rectangle_Selection","Seleccionar dentro de un rectángulo"},
                {"Distance",  		   "Distancia"},
                {"Total",              "Total:"},
                {"Invalid_source_object","Objeto fuente no válido:"},
                {"Spherical_Distance", "Distancia esférica"},
                {"Ruler",              "Regla"},
                {"calculation_method_not_valid","El método de cálculo especificado no es válido."},
                {"Visible_Layers",		"Capas visibles"},
                {"All_Layers",			"Todas las capas"},
                {"First_Visible_Layer", "Primera capa visible"},
                {"Entire",				"Todo"},
                {"MBR",					"MBR"},
				{"Partial",				"Parcial"},
				{"Selection", 			"Seleccionar"},
				{"Visible_Selectable_Layers", "Capas seleccionables visibles"},
				{"All_Selectable_Layers",	"Todas las capas seleccionables"},
				{"First_Selectable_Layer",	"Primera capa seleccionable"},
				{"Default",					"Predeterminado"},
				{"Override", 				"Anular"},
				{"None",					"Ninguno"},
				{"Zoom_In",					"Zoom +"},
				{"zoom_mode_not_valid",		"El modo de zoom especificado no es válido."},
				{"zoom_factor_must_be_greater",
											"El factor de zoom debe ser mayor que 1.0"},
				{"Zoom_and_recenter",		"Zoom y volver a centrar"},
				{"Zoom_in_place",			"Zoom en el lugar"}, 
				{"Zoom_Out",				"Zoom -"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // reads the same rows.
        return contents;
    }
} // MapToolsStrings_es
