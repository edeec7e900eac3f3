/*
 * Provides Danish menu labels, dialog text and error messages for the map definition manager as a
 * ListResourceBundle. ResourceBundle.getBundle with the base name MapDefManagerStrings picks this
 * class for Danish locales, and a key absent here falls back to the parent bundle in the locale
 * chain. On the first key request, the inherited lookup calls getContents and builds a map from
 * its rows. Later getString calls are answered from that map, so each key that callers use must be
 * spelled the same way in every language class.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
 * Localization messages for Danish
 */
public class MapDefManagerStrings_da extends ListResourceBundle {
  static final Object[][] contents = {
    // SaveLoadOption Labels.
    
    {"Cant_Load",                       "Kan ikke indlæse"},
    
   {"Cant_load_map_def",
    "Kan ikke indlæse den angivne kortdefinition."},
   
   {"Cant_Save",                       "Kan ikke gemme"},
    
   {"Unable_to_save_map_def",
    "Kan ikke gemme kortet i den angivne kortdefinition:"},
    
    {"Geoset_files",                    "Geoset-filer"},
    
   {"Cant_load_geoset",
    "Kan ikke indlæse det angivne geoset."},
    
   {"Unable_to_save_geoset",
    "Kan ikke gemme kortet i den angivne geoset-fil:"},
    
   {"Invalid_geoset",
    "Den angivne geoset-fil er ugyldig."},
    
   {"try_different_file",
    "Du kan forsøge at angive en anden fil."},
    
    // Main Frame plus File, Map, Options and Help Menus.
    
    {"Map_Definition_Manager",          "Map Definition Manager"},
    {"dash",                            "-"},
    
    {"File",                            "Filer"},
    {"File_menu_shortcut_character",    "F"},
    
    {"Map",                             "Kort"},
    {"Map_menu_shortcut_character",     "K"},

    {"Options",                         "Indstillinger"},
    {"Options_menu_shortcut_character", "I"},
    
    {"Help",                            "Hjælp"},
    {"Help_menu_shortcut_character",    "H"},
    
    {"Unable_to_save_properties",
     "Kan ikke gemme egenskaberne i "},
  
   {"Unable_to_locate_installation_files",
     "Kan ikke finde placeringen for MapXtreme Java-installationsfiler. " +
     "Du skal muligvis geninstallere MapXtreme Java."},
    
    // About Dialog.
    
    {"About",                           "Om..."},
    
    {"About_Map_Definition_Manager",    "Om Map Definition Manager"},
    {"Map_Definition_Manager",          "Map Definition Manager"},
    {"OK",                              "OK"},
    {"Version",                         "Version:  "},
    {"Copyright_MapInfo",
     "Copyright (C) 2000 Example Vendor Ltd."},
      
    // Exit Option
    
    {"Exit",                            "Afslut"},
    
    {"Unsaved_Changes",                 "Ændringer er ikke gemt"},
    
    {"map_definition_contains_unsaved_changes",
     "Den aktuelle kortdefinition er ændret, men ikke gemt."},
     
   {"save_it_now",
    "Ønsker du at gemme den nu?"},
    
    // Layer Control Menu Option
    
    {"Layer_Control",                   "Lagkontrol..."},
    
    // Load Geoset Menu Option
    
    {"Load_Geoset",                     "Indlæs geoset..."},
    {"Load_Geoset_File",                "Indlæs geoset-fil"},
    
    // Current Map Info
    
    {"Zoom",                            "Zoom: "},
    {"Center",                          "Centrum: "},
    {"left_parand",                     "("},
    {"right_parand",                    ")"},
    
    // Map Options Option
    
    {"Map_Options",                     "Kortindstillinger"},
    {"mile",                            "miles" },
    {"kilometer",                       "kilometer" },
    {"inch",                            "tommer" },
    {"foot",                            "fod" },
    {"yard",                            "yards" },
    {"millimeter",                      "millimeter" },
    {"centimeter",                      "centimeter" },
    {"meter",                           "meter" },
    {"US_Survey_foot",                  "US Survey-fod" },
    {"nautical_mile",                   "sømil" },
    {"twip",                            "twip" },
    {"point",                           "punkter" },
    {"pica",                            "pica" },
    {"link",                            "link" },
    {"chain",                           "chain" },
    {"rod",                             "rod" },
    {"Distance_Units",                  "Afstandsenheder:"},
    {"Display_Coordsys",                "Vis CoordSys:"},
    
    {"Cancel",                          "Annuller"},
    
    {"Map_Options_Action",              "Kortindstillinger..."},

    // MapDefManager Menu Option
    
    {"New_Map_Definition",              "Ny kortdefinition"},
    {"Load_Map_Definition",             "Indlæs kortdefinition..."},
    
    // Preferences Option
    
    {"Preferences",                     "Egenskaber"},
    {"Default_Maps_Directory",          "Standardmappe til kort:"},
    {"...",                             "..."},
    {"Select_Default_Maps_Directory",   "Vælg standardmappe til kort"},
    {"Specify_Valid_Directory",
     "Angiv en gyldig mappe,"},
    {"or_leave_blank",                 "eller undlad at udfylde feltet."},
    {"Invalid_Directory",               "Ugyldig mappe"},
    
    {"Preferences_Action",              "Egenskaber..."},

    // Save Menu Option
    
    {"Save_Map_Definition_File",        "Gem kortdefinitionsfil"},
    
    {"Save_Geoset_File",                "Gem geoset-fil"},
    
    {"Warning",                         "Advarsel!"},
    
    {"Do_you_wish_to_continue",
     "Ønsker du at fortsætte?"},
     
   {"Map_definition_files_only_compatible",
    "Kortdefinitionsfiler er kun kompatible med versionen af"},
    
   {"MapXtreme_Java_Edition_saved",
    "MapXtreme Java Edition som de er gemt sammen med."},
    
    {"following_layers_cannot_be_saved",
     "Følgende lag kan ikke gemmes i geoset-filen:"},
    
    {"Unknown_Layer_Name",              "<Ukendt lagnavn>"},
    
    // Misc
    {"Save_Geoset",                     "Gem geoset"},
    {"Save_Geoset_As",                  "Gem geoset som..."},
    {"Save_Map_Definition",             "Gem kortdefinition"},
    {"Save_Map_Definition_As",          "Gem kortdefinition som..."},
    
  };

  /**
   * @return the instantiated straightforward contents object.
  */

  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every instance of this class gives
    // its lookup the same rows.
    return contents;
  }
}
