/*
 * Supplies Spanish display text for the map definition manager as a fixed table of key/value
 * pairs, which ListResourceBundle serves through getString and getObject. ResourceBundle.getBundle
 * chooses this class by its _es suffix when the requested locale's language is Spanish.
 * getContents then hands over the single static array on which every lookup rests. Keys are plain
 * identifiers matched exactly and case-sensitively, so a key absent here passes to any parent
 * bundle and ends in MissingResourceException if none holds it. Values cover menu titles,
 * one-letter menu shortcut characters (A, M, O, Y), dialog titles and messages, and distance unit
 * names.
 */
package com.zalberio.mapdefman;

import java.util.ListResourceBundle;

/**
* This class provides Spanish language support for the Map Definition Manager.
*/

public class MapDefManagerStrings_es extends ListResourceBundle
  {
  // MapDefManager properties

  static final Object[][] contents =
    {
    {   "Cant_Load", "No se puede cargar" },
    {   "Cant_load_map_def", "Imposible cargar la definición de mapa especificada." },

    {   "Cant_Save", "No se puede guardar" },
    {   "Unable_to_save_map_def",
        "Imposible guardar el mapa en la definición de mapa especificada:" },

    {   "Geoset_files", "Archivos Geoset" },
    {   "Cant_load_geoset",
        "Imposible cargar el Geoset o Definición de mapa especificado." },
    {   "Unable_to_save_geoset",
        "Imposible guardar el mapa en el archivo Definición de mapa " +
        "especificado:" },

    {   "Invalid_geoset", "El archivo Geoset no es válido." },

    {   "try_different_file",
        "Puede que desee intentar especificar un archivo diferente." },

    {   "Map_Definition_Manager", "Gestor de Definición de mapa" },


    {   "dash", "-" },

    {   "File", "Archivo" },

    {   "File_menu_shortcut_character", "A" },

    {   "Map", "Mapa" },

    {   "Map_menu_shortcut_character", "M" },

    {   "Options", "Opciones" },

    {   "Options_menu_shortcut_character", "O" },

    {   "Help", "Ayuda" },

    {   "Help_menu_shortcut_character", "Y" },


    {   "Unable_to_save_properties",
        "Imposible guardar las propiedades en " },

    {   "Unable_to_locate_installation_files",
        "Imposible ubicar los archivos de instalación de MapXtreme Java. " +
        "Puede que deba volver a instalar MapXtreme Java." },

    {   "About", "Acerca de..." },

    {   "About_Map_Definition_Manager", "Acerca del Gestor de Definición de mapa" },

    {   "Map_Definition_Manager", "Gestor de definición de mapa" },

    {   "OK", "OK" },

    {   "Version", "Versión:  " },

    {   "Copyright_MapInfo", "Copyright (C) 2000 Northwind Cartography Ltd." },


    {   "Exit", "Salir" },

    {   "Unsaved_Changes", "Cambios no guardados" },

    {   "map_definition_contains_unsaved_changes",
        "El archivo Definición de mapa actual contiene cambios sin guardar." },

    {   "save_it_now", "¿Desea guardarlos ahora?" },


    {   "Layer_Control", "Control de capas..." },

    {   "Load_Geoset", "Cargar Geoset..." },

    {   "Load_Geoset_File", "Cargar archivo Geoset" },

    {   "Zoom", "Zoom: " },

    {   "Center", "Centro: " },

    {   "left_parand", "(" },

    {   "right_parand", ")" },

    {   "Map_Options", "Opciones de mapa" },

    {   "mile", "milla" },

    {   "kilometer", "kilómetro" },

    {   "inch", "pulgada" },

    {   "foot", "pie" },

    {   "yard", "yarda" },

    {   "millimeter", "milímetro" },

    {   "centimeter", "centímetro" },

    {   "meter", "metro" },

    {   "US_Survey_foot", "pie topográfico (EEUU)" },

    {   "nautical_mile", "milla náutica" },

    {   "twip", "twip" },

    {   "point", "punto" },

    {   "pica", "pica" },

    {   "link", "enlace" },

    {   "chain", "cadena" },

    {   "rod", "varilla" },

    {   "Distance_Units", "Unidades de distancia:" },

    {   "Display_Coordsys", "Visualizar sistema de coordenadas:" },

    {   "Cancel", "Cancelar" },

    {   "Map_Options_Action", "Opciones de mapa..." },


    {   "New_Map_Definition", "Nueva Definición de mapa" },

    {   "Load_Map_Definition", "Cargar Definición de mapa..." },

    {   "Preferences", "Preferencias" },

    {   "Default_Maps_Directory", "Directorio de mapas predeterminado:" },

    {   "...", "..." },

    {   "Select_Default_Maps_Directory", "Seleccionar el directorio de mapas predeterminado" },

    {   "Specify_Valid_Directory", "Especifique un directorio válido," },

    {   "or_leave_blank", "o simplemente déjelo en blanco." },

    {   "Invalid_Directory", "Directorio no válido" },

    {   "Preferences_Action", "Preferencias..." },


    {   "Save_Map_Definition_File", "Guardar archivo Definición de mapa" },

    {   "Save_Geoset_File", "Guardar archivo Geoset" },

    {   "Warning", "¡Advertencia!" },

    {   "Do_you_wish_to_continue", "¿Desea continuar?" },

    {   "Map_definition_files_only_compatible", "Los archivos Definición de mapa sólo son compatibles con la versión de " },

    {   "MapXtreme_Java_Edition_saved", "MapXtreme Java Edition con la que fueron guardados." },

    {   "following_layers_cannot_be_saved",
        "Las capas siguientes no se pueden guardar en el archivo Geoset:" },

    {   "Unknown_Layer_Name", "<Nombre de capa desconocido>" },


    {   "Save_Geoset", "Guardar Geoset" },

    {   "Save_Geoset_As", "Guardar Geoset como..." },

    {   "Save_Map_Definition", "Guardar Definición de mapa" },

    {   "Save_Map_Definition_As", "Guardar Definición de mapa como..." }
    };


  /**
  * Gets the names and values for the resources of this ListResourceBundle.
  * This method overrides that method in ListResourceBundle.
  */

  public Object[][] getContents()
    {
    // Returns the static array itself, not a copy. On the first lookup, ListResourceBundle reads
    // it once and puts each pair, in array order, into its own hash table, so a repeated key keeps
    // its last value. "Map_Definition_Manager" appears twice, so lookups yield "Gestor de
    // definición de mapa" rather than the earlier capitalized "Gestor de Definición de mapa". A
    // null key or value in any row would make that first lookup throw NullPointerException. Values
    // such as "Version", "Zoom" and "Center" end in a space, so text appended to them is already
    // set apart.
    return contents;
    }
  }
