/*
 * Provides English texts for the tag library's buttons, colour names, dialog labels, list options
 * and tooltips as a static table of key/value pairs. ListResourceBundle takes the table from
 * getContents when a key is first requested and resolves getString calls against it. The class
 * does nothing except hand over this table.
 */
package com.zalberio.jsptags.util;

import java.util.ListResourceBundle;

/**
 * English (en) bundle for base name com.zalberio.jsptags.util.TaglibStrings, holding the full key
 * set that the other locale classes mirror. It is chosen for en and en_* locales. A locale with no
 * matching class can still reach it when the JVM default locale is English, before the base bundle
 * is tried.
 */
public class TaglibStrings_en extends ListResourceBundle {
  /**
   * The first column holds the fixed keys that callers use; only the second column changes from
   * one locale to another. For example, dialog_countrysubdivision reads "State" here and
   * "Bundesland" in TaglibStrings_de, while the key stays the same. ListResourceBundle returns
   * values literally and does not format them: dialog_numofranges comes back as "# of Ranges",
   * with the # as plain text. Adding a row here does not add it to the other locale classes; those
   * locales get the new text only by falling back through the parent chain until they list the key
   * themselves.
   */
  static final Object[][] contents = {		// LOCALIZABLE
    {"button_refresh", "Refresh"},
    {"button_cancel", "Cancel"},
    {"color_other", "Other"},
    {"color_black", "Black"},
    {"color_blue", "Blue"},
    {"color_cyan", "Cyan"},
    {"color_darkgray", "Dark Gray"},
    {"color_lightgray", "Light Gray"},
    {"color_gray", "Gray"},
    {"color_green", "Green"},
    {"color_magenta", "Magenta"},
    {"color_orange", "Orange"},
    {"color_pink", "Pink"},
    {"color_red", "Red"},
    {"color_white", "White"},
    {"color_yellow", "Yellow"},
    {"dialog_displayoptions", "Display Options"},
    {"dialog_zoomrange", "Display within Zoom Range"},
    {"dialog_minzoom", "Min Zoom"},
    {"dialog_maxzoom", "Max Zoom"},
    {"dialog_ok", "OK"},
    {"dialog_fontoptions", "Font Options"},
    {"dialog_font", "Font"},
    {"dialog_size", "Size"},
    {"dialog_color", "Color"},
    {"dialog_halo", "Halo"},
    {"dialog_bold", "Bold"},
    {"dialog_italic", "Italic"},
    {"dialog_underline", "Underline"},
    {"dialog_infotool", "Info Tool"},
    {"dialog_labeloptions", "Label Options"},
    {"dialog_labelwith", "Label With"},
    {"dialog_duplicatetext", "Allow Duplicate Text"},
    {"dialog_overlappinglabels", "Allow Overlapping Text"},
    {"dialog_layercontrol", "Layer Control"},
    {"dialog_visible", "Visible"},
    {"dialog_label", "Label"},
    {"dialog_select", "Select"},
    {"dialog_name", "Name"},
    {"dialog_refresh", "Refresh"},
    {"dialog_legend", "Legend"},
    {"dialog_zoomnumeric", "Zoom Numeric"},
    {"dialog_zoom", "Zoom"},
    {"dialog_center", "Center of Map"},
    {"dialog_x", "X"},
    {"dialog_y", "Y"},
    {"dialog_open", "Open"},
    {"dialog_choosefile", "Choose a File"},
    {"dialog_printpreview", "Print Preview"},
    {"dialog_projections", "Projections"},
    {"dialog_save", "Save"},
    {"dialog_filename", "Filename"},
    {"dialog_selectioninfo", "Selection Info"},
    {"dialog_tableinfo", "Tableinfo"},
    {"dialog_themes", "Themes"},
    {"dialog_selecttable", "Select a Table"},
    {"dialog_selectcolumn", "Select a Column"},
    {"dialog_distributionmethod", "Distribution Method"},
    {"dialog_numofranges", "# of Ranges"},
    {"dialog_colors", "Colors"},
    {"dialog_hi", "Hi"},
    {"dialog_low", "Low"},
    {"dialog_viewentirelayer", "View Entire Layer"},
    {"option_viewalllayers", "All Layers"},
    {"option_equalcount", "Equal Count"},
    {"option_equalranges", "Equal Ranges"},
    {"option_standarddeviation", "Stardard Deviation"},
    {"tooltip_theme", "Create Thematic Map"},
    {"tooltip_zoomin", "Zoom In"},
    {"tooltip_zoomout", "Zoom Out"},
    {"tooltip_recenter", "Recenter"},
    {"tooltip_viewentirelayer", "View Entire Layer"},
    {"tooltip_unselect", "Unselect All"},
    {"tooltip_select", "Select"},
    {"tooltip_selectioninfo", "Selection Info"},
    {"tooltip_printpreview", "Print Preview"},
    {"tooltip_open", "Open"},
    {"tooltip_zoomnumeric", "Zoom Numeric"},
    {"tooltip_legend", "Legend"},
    {"tooltip_layercontrol", "Layer Control"},
    {"tooltip_removelayer", "Remove Layer"},
    {"tooltip_labeloptions", "Label Options"},
    {"tooltip_fontoptions", "Font Options"},
    {"tooltip_displayoptions", "Display Options"},
    {"tooltip_info", "Info"},
    {"tooltip_save", "Save"},
    {"tooltip_projection", "Change Projection"},
    {"button_mapcandidate", "Map Candidate"},	
    {"dialog_geocode", "Geocode"},
    {"dialog_firm", "Firm"},
    {"dialog_street", "Street"},
    {"dialog_city", "City"},
    {"dialog_countrysubdivision", "State"},
    {"dialog_postalcode", "Postal Code"},
    {"tooltip_geocode", "Geocode"},
    {"button_newroute", "New Route"},	
    {"dialog_routing", "Routing"},
    {"dialog_startingaddress", "Starting Address"},
    {"dialog_destinationaddress", "Destination Address"},
    {"dialog_findroute", "Find Route"},
    {"dialog_startingcandidates", "Starting Candidates"},
    {"dialog_destinationcandidates", "Destination Candidates"},
    {"tooltip_routing", "Routing"}

 };

  /**
   * ListResourceBundle calls this to read the pairs. It returns the static array itself, so all
   * instances share one table and any write into it is seen by all of them.
   */
  public Object[][] getContents() {
    // Every call returns the same array object, so the keys and their order stay as declared
    // above.
    return contents;
  }

}
