/*
 * Provides French display strings for the map tools, packaged as a ListResourceBundle. When
 * ResourceBundle.getBundle is asked for a French locale, it loads this class. On the first lookup
 * it takes the key/value table from getContents and then serves getString calls from that table.
 * Keys not present here fall through to the parent bundle.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * The left-hand keys are the same ones used by the other MapToolsStrings language classes in this
 * package; only the right-hand values differ. A renamed key must therefore change in every one of
 * them.
 */
public class MapToolsStrings_fr extends ListResourceBundle
{
        /**
         * Translations are not always literal. "MBR" maps to "Centroïde", "Partial" to
         * "Intersecte", and "Ruler" shares the value "Distance" with the "Distance" key. French
         * spacing is kept inside the value, as in the space before the colon of "Objet source non
         * valide :". A null cell would make ListResourceBundle throw when it builds its lookup.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "Sélection par polygone"},
                {"Cartesian",          "Cartésien"},
                {"Spherical",          "Sphérique"},
                {"Map",                "Carte"},
                {"Screen",             "Ecran"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "Liste"},
                {"colon",              ":"},
                {"Info_Tool",          "Outil informations"}, 
                {"Info",               "Infos"},
                {"mile",               "miles"},
                {"kilometer",          "kilomètres"},
                {"inch",               "pouces"},
                {"foot",               "pieds"},
                {"yard",               "yards"},
                {"millimeter",         "millimètres"},
                {"centimeter",         "centimètres"},
                {"meter",              "mètres"},
                {"US_Survey_foot",     "pieds US Survey"},
                {"nautical_mile",      "miles nautique"},
                {"twip",               "twips"}, 
                {"point",              "points"},
                {"pica",               "picas"},
                {"link",               "links"}, 
                {"chain",              "chains"},
                {"rod",                "rods"},
                {"custom",             "personnalisé"},
                {"Pan",				   "Déplacer"},
                {"Polygon_Selection",  "Sélection par forme libre"},
                {"Radius_Selection",   "Sélection par distance"},
                {"Recenter", 		   "Recentrer"},
				{"Rectangle_Selection","Sélection par rectangle"},
                {"Distance",  		   "Distance"},
                {"Total",              "Total:"},
                {"Invalid_source_object",   "Objet source non valide :"},
                {"Spherical_Distance", "Distance sphérique"},
                {"Ruler",              "Distance"},
                {"calculation_method_not_valid","La méthode de calcul indiquée n'est pas valide."},
                {"Visible_Layers",		"Couches visibles"},
                {"All_Layers",			"Toutes les couches"},
                {"First_Visible_Layer",	"La première couche visible"},
                {"Entire",				"Entièrement"},
                {"MBR",					"Centroïde"},
				{"Partial",				"Intersecte"},
				{"Selection", 			"Sélection"},
				{"Visible_Selectable_Layers","Couches visibles et sélectables"},
				{"All_Selectable_Layers",	"Couches sélectables"},
				{"First_Selectable_Layer",	"Première couche sélectable"},
				{"Default",					"Défaut"},
				{"Override", 				"Surcharger"},
				{"None",					"Aucun"},
				{"Zoom_In",					"Zoom avant"},
				{"zoom_mode_not_valid",		"Le mode de zoom indiqué n'est pas valide."},
				{"zoom_factor_must_be_greater",
											"Le facteur de zoom doit être supérieur à1.0"},
				{"Zoom_and_recenter",		"Zoomer et recentrer"},
				{"Zoom_in_place",			"Zoomer sans recentrer"}, 
				{"Zoom_Out",				"Zoom arrière"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static table. ListResourceBundle puts its pairs into its own map
        // the first time a key is requested.
        return contents;
    }
} // MapToolsStrings_fr
