/*
 * Supplies Italian display text for the map definition manager as a table of key/value pairs
 * served by ListResourceBundle. ResourceBundle.getBundle picks this class by its _it suffix when
 * an Italian locale is requested, and getContents exposes the table it reads. Lookups use the keys
 * verbatim. A key not present falls through to any parent bundle, and beyond that to
 * MissingResourceException. Some values are built from several string literals joined with +, and
 * the compiler folds each into one constant. The menu shortcut characters here are F, M, O and G.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
* This class provides Italian language support for the Map Definition Manager.
*/

public class MapDefManagerStrings_it extends ListResourceBundle
  {
  // MapDefManager properties

  static final Object[][] contents =
    {
    {   "Cant_Load", "Caricamento impossibile" },
    {   "Cant_load_map_def",
        "Impossibile caricare la definizione mappe " +
        "specificata." },

    {   "Cant_Save", "Salvataggio impossibile" },
    {   "Unable_to_save_map_def",
        "Impossibile salvare la definizione mappe " +
        "specificata:" },

    {   "Geoset_files", "File Geoset" },
    {   "Cant_load_geoset",
        "Impossibile caricare il Geoset specificato." },
    {   "Unable_to_save_geoset",
        "Impossibile salvare la mappa nel file Geoset " +
        "specificato:" },

    {   "Invalid_geoset",
        "Il file Geoset specificato non è valido." },

    {   "try_different_file",
        "È possibile specificare un altro file." },

    {   "Map_Definition_Manager", "Gestore definizione mappe" },

    {   "dash", "-" },

    {   "File", "File" },

    {   "File_menu_shortcut_character", "F" },

    {   "Map", "Map" },

    {   "Map_menu_shortcut_character", "M" },

    {   "Options", "Opzioni" },

    {   "Options_menu_shortcut_character", "O" },

    {   "Help", "Guida" },

    {   "Help_menu_shortcut_character", "G" },

    {   "Unable_to_save_properties",
        "Impossibile salvare le proprietà in " },

    {   "Unable_to_locate_installation_files",
        "Impossibile localizzare i file di installazione " +
        "di MapXtreme Java. Potrebbe essere necessario " +
        "reinstallare MapXtreme Java." },

    {   "About", "Informazioni su..." },

    {   "About_Map_Definition_Manager", "Informazioni su Gestore definizione mappe" },

    {   "Map_Definition_Manager", "Gestore definizione mappe" },

    {   "OK", "OK" },

    {   "Version", "Versione:  " },

    {   "Copyright_MapInfo", "Copyright (C) 2000 Northwind Cartography Ltd." },

    {   "Exit", "Exit" },

    {   "Unsaved_Changes", "Modifiche non salvate" },

    {   "map_definition_contains_unsaved_changes",
        "La definizione mappe corrente contiene modifiche non salvate." },

    {   "save_it_now", "Salvarla ora?" },

    {   "Layer_Control", "Controllo livello..." },

    {   "Load_Geoset", "Carica Geoset..." },

    {   "Load_Geoset_File", "Carica file Geoset" },

    {   "Zoom", "Zoom: " },

    {   "Center", "Centra: " },

    {   "left_parand", "(" },

    {   "right_parand", ")" },

    {   "Map_Options", "Opzioni mappa" },

    {   "mile", "miglio" },

    {   "kilometer", "kilometro" },

    {   "inch", "pollice" },

    {   "foot", "piede" },

    {   "yard", "iarda" },

    {   "millimeter", "millimetro" },

    {   "centimeter", "centimetro" },

    {   "meter", "metro" },

    {   "US_Survey_foot", "Piede USA" },

    {   "nautical_mile", "miglio marino" },

    {   "twip", "twip" },

    {   "point", "punto" },

    {   "pica", "pica" },

    {   "link", "link" },

    {   "chain", "catena" },

    {   "rod", "pertica" },

    {   "Distance_Units", "Unità di distanza:" },

    {   "Display_Coordsys", "Visualizza sistema di coordinate:" },

    {   "Cancel", "Annulla" },

    {   "Map_Options_Action", "Opzioni mappa..." },


    {   "New_Map_Definition", "Nuova definizione mappe" },

    {   "Load_Map_Definition", "Carica definizione mappe..." },

    {   "Preferences", "Preferenze" },

    {   "Default_Maps_Directory", "Directory mappe predefinita:" },

    {   "...", "..." },

    {   "Select_Default_Maps_Directory", "Seleziona directory mappe predefinita" },

    {   "Specify_Valid_Directory", "Specificare una directory valida," },

    {   "or_leave_blank", "o lasciare il campo vuoto." },

    {   "Invalid_Directory", "Directory non valida" },

    {   "Preferences_Action", "Preferenze..." },


    {   "Save_Map_Definition_File", "Salva file Definizione mappe" },

    {   "Save_Geoset_File", "Salva file Geoset" },

    {   "Warning", "Avvertenza!" },

    {   "Do_you_wish_to_continue", "Continuare?" },

    {   "Map_definition_files_only_compatible", "I file Definizione mappe sono compatibili solo con la versione di" },

    {   "MapXtreme_Java_Edition_saved", "MapXtreme Java Edition con cui sono stati salvati." },

    {   "following_layers_cannot_be_saved", "Impossibile salvare i seguenti livelli nel file Geoset:" },

    {   "Unknown_Layer_Name", "<Nome livello sconosciuto>" },


    {   "Save_Geoset", "Salva Geoset" },

    {   "Save_Geoset_As", "Salva Geoset con nome..." },

    {   "Save_Map_Definition", "Salva definizione mappe" },

    {   "Save_Map_Definition_As", "Salva definizione mappe con nome..." }
    };


  /**
  * Gets the names and values for the resources of this ListResourceBundle.
  * This method overrides that method in ListResourceBundle.
  */

  public Object[][] getContents()
    {
    // Returns the shared static array, not a copy. ListResourceBundle reads it once when first
    // asked for a key and copies each row into a hash table in array order, so a repeated key ends
    // up with its last value. "Map_Definition_Manager" occurs twice here with the same text,
    // "Gestore definizione mappe", so the repeat does not change what callers see. A null key or
    // value in any row would cause NullPointerException during that first load.
    // "Unable_to_save_properties" ends with "in " and "Version" with trailing spaces, so text
    // appended to them reads as one phrase.
    return contents;
    }
  }
