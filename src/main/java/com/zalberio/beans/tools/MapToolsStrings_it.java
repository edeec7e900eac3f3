/*
 * Holds the Italian strings for the map tools in a ListResourceBundle that
 * ResourceBundle.getBundle selects for an Italian locale. The key/value rows from getContents are
 * loaded into the bundle's lookup on first use. getString then resolves each key from that lookup,
 * and keys absent here resolve through the parent bundle, if any.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * Key matching is exact and case-sensitive, so each key must match the spelling used by callers
 * and by the other language classes in this package.
 */
public class MapToolsStrings_it extends ListResourceBundle
{
        /**
         * Every value is a plain String, so the rows stay compatible with getString. The 1.0 in
         * the zoom factor message is literal text rather than a formatted placeholder. Changing
         * that limit therefore means editing the string in each language. A null key or value
         * would make ListResourceBundle throw while building its lookup.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "Seleziona nei limiti"},
                {"Cartesian",          "Cartesiano"},
                {"Spherical",          "Sferico"},
                {"Map",                "Mappa"},
                {"Screen",             "Schermo"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "Elenco"},
                {"colon",              ":"},
                {"Info_Tool",          "Strumento Info"},
                {"Info",               "Info"},
                {"mile",               "miglio"},
                {"kilometer",          "kilometro"},
                {"inch",               "pollice"},
                {"foot",               "piede"},
                {"yard",               "iarda"},
                {"millimeter",         "millimetro"},
                {"centimeter",         "centimetro"},
                {"meter",              "metro"},
                {"US_Survey_foot",     "Piede USA"},
                {"nautical_mile",      "miglio marino"},
                {"twip",               "twip"}, 
                {"point",              "punto"}, 
                {"pica",               "pica"},
                {"link",               "link"}, 
                {"chain",              "catena"},
                {"rod",                "pertica"}, 
                {"custom",             "personalizzato"},
                {"Pan",				   "Panoramica"},
                {"Polygon_Selection",  "Seleziona nel poligono"},
                {"Radius_Selection",   "Seleziona nel raggio"},
                {"Recenter", 		   "Centra"},
				{"Rectangle_Selection","Seleziona nel rettangolo"},
                {"Distance",  		   "Distanza"},
                {"Total",              "Totale:"},
                {"Invalid_source_object", "Oggetto origine non valido:"},
                {"Spherical_Distance", "Distanza sferica"},
                {"Ruler",              "Righello"},
                {"calculation_method_not_valid","Il metodo di calcolo specificato non è valido."},
                {"Visible_Layers",		"Livelli visibili"},
                {"All_Layers",			"Tutti i livelli"},
                {"First_Visible_Layer", "Primo livello visibile"},
                {"Entire",				"Intero"},
                {"MBR",					"MBR"},
                {"Partial",				"Parziale"},
				{"Selection", 			"Seleziona"},
				{"Visible_Selectable_Layers", "Livelli selezionabili visibili"},
				{"All_Selectable_Layers",	"Tutti i livelli selezionabili"},
				{"First_Selectable_Layer",	"Primo livello selezionabile"},
				{"Default",					"Predefinito"},
				{"Override", 				"Sovrascrivi"},
				{"None",					"Nessuno"},
				{"Zoom_In",					"Ingrandisci"},
				{"zoom_mode_not_valid",		"La modalità di zoom specificata non è valida."},
				{"zoom_factor_must_be_greater",
											"Il fattore di zoom deve essere superiore a 1.0"},
                {"Zoom_and_recenter",		"Zoom e centra"},
				{"Zoom_in_place",			"Zoom in posizione"}, 
				{"Zoom_Out",				"Riduci"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Returns the static array directly, so all instances share one set of rows.
        return contents;
    }
} // MapToolsStrings_it
