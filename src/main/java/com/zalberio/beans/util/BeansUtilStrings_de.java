/*
 * Supplies German text for string keys: captions, keyboard mnemonics, dialog titles and messages
 * for color, connection, text-style, map-definition and rendition-column dialogs, plus names of
 * distance units. One static table holds all key/value pairs. getContents hands that table to
 * ListResourceBundle, which reads it on the first key lookup and answers getString, getObject and
 * getKeys from its own map after that. Every value in the table is a String, so getString can be
 * used for any of these keys without a ClassCastException.
 */
package com.zalberio.beans.util;

import java.util.ListResourceBundle;

/**
 * German ("de") resource bundle. ResourceBundle.getBundle picks this class for German locales by
 * appending "_de" to the base name com.zalberio.beans.util.BeansUtilStrings, so the class name and
 * package must stay as they are. A key missing here is looked up in the parent bundle of the
 * lookup chain. If no bundle has the key, getString throws MissingResourceException instead of
 * returning null.
 */
public class BeansUtilStrings_de extends ListResourceBundle
{

  /**
   * Each row is a two-element {key, value} pair, and ListResourceBundle throws
   * NullPointerException when it loads a row whose key or value is null. Keys must match exactly,
   * including case and spaces, so "survey ft" has to be requested with its space. Several values
   * are fragments that begin or end with a space or a quote, such as "Die Tabelle '" and "'
   * existiert nicht in der Tabelle '". Keep that punctuation when editing them. Each single-letter
   * mnemonic value appears, ignoring case, in its matching label, for example "S" in "Schrift: ".
   */
  static final Object[][] contents =
  {
       // Color Chooser labels
      {"Select_A_Color", "Farbe auswählen"}, {"general_tab_caption", "Allgemein"}, {"custom_tab_caption", "Benutzerdefiniert"},
      {"pool_tab_caption", "Pool"}, {"new_connection_title", "Neue Verbindung"},
      // Connection Manager labels
      {"edit_connection_title", "Verbindung bearbeiten"}, {"colon", ":"},
      {"no", "Kein/e "}, {"please_specify_a", "Bitte spezifieren Sie eine/n "},
      {"single_quote", "'"}, {"period", "."}, {"name_label_caption", "Verbindungsname"},
      {"driver_label_caption", "JDBC-Treiberklasse"}, {"url_label_caption", "Datenquellen-URL"}, {"user_label_caption", "Benutzername"},
      {"password_label_caption", "Passwort"}, {"prestart_label_caption", "Vorbereitete Verbindungen"}, {"max_label_caption", "Maximale Verbindungen"},
      {"timeout_label_caption", "Idle Timeout Periode (Sek)"}, {"test_button_caption", "Verbindung testen"},
      {"xy_check_caption", "Datenquelle verwendet X/Y-Werte"}, {"new_prop_button_caption", "Neu"},
      {"ok_button_caption", "OK"}, {"cancel_button_caption", "Abbrechen"},

      {"connection_ok_title", "Verbindung erfolgreich"}, {"connection_ok_msg", "ERFOLGREICH:  Eine Verbindung wurde hergestellt."},
      {"connection_failed_title", "Verbindung fehlgeschlagen"}, {"connection_failed_msg", "FEHLER:  Eine Verbindung konnte nicht aufgebaut werden."},
      {"failed_to_connect_msg_1", "Eine verbindung zu der angegebenen Datenquelle konnte nicht hergestellt werden."},
      {"failed_to_connect_msg_2", "Möchten Sie die Verbindung trotzdem speichern?"}, {"name_exists", "Name Exists"},
      {"connection_with_name_exists_1", "Eine Verbindung mit diesem Namen existiert bereits."},
      {"connection_with_name_exists_2", "Bitte geben Sie einen anderen Namen für die Verbindung an."},

      {"property_col_header", "Eigenschaft"}, {"value_col_header", "Wert"}, {"predefined_key", "Vordefinierter Schlüssel"},
      {"the", "Der "}, {"key_is_predefined", " Schlüssel ist ein vordefinierter Schlüsselname."},
      {"please_choose_another_name", "Bitte wählen Sie einen anderen Namen für den Schlüssel aus."}, {"bad_value", "Unzulässige Werte"},
      {"bad_property_value_pair", "Unzulässiges Eigenschaft-Wert-Paar."}, {"invalid_value", "Ungültiger Wert"},
      {"cant_prestart_more_than_max_1", "Sie können nicht mehr Verbindungen vorbereiten"},
      {"cant_prestart_more_than_max_2", "als die maximale Zahl, die Sie zugelassen haben."}, {"cant_prestart_more_than_max_3", "Bitte verringern Sie Ihre "},
      {"cant_prestart_more_than_max_4", "oder erhöhen Sie Ihre "}, {"an", "Eine "}, {"timeout_not_recommended_1", " von weniger als 60 Sekunden wird nicht empfohlen."},
      {"timeout_not_recommended_2", "Sind Sie sicher, dass Sie diesen Wert verwenden möchten?"},

      // Connections Manager Constants
      {"connections_manager_caption", "Verbindungs-Manager"}, {"decimal_separator", "."}, {"minus_sign", "-"},
      {"back_slash", "\\"}, {"Type_Unknown", "Typ unbekannt"}, {"Hidden_File", "Verborgene Datei"}, {"left_parand", "("},
      {"comma", ","}, {"right_parand", ")"},
      {"Cant_Open", "Kann nicht geöffnet werden"}, {"File_Exists", "Datei existiert"},
      {"file_already_exists", "Die angegebene Datei existiert bereits.\nMöchten Sie die Datei überschreiben?"},
      // Text Style Chooser labels
      {"font_label", "Schrift: "}, {"font_label_mnemonic", "S"}, {"text_color_label", "Textfarbe: "},
      {"text_color_label_mnemonic", "T"}, {"halo_color_label", "Halofarbe: "}, {"halo_color_label_mnemonic", "H"},
      {"background", "Hintegrund"}, {"no_background_button", "Kein"}, {"halo_background_button", "Halo"},
      {"box_background_button", "Kasten"}, {"outline_background_button", "Umriss"}, {"no_background_mnemonic", "n"},
      {"halo_background_mnemonic", "a"}, {"box_background_mnemonic", "k"}, {"outline_background_mnemonic", "u"}, {"bold_label", "Fett"},
      {"bold_label_mnemonic", "F"}, {"underline_label", "Understrichen"}, {"underline_label_mnemonic", "U"},
      {"italic_label", "Kursiv"}, {"italic_label_mnemonic", "K"}, {"effects", "Effekte"},

      {"Sample_Text_String", "The quick brown fox jumps over the lazy dog."}, {"sample_text_title", "Beispieltext"},
      {"default_text", "STANDARD"},{"baseline_text", "BASISLINIE"},{"top_text", "OBEN"},{"bottom_text", "UNTEN"},{"center_text", "MITTE"},{"left_text", "LINKS"},{"right_text", "RECHTS"},
      {"position_panel_caption", "Position"},{"sample_label_text", "MapXtreme Java"},{"vertical_text_caption", "Vert:"},
      {"horizontal_text_caption", "Horiz:"},{"alignment_panel_caption", "Ausrichtung"},{"rotate_label_caption", "Beschriftung mit Linie drehen"},
      {"offsets_panel_caption", "Offsets"},{"x_text_caption", "X:"},{"y_text_caption", "Y:"},{"reset_defaults", "Zurücks."},{"geometry_calc_mode", "Geometrieberechnungsmodus"},
      {"lblpos_default", "STANDARD"},{"lblpos_static", "STATIC"},{"lblpos_computed", "BERECHNEN"},

      // Map Definitions Chooser labels
      {"load_title", "Kartendefinition laden"}, {"save_title", "Kartendefinition speichern"},
      {"load_button_caption", "Laden"}, {"save_button_caption", "Speichern"}, {"load_button_accelerator", "L"},
      {"save_button_accelerator", "S"}, {"map_def_files_description", "Kartendefinitionsdateien"},
      {"prompt_save_connections_title", "Verbindungen speichern?"}, {"prompt_save_connections_msg_1", "Die Liste der Datenbankverbindungen wurde geändert."},
      {"prompt_save_connections_msg_2", "Möchten Sie diese änderungen jetzt speichern?"}, {"no_connection_title", "Keine Verbindung"},
      {"no_connection_msg_1", "Bitte wählen Sie eine Datenbankverbindung aus der Liste."}, {"no_connection_msg_2", "Sie müssen möglicherweise zuerste eine Neue anlegen."},
      {"no_table_title", "Keine Tabelle"}, {"no_table_msg", "Bitte geben Sie eine Kartendefinitionstabelle an."},
      {"no_name_col_title", "Keine Namensspalte"}, {"no_name_col_msg", "Bitte geben Sie eine Namensspalte an."},
      {"no_mapdef_col_title", "Keine Kartendef.-Spalte"}, {"no_mapdef_col_msg", "Bitte geben Sie eine Spalte für die Kartendefinition an."},
      {"no_sql_title", "Kein SQL-Abfrage"}, {"no_load_sql_msg", "Bitte geben Sie die SQL-Abfrage für das laden der Kartendefinition an."},
      {"no_save_sql_msg", "Bitte geben SIe die SQL-Abfrage für das Speichern der Kartendefinition an."},
      {"no_mapdef_title", "Keine Kartendefinition"}, {"no_mapdef_msg_1", "Bitte wählen Sie die zu ladende Kartendefinition aus der Liste."},
      {"no_mapdef_msg_2", "Sie müssen möglicherweise auf 'Aktualisieren' klicken, um die Liste der Kartendefinitionen zu sehen."},
      {"no_map_name_title", "Kein Kartenname"},{"no_map_name_msg", "Bitte geben Sie einen Namen für die gespeicherte Kartendefinition an."},
      {"file_tab_caption", "Datei"},{"database_tab_caption", "Datenbank"},{"connection_panel_caption", "Verbindung"},
      {"connection_info_panel_caption", "Verbindungsinformation"},{"new_button_caption", "Neu..."},{"edit_button_caption", "Bearbeiten..."},
      {"delete_button_caption", "Löschen"},{"driver_caption", "Treiber:"},{"url_caption", "URL:"},{"user_caption", "Benutzer:"},
      {"password_caption", "Passwort:"},{"table_panel_caption", "Tabelle oder Abfrage"},
      {"mi_map_defs_radio_caption", "MAPINFO.MAPDEFINITIONS-Tabelle verwenden"},{"name_col_caption", "Namensspalte:"},
      {"map_def_col_caption", "Kartendef.-Spalte:"},{"table_radio_caption", "Verwende Tabelle:"},{"sql_radio_caption", "Verwende SQL:"},
      {"map_def_panel_caption", "Kartendefinition"},{"map_name_label_caption", "Kartenname:"},{"existing_label_caption", "Existierende Karten:"},
      {"refresh_button_caption", "Aktualisieren"},{"map_def_files_description", "Kartendefinitions-Dateien"},{"mapdef_exists", "Datei existiert"},
      {"mapdef_already_exists", "Die angegebene Datei ist bereits vorhanden.\nÜberschreiben?"},{"Need_load_sql_title", "Abfrage festlegen?"},
      {"Need_load_sql_msg_1", "Zur Speicherung einer Kartendefinition in einer Oracle-Datenbank"},
      {"Need_load_sql_msg_2", "müssen Sie auch die Abfrage festlegen, die die Kartendefinition ermittelt."},
      {"Need_load_sql_msg_3", "Möchten Sie diese Abfrage jetzt festlegen?"},{"Specify_load_sql_title", "Abfrage festlegen"},
      {"Specify_load_sql_msg", "Abfrage zur Ermittlung der Kartendefinition:"},{"bad_table_title", "Tabelle existiert nicht"},
      {"bad_table_msg_1", "Die Tabelle '"},{"bad_table_msg_2", "' existiert in der Datenbank nicht unter dem Benutzer '"},{"end_msg", "'."},
      {"name_col_no_exist_title", "Namensspalte existiert nicht"},{"bad_name_col_msg", "Die Namensspalte '"},
      {"col_no_exist_msg", "' existiert nicht in der Tabelle '"},{"name_col_bad_type_title", "Namensspalte vom falschen Typ"},
      {"name_col_bad_type_msg", "' ist nicht vom Typ CHAR oder VARCHAR."},{"mapdef_col_no_exist_title", "Kartendef.-Spalte existiert nicht"},
      {"bad_mapdef_col_msg", "Die Kartendef.-Spalte '"},{"mapdef_col_bad_type_title", "Kartendef.-Spalte vom falschen Typ"},
      {"mapdef_col_bad_type_msg", "' ist nicht vom Tyo CLOB."}, { "not_available", "Nicht verfügbar" },
      {"choose_coordsys", "Koordinatensystem auswählen"},{"categories", "Kategorien:"},{"members", "Mitglieder:"},{"none", "Kein"},
      {"set", "Klicken Sie hier zum Festlegen der Rendition-Spalte"},{"search", "aus Tabellendaten..."},{"not_available", "Nicht verfügbar"},
      {"Dont_Use", "Nicht verwenden"},{"MapBasic_Format", "MapInfo MapBasic-Format"},{"MapXtreme_Java_Format", "MapXtreme Java-Format"},
      {"Ask_Mapcatalog", "MAPINFO_MAPCATALOG fragen"},{"Ask_MetaData", "In TABLE_METADATA prüfen"},{"Choose_Rendition_Column", "Rendition-Spalte auswählen"},
      {"rendition_type", "Rendition-Typ"},{"column_label", "Rendition-Spalte"},{"Rendition_Column", "Rendition-Spalte"},{"Need", "Bedarf"},
      {"You_must_specify_a", "Angabe von"},{"when", "wenn"},{"or", "oder"},{"is_specified", "ist spezifiert"},{"move_from_left_to_right_arrow", ">"},
      {"double_move_from_left_to_right_arrow", ">>"},{"move_from_right_to_left_arrow", "<"},{"double_move_from_right_to_left_arrow", "<<"},
      {"move_up_arrow", "^"},{"move_down_arrow", "v"},{"common_display_zoom", "Mit Zoombereich anzeigen:"},{"common_min", "Min Zoom"},{"common_max", "Max Zoom"},
      {"Colors", "Farben:"},{"From", "Von:"},{"to", "bis:"},{"enter_column", "Spaltennamen eingeben"},
      {"add", "Hinzufügen"},{"remove", "Entfernen"},
      {"validate_min_greater_max", "Minimaler Wert darf nicht größer als der maximale Wert sein."},
      {"validate_invalid_formatting", "Ungültiges Zahlenformat."},{"validate_title", "Prüfmeldung"}, {"validate_blank", "Feld darf nicht leer sein."},
 // Distance Units
   {"mi", "Meile"},{"km", "Kilometer"},{"in", "Zoll"},{"ft", "Fuß"},{"yd", "Yard"},{"mm", "Millimeter"},{"cm", "Zentimeter"},{"m", "Meter"},
  {"survey ft", "US Survey Fuß"},{"nmi", "Nautische Meile"},{"twip", "Twip"},{"pt", "Punkt"},{"pica", "Pica"},{"li", "Link"},{"ch", "Chain"},
   {"rd", "Rod"}
  };

  /**
   * ListResourceBundle supplies handleGetObject and getKeys itself and builds both from the rows
   * returned here. Adding a row to the table is therefore enough to make its key visible through
   * getString and getKeys, with no further override needed in this class.
   */
  public Object[][] getContents()
  {
    // The shared static array itself is returned on every call. ListResourceBundle copies it into
    // a HashMap once, on the first lookup, so a later row with a key already seen replaces the
    // earlier value. "map_def_files_description" appears twice and resolves to
    // "Kartendefinitions-Dateien", while both "not_available" rows carry the same text. Changes to
    // the array's elements after that first lookup do not reach the map that has already been
    // built.
    return contents;
  }
}
