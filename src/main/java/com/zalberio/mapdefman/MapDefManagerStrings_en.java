/*
 * Provides English menu labels, dialog text and error messages for the map definition manager as a
 * ListResourceBundle. ResourceBundle.getBundle with the base name MapDefManagerStrings resolves
 * English locales to this class, and it also becomes the parent of MapDefManagerStrings_en_US, so
 * a key absent in that class is answered here. On the first key request, the inherited lookup
 * builds a map from the rows that getContents returns. Keys are matched exactly, including case.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
 * Localization messages for English
 */
public class MapDefManagerStrings_en extends ListResourceBundle {
   /**
    * Every key and value must be non-null, and values must be Strings because getString casts
    * them. Map_Definition_Manager occurs twice with identical text; the later row replaces the
    * earlier one in the lookup map, so the result is unchanged. Each shortcut letter is the first
    * letter of its label: F for File, M for Map, O for Options, H for Help. Some messages are
    * halves of one sentence, such as Specify_Valid_Directory ending in a comma followed by
    * or_leave_blank. Unable_to_save_properties and Version end in spaces so appended text stays
    * separated.
    */
   static final Object[][] contents = {
    
    // Localizable Messages.
    {"Cant_Load",                       "Can't Load"},
  
   {"Cant_load_map_def",
    "Unable to load the specified map definition."},
   
   {"Cant_Save",                       "Can't Save"},
  
   {"Unable_to_save_map_def",
    "Unable to save the map to the specified map definition:"},
    
    {"Geoset_files",                    "Geoset files"},
    
   {"Cant_load_geoset",
    "Unable to load the specified geoset."},
    
   {"Unable_to_save_geoset",
    "Unable to save the map to the specified geoset file:"},
    
   {"Invalid_geoset",
    "The specified geoset file is invalid."},
    
   {"try_different_file",
    "You may wish to try specifying a different file."},
    
    {"Map_Definition_Manager",          "Map Definition Manager"},
    {"dash",                            "-"},
    
// Main Frame plus File, Map, Options and Help Menus.
    
    {"File",                            "File"},
    {"File_menu_shortcut_character",    "F"},
    
    {"Map",                             "Map"},
    {"Map_menu_shortcut_character",     "M"},

    {"Options",                         "Options"},
    {"Options_menu_shortcut_character", "O"},
    
    {"Help",                            "Help"},
    {"Help_menu_shortcut_character",    "H"},
  
   {"Unable_to_save_properties",
     "Unable to save properties to "},
   
   {"Unable_to_locate_installation_files",
     "Unable to locate the MapXtreme Java installation files.  "+
     "You may need to re-install MapXtreme Java."},
    
// About Dialog.

    {"About",                           "About..."},
    {"About_Map_Definition_Manager",    "About Map Definition Manager"},
    {"Map_Definition_Manager",          "Map Definition Manager"},
    {"OK",                              "OK"},
    {"Version",                         "Version:  "},
    {"Copyright_MapInfo",
     "Copyright (C) 2000 Example Vendor Ltd."},
      
// Exit Option

    {"Exit",                            "Exit"},

   {"Unsaved_Changes",                  "Unsaved Changes"},
    
   {"map_definition_contains_unsaved_changes",
    "The current map definition contains unsaved changes."},
    
   {"save_it_now",
    "Do you want to save it now?"},
  
    // Layer Control Menu Option
    
    {"Layer_Control",                   "Layer Control..."},


// Load Geoset Menu Option

    {"Load_Geoset",                     "Load Geoset..."},
    {"Load_Geoset_File",                "Load Geoset File"},
    
// Current Map Info
    
    {"Zoom",                            "Zoom: "},
    {"Center",                          "Center: "},
    {"left_parand",                     "("},
    {"right_parand",                    ")"},

// Map Options Option
    
    {"Map_Options",                     "Map Options"},
    {"mile",                            "mile" },
    {"kilometer",                       "kilometer" },
    {"inch",                            "inch" },
    {"foot",                            "foot" },
    {"yard",                            "yard" },
    {"millimeter",                      "millimeter" },
    {"centimeter",                      "centimeter" },
    {"meter",                           "meter" },
    {"US_Survey_foot",                  "US Survey foot" },
    {"nautical_mile",                   "nautical mile" },
    {"twip",                            "twip" },
    {"point",                           "point" },
    {"pica",                            "pica" },
    {"link",                            "link" },
    {"chain",                           "chain" },
    {"rod",                             "rod" },
    {"Distance_Units",                  "Distance Units:"},
    {"Display_Coordsys",                "Display CoordSys:"},
    
    {"Cancel",                          "Cancel"},
    
    {"Map_Options_Action",              "Map Options..."},

// MapDefManager Menu Option
    
    {"New_Map_Definition",              "New Map Definition"},
    {"Load_Map_Definition",             "Load Map Definition..."},
    
// Preferences Option
    
    {"Preferences",                     "Preferences"},
    {"Default_Maps_Directory",          "Default Maps Directory:"},
    {"...",                             "..."},
    {"Select_Default_Maps_Directory",   "Select Default Maps Directory"},
    {"Specify_Valid_Directory",
     "Please specify a valid directory,"},
    {"or_leave_blank",                 "or just leave it blank."},
    {"Invalid_Directory",               "Invalid Directory"},
    
    {"Preferences_Action",              "Preferences..."},

// Save Menu Option
    
    {"Save_Map_Definition_File",        "Save Map Definition File"},
    {"Save_Geoset_File",                "Save Geoset File"},
    
    {"Warning",                         "Warning!"},
    {"Do_you_wish_to_continue",
     "Do you wish to continue?"},
     
   {"Map_definition_files_only_compatible",
    "Map definition files are only compatible with the version of"},
    
   {"MapXtreme_Java_Edition_saved",
    "MapXtreme Java Edition with which they are saved."},
    
    {"following_layers_cannot_be_saved",
     "The following layers cannot be saved to the geoset file:"},
    
    {"Unknown_Layer_Name",              "<Unknown Layer Name>"},
    
// Misc
    
    {"Save_Geoset",                     "Save Geoset"},
    {"Save_Geoset_As",                  "Save Geoset As..."},
    {"Save_Map_Definition",             "Save Map Definition"},
    {"Save_Map_Definition_As",          "Save Map Definition As..."},
    
  };

// Method to retrieve the straightforward contents object.

  public Object[][] getContents() {
    // Returns the static array itself, which the inherited lookup reads once to fill its cached
    // map.
    return contents;
  }
}
