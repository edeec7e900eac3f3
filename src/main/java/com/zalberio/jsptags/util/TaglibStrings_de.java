/*
 * Provides German texts for the tag library's buttons, colour names, dialogs, list options and
 * tooltips as a static table of key/value pairs. ListResourceBundle reads the table through
 * getContents the first time a key is requested and answers getString from it. Beyond returning
 * that table, the class has no behaviour of its own.
 */
package com.zalberio.jsptags.util;

import java.util.ListResourceBundle;

/**
 * German (de) bundle for base name com.zalberio.jsptags.util.TaglibStrings. getBundle also uses it
 * for regional German locales such as de_AT or de_CH when no class with that longer suffix exists.
 * Any key missing here then falls back to the base bundle.
 */
public class TaglibStrings_de extends ListResourceBundle {
  /**
   * Keep this key set in step with TaglibStrings_en. A key present there but absent here is not an
   * error; German users simply get the text of whichever parent bundle has it. Lookup is exact, so
   * under a de locale getString("color_white") returns "Weiß", but getString("color_White") finds
   * no entry in this table. The characters ä, ö, ü and ß appear directly in the strings, so the
   * source encoding used at compile time must keep them intact. Rows with the same wording, such
   * as tooltip_legend and dialog_legend both giving "Legende", are still separate keys.
   */
  static final Object[][] contents = {
    {"button_refresh", "Aktualisieren"},
    {"button_cancel", "Abbrechen"},
    {"color_other", "Andere"},
    {"color_black", "Schwarz"},
    {"color_blue", "Blau"},
    {"color_cyan", "Zyan"},
    {"color_darkgray", "Dunkelgrau"},
    {"color_lightgray", "Hellgrau"},
    {"color_gray", "Grau"},
    {"color_green", "Grün"},
    {"color_magenta", "Magenta"},
    {"color_orange", "Orange"},
    {"color_pink", "Rosa"},
    {"color_red", "Rot"},
    {"color_white", "Weiß"},
    {"color_yellow", "Gelb"},
    {"dialog_displayoptions", "Anzeigeoptionen"},
    {"dialog_zoomrange", "Anzeige im Zoombereich"},
    {"dialog_minzoom", "Min Zoom"},
    {"dialog_maxzoom", "Max Zoom"},
    {"dialog_ok", "OK"},
    {"dialog_fontoptions", "Schriftoptionen"},
    {"dialog_font", "Schriftart"},
    {"dialog_size", "Schriftgrad"},
    {"dialog_color", "Farbe"},
    {"dialog_halo", "Halo"},
    {"dialog_bold", "Fett"},
    {"dialog_italic", "Kursiv"},
    {"dialog_underline", "Unterstrichen"},
    {"dialog_infotool", "Info-Werkzeug"},
    {"dialog_labeloptions", "Beschriftungsoptionen"},
    {"dialog_labelwith", "Beschriftung mit"},
    {"dialog_duplicatetext", "Textdoppelungen zulassen"},
    {"dialog_overlappinglabels", "Textüberlappungen zulassen"},
    {"dialog_layercontrol", "Layerkontrolle"},
    {"dialog_visible", "Sichtbar"},
    {"dialog_label", "Beschriftung"},
    {"dialog_select", "Auswählen"},
    {"dialog_name", "Name"},
    {"dialog_refresh", "Aktualisieren"},
    {"dialog_legend", "Legende"},
    {"dialog_zoomnumeric", "Zoom (numerisch)"},
    {"dialog_zoom", "Zoom"},
    {"dialog_center", "Kartenmittelpunkt"},
    {"dialog_x", "X"},
    {"dialog_y", "Y"},
    {"dialog_open", "Öffnen"},
    {"dialog_choosefile", "Datei auswählen"},
    {"dialog_printpreview", "Seitenansicht"},
    {"dialog_projections", "Projektionen"},
    {"dialog_save", "Speichern"},
    {"dialog_filename", "Dateiname"},
    {"dialog_selectioninfo", "Auswahl-Info"},
    {"dialog_tableinfo", "Tabelleninfo"},
    {"dialog_themes", "Themen"},
    {"dialog_selecttable", "Tabelle auswählen"},
    {"dialog_selectcolumn", "Spalte auswählen"},
    {"dialog_distributionmethod", "Verteilungsmethode"},
    {"dialog_numofranges", "Anzahl der Bereiche"},
    {"dialog_colors", "Farben"},
    {"dialog_hi", "Hoch"},
    {"dialog_low", "Niedrig"},
    {"dialog_viewentirelayer", "Vollständigen Layer anzeigen"},
    {"option_viewalllayers", "Alle Layer"},
    {"option_equalcount", "Gleiche Anzahl"},
    {"option_equalranges", "Gleiche Bereiche"},
    {"option_standarddeviation", "Standardabweichung"},
    {"tooltip_theme", "Thematische Karte erstellen"},
    {"tooltip_zoomin", "Vergrößern"},
    {"tooltip_zoomout", "Verkleinern"},
    {"tooltip_recenter", "Zentrieren"},
    {"tooltip_viewentirelayer", "Vollständigen Layer anzeigen"},
    {"tooltip_unselect", "Auswahl aufheben"},
    {"tooltip_select", "Auswählen"},
    {"tooltip_selectioninfo", "Auswahl-Info"},
    {"tooltip_printpreview", "Seitenansicht"},
    {"tooltip_open", "Öffnen"},
    {"tooltip_zoomnumeric", "Zoom (numerisch)"},
    {"tooltip_legend", "Legende"},
    {"tooltip_layercontrol", "Layerkontrolle"},
    {"tooltip_removelayer", "Layer entfernen"},
    {"tooltip_labeloptions", "Beschriftungsoptionen"},
    {"tooltip_fontoptions", "Schriftoptionen"},
    {"tooltip_displayoptions", "Anzeigeoptionen"},
    {"tooltip_info", "Info"},
    {"tooltip_save", "Speichern"},
    {"tooltip_projection", "Projektion ändern"},
    {"button_mapcandidate", "Kartenkandidat"},
    {"dialog_geocode", "Geokodieren"},
    {"dialog_firm", "Firma"},
    {"dialog_street", "Straße"},
    {"dialog_city", "Ort"},
    {"dialog_countrysubdivision", "Bundesland"},
    {"dialog_postalcode", "PLZ"},
    {"tooltip_geocode", "Geokodieren"},
    {"button_newroute", "Neuer Weg"},
    {"dialog_routing", "Wegbestimmung"},
    {"dialog_startingaddress", "Anfangsadresse"},
    {"dialog_destinationaddress", "Zieladresse"},
    {"dialog_findroute", "Weg suchen"},
    {"dialog_startingcandidates", "Anfangskandidaten"},
    {"dialog_destinationcandidates", "Zielkandidaten"},
    {"tooltip_routing", "Wegbestimmung"}
 };

  /**
   * ListResourceBundle calls this to read the pairs. It returns the shared static array rather
   * than a copy, so changes to the rows would affect every instance.
   */
  public Object[][] getContents() {
    // Each call returns the same array object, so the table's contents and order are fixed once
    // the class has initialized.
    return contents;
  }
}
