/*
 * Provides German menu labels, dialog text and error messages for the map definition manager as a
 * ListResourceBundle. ResourceBundle.getBundle with the base name MapDefManagerStrings selects
 * this class for German locales. Any key missing here is resolved through the parent bundle. The
 * inherited lookup turns the rows from getContents into a map on the first request and serves
 * every later getString call from it, so keys must match those used by callers and by the other
 * language classes exactly.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
 * Localization messages for German
 */
public class MapDefManagerStrings_de extends ListResourceBundle {
  /**
   * Map_Definition_Manager is listed twice with different text. Because the lookup map stores rows
   * in order and a repeated key replaces the earlier entry, lookups return
   * Kartendefinitions-Manager, not Map Definition Manager. Shortcut letters follow the German
   * labels: D for Datei, K for Karte, O for Optionen, H for Hilfe. Specify_Valid_Directory ends in
   * a comma that or_leave_blank continues, and Map_definition_files_only_compatible breaks off
   * mid-sentence where MapXtreme_Java_Edition_saved continues. The pieces joined with + are
   * constant expressions, so each forms a single String at compile time.
   */
  static final Object[][] contents = {
    // SaveLoadOption Labels.
    
    {"Cant_Load",                       "Kann nicht laden"},
    
   {"Cant_load_map_def",
    "Es ist nicht möglich, die angegebene Kartendefinition zu laden."},
   
   {"Cant_Save",                       "Kann nicht speichern"},
    
   {"Unable_to_save_map_def",
    "Es ist icht möglich, die Karte in der angegebenen Kartendefinition zu speichern:"},
    
    {"Geoset_files",                    "Geoset-Dateien"},
    
   {"Cant_load_geoset",
    "Es ist nicht möglich, dass angegebene Geoset zu laden."},
    
   {"Unable_to_save_geoset",
    "Es ist nicht möglich, die Karte in der angegebenen Geoset-Datei zu speichern:"},
    
   {"Invalid_geoset",
    "Die angegebene Geoset-Datei ist ungültig."},
    
   {"try_different_file",
    "Versuchen Sie eine andere Datei anzugeben."},
    
    // Main Frame plus File, Map, Options and Help Menus.
    
    {"Map_Definition_Manager",          "Map Definition Manager"},
    {"dash",                            "-"},
    
    {"File",                            "Datei"},
    {"File_menu_shortcut_character",    "D"},
    
    {"Map",                             "Karte"},
    {"Map_menu_shortcut_character",     "K"},

    {"Options",                         "Optionen"},
    {"Options_menu_shortcut_character", "O"},
    
    {"Help",                            "Hilfe"},
    {"Help_menu_shortcut_character",    "H"},
    
    {"Unable_to_save_properties",
     "Es ist nicht möglich, die Eigenschaften zu speichern in "},
  
   {"Unable_to_locate_installation_files",
     "Die MapXtreme Java Installationsdateien wurden nicht gefunden.  "+
     "Sie müssen MapXtreme Java erneut installieren."},
    
    // About Dialog.
    
    {"About",                           "über..."},
    
    {"About_Map_Definition_Manager",    "über Map Definition Manager"},
    {"Map_Definition_Manager",          "Kartendefinitions-Manager"},
    {"OK",                              "OK"},
    {"Version",                         "Version:  "},
    {"Copyright_MapInfo",
     "Copyright (C) 2000 Example Vendor Ltd."},
      
    // Exit Option
    
    {"Exit",                            "Beenden"},
    
    {"Unsaved_Changes",                 "Ungesicherte Änderungen"},
    
    {"map_definition_contains_unsaved_changes",
     "Die aktuelle Kartendefinition enthält ungesicherte Änderungen."},
     
   {"save_it_now",
    "Möchten Sie diese jetzt speichern?"},
    
    // Layer Control Menu Option
    
    {"Layer_Control",                   "Layerkontrolle..."},
    
    // Load Geoset Menu Option
    
    {"Load_Geoset",                     "Geoset laden..."},
    {"Load_Geoset_File",                "Lade Geoset-Datei"},
    
    // Current Map Info
    
    {"Zoom",                            "Zoom: "},
    {"Center",                          "Zentrum: "},
    {"left_parand",                     "("},
    {"right_parand",                    ")"},
    
    // Map Options Option
    
    {"Map_Options",                     "Kartenoptionen"},
    {"mile",                            "Meile" },
    {"kilometer",                       "Kilometer" },
    {"inch",                            "Zoll" },
    {"foot",                            "Fuss" },
    {"yard",                            "Yard" },
    {"millimeter",                      "Millimeter" },
    {"centimeter",                      "Zentimeter" },
    {"meter",                           "Meter" },
    {"US_Survey_foot",                  "US Survey Fuss" },
    {"nautical_mile",                   "Nautische Meile" },
    {"twip",                            "Twip" },
    {"point",                           "Punkt" },
    {"pica",                            "Pica" },
    {"link",                            "Link" },
    {"chain",                           "Chain" },
    {"rod",                             "Rod" },
    {"Distance_Units",                  "Abstandseinheiten:"},
    {"Display_Coordsys",                "Anzeige-CoordSys:"},
    
    {"Cancel",                          "Abbrechen"},
    
    {"Map_Options_Action",              "Kartenoptionen..."},

    // MapDefManager Menu Option
    
    {"New_Map_Definition",              "Neue Kartendefinition"},
    {"Load_Map_Definition",             "Kartendefinition laden..."},
    
    // Preferences Option
    
    {"Preferences",                     "Voreinstellungen"},
    {"Default_Maps_Directory",          "Standard-Kartenverzeichnis:"},
    {"...",                             "..."},
    {"Select_Default_Maps_Directory",   "Auswahl Standard-Kartenverzeichnis"},
    {"Specify_Valid_Directory",
     "Geben Sie ein gültiges Verzeichnis an,"},
    {"or_leave_blank",                 "oder lassen Sie die Angabe leer."},
    {"Invalid_Directory",               "Ungültiges Verzeichnis"},
    
    {"Preferences_Action",              "Voreinstellungen..."},

    // Save Menu Option
    
    {"Save_Map_Definition_File",        "Kartendefinitionsdatei speichern"},
    
    {"Save_Geoset_File",                "Geoset-Datei speichern"},
    
    {"Warning",                         "Warnung!"},
    
    {"Do_you_wish_to_continue",
     "Möchten Sie fortfahren?"},
     
   {"Map_definition_files_only_compatible",
    "Kartendefinitionsdateien sind nur zu der Version von"},
    
   {"MapXtreme_Java_Edition_saved",
    "MapXtreme Java Edition kompatibel, mit der sie gespeichert wurden."},
    
    {"following_layers_cannot_be_saved",
     "Die folgenden Layer konnten nicht in der Geoset-Datei gespeichert "+
     "werden:"},
    
    {"Unknown_Layer_Name",              "<Unbekannter Layername>"},
    
    // Misc
    {"Save_Geoset",                     "Geoset speichern"},
    {"Save_Geoset_As",                  "Geoset speichern als..."},
    {"Save_Map_Definition",             "Kartendefinition speichern"},
    {"Save_Map_Definition_As",          "Kartendefinition speichern als..."},
    
  };

  /**
   * @return the instantiated straightforward contents object.
  */

  public Object[][] getContents() {
    // Returns the static array directly; the inherited lookup reads it once when it builds its
    // cached map.
    return contents;
  }
}
