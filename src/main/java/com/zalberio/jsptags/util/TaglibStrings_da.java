/*
 * Provides Danish texts for the tag library's buttons, colour names, dialog labels, list options
 * and tooltips as a static table of key/value pairs. ListResourceBundle reads the table through
 * getContents when it first needs a key and serves getString from it. No code runs beyond handing
 * over that table.
 */
package com.zalberio.jsptags.util;

import java.util.ListResourceBundle;

/**
 * Danish (da) bundle for base name com.zalberio.jsptags.util.TaglibStrings, picked by getBundle
 * from the class name suffix. It carries the same keys as TaglibStrings_en. A key left out here is
 * resolved through the parent bundle, and if no bundle in the chain has it, getString throws
 * MissingResourceException.
 */
public class TaglibStrings_da extends ListResourceBundle {
  /**
   * Keys use the same prefixes as the other TaglibStrings locale classes: button_, color_,
   * dialog_, option_ and tooltip_. A key spelled even slightly differently from its
   * TaglibStrings_en counterpart counts as a separate key, and the intended key then falls back to
   * a parent bundle. Repeated wording still needs one row per key: button_refresh and
   * dialog_refresh both map to "Opdater" because lookup is by exact key. The Danish letters å, ø
   * and æ are written directly in the source, so the file must be compiled with an encoding that
   * keeps them, or getString returns garbled text.
   */
  static final Object[][] contents = {
    {"button_refresh", "Opdater"},
    {"button_cancel", "Annuller"},
    {"color_other", "Anden"},
    {"color_black", "Sort"},
    {"color_blue", "Blå"},
    {"color_cyan", "Cyan"},
    {"color_darkgray", "Mørkegrå"},
    {"color_lightgray", "Lysegrå"},
    {"color_gray", "Grå"},
    {"color_green", "Grøn"},
    {"color_magenta", "Magenta"},
    {"color_orange", "Orange"},
    {"color_pink", "Pink"},
    {"color_red", "Rød"},
    {"color_white", "Hvid"},
    {"color_yellow", "Gul"},
    {"dialog_displayoptions", "Indstillinger for visning"},
    {"dialog_zoomrange", "Vis i Zoom-interval"},
    {"dialog_minzoom", "Min. zoom"},
    {"dialog_maxzoom", "Maks. zoom"},
    {"dialog_ok", "OK"},
    {"dialog_fontoptions", "Skrifttypeindstillinger"},
    {"dialog_font", "Skrifttype"},
    {"dialog_size", "Størrelse"},
    {"dialog_color", "Farve"},
    {"dialog_halo", "Ring"},
    {"dialog_bold", "Fed"},
    {"dialog_italic", "Kursiv"},
    {"dialog_underline", "Understreget"},
    {"dialog_infotool", "Info-værktøj"},
    {"dialog_labeloptions", "Labelindstillinger"},
    {"dialog_labelwith", "Labelbredde"},
    {"dialog_duplicatetext", "Tillad tekstduplikering"},
    {"dialog_overlappinglabels", "Tillad overlappende tekst"},
    {"dialog_layercontrol", "Lagkontrol"},
    {"dialog_visible", "Synlighed"},
    {"dialog_label", "Label"},
    {"dialog_select", "Vælg"},
    {"dialog_name", "Name"},
    {"dialog_refresh", "Opdater"},
    {"dialog_legend", "Tegnforklaring"},
    {"dialog_zoomnumeric", "Zoom-værdi"},
    {"dialog_zoom", "Zoom"},
    {"dialog_center", "Kortcentrum"},
    {"dialog_x", "X"},
    {"dialog_y", "Y"},
    {"dialog_open", "Åbn"},
    {"dialog_choosefile", "Vælg en fil"},
    {"dialog_printpreview", "Vis skærmudskrift"},
    {"dialog_projections", "Projektioner"},
    {"dialog_save", "Gem"},
    {"dialog_filename", "Filnavn"},
    {"dialog_selectioninfo", "Oplysninger om udvalg"},
    {"dialog_tableinfo", "Tabeloplysninger"},
    {"dialog_themes", "Temaer"},
    {"dialog_selecttable", "Vælg en tabel"},
    {"dialog_selectcolumn", "Vælg en kolonne"},
    {"dialog_distributionmethod", "Distributionsmetode"},
    {"dialog_numofranges", "# af intervaller"},
    {"dialog_colors", "Farver"},
    {"dialog_hi", "Høj"},
    {"dialog_low", "Lav"},
    {"dialog_viewentirelayer", "Vis hele laget"},
    {"option_viewalllayers", "Alle lag"},
    {"option_equalcount", "Samme antal"},
    {"option_equalranges", "Samme intervaller"},
    {"option_standarddeviation", "Stardardafvigelse"},
    {"tooltip_theme", "Opret tematisk kort"},
    {"tooltip_zoomin", "Zoom-ind"},
    {"tooltip_zoomout", "Zoom-ud"},
    {"tooltip_recenter", "Gencentrer"},
    {"tooltip_viewentirelayer", "Vis hele laget"},
    {"tooltip_unselect", "Fjern alle markeringer"},
    {"tooltip_select", "Vælg"},
    {"tooltip_selectioninfo", "Vælg Info"},
    {"tooltip_printpreview", "Vis skærmudskrift"},
    {"tooltip_open", "Åbn"},
    {"tooltip_zoomnumeric", "Zoom-værdi"},
    {"tooltip_legend", "Tegnforklaring"},
    {"tooltip_layercontrol", "Lagkontrol"},
    {"tooltip_removelayer", "Fjern lag"},
    {"tooltip_labeloptions", "Labelindstillinger"},
    {"tooltip_fontoptions", "Skrifttypeindstillinger"},
    {"tooltip_displayoptions", "Indstillinger for visning"},
    {"tooltip_info", "Info"},
    {"tooltip_save", "Gem"},
    {"tooltip_projection", "Vælg anden projektion"},
    {"button_mapcandidate", "Kortkandidat"},
    {"dialog_geocode", "Geokod"},
    {"dialog_firm", "Firma"},
    {"dialog_street", "Gade"},
    {"dialog_city", "By"},
    {"dialog_countrysubdivision", "Stat"},
    {"dialog_postalcode", "Postnr."},
    {"tooltip_geocode", "Geokod"},
    {"button_newroute", "Ny rute"},
    {"dialog_routing", "Ruteplanlægning"},
    {"dialog_startingaddress", "Startadresse"},
    {"dialog_destinationaddress", "Destinationsadrese"},
    {"dialog_findroute", "Find rute"},
    {"dialog_startingcandidates", "Startkandidater"},
    {"dialog_destinationcandidates", "Destinationskandidater"},
    {"tooltip_routing", "Ruteplanlægning"}
 };

  /**
   * ListResourceBundle calls this to read the pairs. It returns the static array itself, so every
   * instance of this class shares one table.
   */
  public Object[][] getContents() {
    // The same array object is returned on every call, so the number of rows and their order stay
    // exactly as declared above.
    return contents;
  }
}
