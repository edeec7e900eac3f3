/*
 * Supplies French display text for the map definition manager as key/value pairs, looked up
 * through the ListResourceBundle machinery. ResourceBundle.getBundle loads this class by its _fr
 * suffix for a French locale, and getContents gives that machinery the one static table. Keys must
 * match the caller's strings exactly. A key missing here is sought in any parent bundle, and if
 * none has it the lookup throws MissingResourceException. The menu shortcut characters here are F,
 * C, O and I, each a one-letter string that follows the French menu titles rather than the English
 * ones.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
* This class provides French language support for the Map Definition Manager.
*/

public class MapDefManagerStrings_fr extends ListResourceBundle
  {
  // MapDefManager properties

  static final Object[][] contents =
    {
    {   "Cant_Load", "Impossible d'ouvrir" },
    {   "Cant_load_map_def", "Impossible d'ouvrir le Map Definition." },

    {   "Cant_Save", "Impossible d'enregistrer" },
    {   "Unable_to_save_map_def",
        "Impossible d'enregistrer le Map Definition :" },

    {   "Geoset_files", "Fichiers Geoset" },
    {   "Cant_load_geoset", "Impossible d'ouvrir le Geoset." },
    {   "Unable_to_save_geoset",
        "Impossible d'enregistrer la carte dans le Geoset :" },

    {   "Invalid_geoset", "Le fichier Geoset est non valide." },

    {   "try_different_file",
        "Vous devriez indiquer un autre fichier." },


    {   "Map_Definition_Manager", "Map Definition Manager" },

    {   "dash", "-" },

    {   "File", "Fichier" },

    {   "File_menu_shortcut_character", "F" },

    {   "Map", "Carte" },

    {   "Map_menu_shortcut_character", "C" },

    {   "Options", "Options" },

    {   "Options_menu_shortcut_character", "O" },

    {   "Help", "Aide" },

    {   "Help_menu_shortcut_character", "I" },


    {   "Unable_to_save_properties", "Impossible d'enregistrer les propriétés dans " },

    {   "Unable_to_locate_installation_files",
        "Impossible de retrouver les fichiers d'installations de MapXtreme Java. " +
        "Vous pourriez avoir à réinstaller MapXtreme Java." },


    {   "About", "A propos..." },

    {   "About_Map_Definition_Manager", "A propos de Map Definition Manager" },

    {   "Map_Definition_Manager", "Gestionnaire de définition de cartes" },

    {   "OK", "OK" },

    {   "Version", "Version :  " },

    {   "Copyright_MapInfo", "Copyright (C) 2000 Northwind Cartography Ltd." },


    {   "Exit", "Quitter" },

    {   "Unsaved_Changes", "Modification non enregistrées" },

    {   "map_definition_contains_unsaved_changes",
        "Le Map Definition contient des modifications qui n'ont pas été enregistrées." },

    {   "save_it_now", "Voulez-vous les enregistrer maintenant ?" },


    {   "Layer_Control", "Contrôle des couches..." },

    {   "Load_Geoset", "Ouvrir Geoset..." },

    {   "Load_Geoset_File", "Ouvrir fichier Geoset" },

    {   "Zoom", "Zoom : " },

    {   "Center", "Centre : " },

    {   "left_parand", "(" },

    {   "right_parand", ")" },

    {   "Map_Options", "Options" },

    {   "mile", "miles" },

    {   "kilometer", "kilomètres" },

    {   "inch", "pouces" },

    {   "foot", "pieds" },

    {   "yard", "yards" },

    {   "millimeter", "millimètres" },

    {   "centimeter", "centimètres" },

    {   "meter", "mètres" },

    {   "US_Survey_foot", "pieds US Survey" },

    {   "nautical_mile", "miles nautique" },

    {   "twip", "twips" },

    {   "point", "points" },

    {   "pica", "picas" },

    {   "link", "links" },

    {   "chain", "chains" },

    {   "rod", "rods" },

    {   "Distance_Units", "Distance :" },

    {   "Display_Coordsys", "Projection pour l'affichage :" },

    {   "Cancel", "Annuler" },

    {   "Map_Options_Action", "Options..." },


    {   "New_Map_Definition", "Nouveau Map Definition" },

    {   "Load_Map_Definition", "Ouvrir Map Definition..." },

    {   "Preferences", "Préférences" },

    {   "Default_Maps_Directory", "Répertoires des tables :" },

    {   "...", "..." },

    {   "Select_Default_Maps_Directory", "Sélectionnez le répertoire des cartes par défaut" },

    {   "Specify_Valid_Directory", "Indiquez un répertoire valide," },

    {   "or_leave_blank", "où laissez le vide." },

    {   "Invalid_Directory", "Répertoire non valide" },

    {   "Preferences_Action", "Préférences..." },


    {   "Save_Map_Definition_File", "Enregistrer fichier MDF" },

    {   "Save_Geoset_File", "Enregistrer fichier Geoset" },

    {   "Warning", "Attention !" },

    {   "Do_you_wish_to_continue", "Souhaitez-vous continuer ?" },

    {   "Map_definition_files_only_compatible", "Les fichiers MDF ne sont compatibles qu'avec la version de" },

    {   "MapXtreme_Java_Edition_saved", "MapXtreme Java Edition qui les a généré." },

    {   "following_layers_cannot_be_saved",
        "Les couches suivantes ne peuvent être sauvegardées dans le fichier Geoset :" },

    {   "Unknown_Layer_Name", "<Nom de couche inconnu>" },


    {   "Save_Geoset", "Enregistrer Geoset" },

    {   "Save_Geoset_As", "Enregistrer Geoset sous..." },

    {   "Save_Map_Definition", "Enregistrer Map Definition" },

    {   "Save_Map_Definition_As", "Enregistrer Map Definition sous..." }
    };


  /**
  * Gets the names and values for the resources of this ListResourceBundle.
  * This method overrides that method in ListResourceBundle.
  */

  public Object[][] getContents()
    {
    // Hands back the static array directly. ListResourceBundle builds its hash table from it on
    // first access, one put per row in array order, so a later duplicate key replaces an earlier
    // one. "Map_Definition_Manager" is listed twice, and "Gestionnaire de définition de cartes" is
    // the value actually returned, not "Map Definition Manager". Every row must hold a non-null
    // key and value, or building that table throws NullPointerException. Labels such as "Zoom : ",
    // "Centre : " and "Version :  " carry a space before the colon and trailing spaces, so text
    // appended to them needs no extra separator.
    return contents;
    }
  }
