/*
 * Supplies US English text for legend messages as a ListResourceBundle. For the en_US locale,
 * ResourceBundle.getBundle tries this class before LegendStrings_en, which becomes its parent, so
 * a key missing here would be resolved from that class.
 */
package com.zalberio.legend;

import java.util.ListResourceBundle;

/**
 * Localization messages for US English
 */
public class LegendStrings_en_US extends ListResourceBundle {
	/**
	 * The rows repeat those of LegendStrings_en, so every lookup for a listed key is answered here
	 * without reaching the parent.
	 */
	static final Object[][] contents = {
		{"Point",     "Point"},
		{"Line",      "Line"},
		{"Region",    "Region"},
		{"Unknown",   "Unknown"},
		
		{"Column_not_in_featureset",      "The specified description column is not in the FeatureSet."},
		{"FeatureSet_cant_be_null",       "The specified FeatureSet is null."},
		{"both_renditions_null",
			"Both the FeatureSet"+ 
			" and a Feature within it have a null rendition."},
		{"Legend_Title",                  "Legend Title"},
		{"Error_exporting_legend",
			"An error occurred attempting to export the legend."},
		{"first_char_in_charset",         "A"},
		{"to",                            "to"},
		{"Unable_to_compute_minimum_value",
	"Unable to compute a minimum value for the given column.  Please specify a minvalue key-value pair in initParams."},
	};
	
	/**
	 * Called by the inherited lookup when it builds its map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
