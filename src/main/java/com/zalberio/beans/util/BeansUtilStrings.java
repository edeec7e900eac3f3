/*
 * Supplies the English text of the beans utility dialogs (connection editing, connections manager,
 * text style, label position, map definition loading and saving, coordinate system, rendition
 * column, gradients, validation and unit names) as key/value rows that getContents hands to
 * ListResourceBundle. Callers look each string up by its key, so a key renamed here must be
 * renamed in every caller and every locale's table alike, and keys differ by case ("none" and
 * "None" are separate entries). Several labels repeat under different keys because each dialog
 * asks for its own key.
 */
package com.zalberio.beans.util;

import java.util.ListResourceBundle;

/**
 * Base (English) strings for the beans utility dialogs; every locale's lookup ends here, so a key
 * that a translation lacks shows this text. Values that are joined with names placed between
 * them keep their leading and trailing spaces and quote marks (see BeansUtilStrings_da).
 */
public class BeansUtilStrings extends ListResourceBundle {

    /**
     * Each row is a {String key, String value} pair; ListResourceBundle throws
     * NullPointerException when it builds its table from a row with a null key or value, so every
     * row needs both. Values such as "Value must be between " and " and " end or start with a
     * space so a number can sit between them, e.g. "Value must be between 1 and 10". The mnemonic
     * values are single letters found in their label's text, such as "a" in "Halo"; changing a
     * label without its mnemonic can leave a letter that does not appear in the label. The unit
     * keys at the end are unit abbreviations, including "survey ft" with its space, and must match
     * letter for letter.
     */
    static final Object[][] contents = {
        //~~~ ColorDialog
        { "Select_A_Color", "Select a Color" },
        // Connection dialog
        { "general_tab_caption", "General" }, { "custom_tab_caption", "Custom" }, { "pool_tab_caption", "Pool" },
        { "new_connection_title", "New Connection" }, { "edit_connection_title", "Edit Connection" }, { "colon", ":" },
        { "no", "No " }, { "please_specify_a", "Please specify a " }, { "single_quote", "'" }, { "period", "." },
        { "name_label_caption", "Connection Name" }, { "driver_label_caption", "JDBC Driver Class" },
        { "url_label_caption", "Data Source URL" }, { "user_label_caption", "User Name" },
        { "password_label_caption", "Password" }, { "prestart_label_caption", "Prestarted Connections" },
        { "max_label_caption", "Maximum Connections" }, { "timeout_label_caption", "Idle Timeout Period (secs)" },
        { "test_button_caption", "Test Connection" }, { "xy_check_caption", "Data source uses X/Y values" },
        { "new_prop_button_caption", "New" }, { "ok_button_caption", "OK" }, { "cancel_button_caption", "Cancel" },
        { "connection_ok_title", "Connection Succeeded" }, { "connection_ok_msg", "SUCCESS:  A connection was made." },
        { "connection_failed_title", "Connection Failed" },
        { "connection_failed_msg", "FAILURE:  A connection could not be made." },
        { "failed_to_connect_msg_1", "A connection to the specified data source could not be made." },
        { "failed_to_connect_msg_2", "Do you want to save the connection anyway?" }, { "name_exists", "Name Exists" },
        { "connection_with_name_exists_1", "A connection with this name already exists." },
        { "connection_with_name_exists_2", "Please specify another name for the connection." },
        { "property_col_header", "Property" }, { "value_col_header", "Value" }, { "predefined_key", "Predefined Key" },
        { "the", "The " }, { "key_is_predefined", " key is a predefined key name." },
        { "please_choose_another_name", "Please choose another name for the key." }, { "bad_value", "Bad Values" },
        { "bad_property_value_pair", "Bad property-value pair." }, { "invalid_value", "Invalid Value" },
        { "cant_prestart_more_than_max_1", "You cannot prestart more connections" },
        { "cant_prestart_more_than_max_2", "than the maximum number you allow." },
        { "cant_prestart_more_than_max_3", "Please decrease your " }, { "cant_prestart_more_than_max_4", "or increase your " },
        { "an", "An " }, { "timeout_not_recommended_1", " of less than 60 seconds is not recommended." },
        { "timeout_not_recommended_2", "Are you sure you want to use this value?" },
        // Connections Manager
        { "connections_manager_caption", "Connections Manager" }, { "decimal_separator", "." }, { "minus_sign", "-" },
        { "back_slash", "\\" }, { "Type_Unknown", "Type Unknown" }, { "Hidden_File", "Hidden File" },
        { "left_parand", "(" }, { "comma", "," }, { "right_parand", ")" },
        { "Cant_Open", "Cannot Open" }, { "File_Exists", "File Exists" },
        { "file_already_exists", "The specified file already exists.\nDo you want to overwrite it?" },
        // Text style chooser
        { "font_label", "Font: " }, { "font_label_mnemonic", "F" }, { "text_color_label", "Text Color: " },
        { "text_color_label_mnemonic", "T" }, { "halo_color_label", "Halo Color: " }, { "halo_color_label_mnemonic", "H" },
        { "color_value", "Color:" },
        { "background", "Background" }, { "no_background_button", "None" }, { "halo_background_button", "Halo" },
        { "box_background_button", "Box" }, { "outline_background_button", "Outline" }, { "no_background_mnemonic", "n" },
        { "halo_background_mnemonic", "a" }, { "box_background_mnemonic", "b" }, { "outline_background_mnemonic", "o" },
        { "bold_label", "Bold" }, { "bold_label_mnemonic", "B" }, { "underline_label", "Underline" },
        { "underline_label_mnemonic", "U" }, { "italic_label", "Italic" }, { "italic_label_mnemonic", "I" },
        { "effects", "Effects" },
        // font sample pane
        { "Sample_Text_String", "The quick brown fox jumps over the lazy dog." }, { "sample_text_title", "Sample Text" },
        // label position panels
        { "default_text", "DEFAULT" }, { "baseline_text", "BASELINE" }, { "top_text", "TOP" }, { "bottom_text", "BOTTOM" },
        { "center_text", "CENTER" }, { "left_text", "LEFT" }, { "right_text", "RIGHT" },
        { "position_panel_caption", "Position" }, { "sample_label_text", "Sample Label" },
        { "vertical_text_caption", "Vert:" }, { "horizontal_text_caption", "Horiz:" },
        { "alignment_panel_caption", "Alignment" }, { "rotate_label_caption", "Rotate label with line" },
        { "label_along_path_caption", "Label along path" },
        { "offsets_panel_caption", "Offsets" }, { "x_text_caption", "X:" }, { "y_text_caption", "Y:" },
        { "reset_defaults", "Reset" }, { "geometry_calc_mode", "Geometry Calculation Mode" },
        { "lblpos_default", "DEFAULT" }, { "lblpos_static", "STATIC" }, { "lblpos_computed", "COMPUTE" },
        // map definition chooser
        { "load_title", "Load Map Definition" }, { "save_title", "Save Map Definition" },
        { "load_button_caption", "Load" }, { "save_button_caption", "Save" },
        { "load_button_accelerator", "L" }, { "save_button_accelerator", "S" },
        { "map_def_files_description", "Map Definition Files" },
        { "check_save_relativePath_caption", "Save with relative path" },
        { "prompt_save_connections_title", "Save Connections?" },
        { "prompt_save_connections_msg_1", "The list of database connections has changed." },
        { "prompt_save_connections_msg_2", "Do you want to save these changes now?" },
        { "no_connection_title", "No Connection" },
        { "no_connection_msg_1", "Please select a database connection from the list." },
        { "no_connection_msg_2", "You may need to create a 'New' one first." },
        { "no_table_title", "No Table" }, { "no_table_msg", "Please specify the map definition table to use." },
        { "no_name_col_title", "No Name Column" }, { "no_name_col_msg", "Please specify the name column to use." },
        { "no_mapdef_col_title", "No Map Definition Column" },
        { "no_mapdef_col_msg", "Please specify the map definition column to use." },
        { "no_sql_title", "No SQL" },
        { "no_load_sql_msg", "Please specify the SQL statement to use for loading the map definition." },
        { "no_save_sql_msg", "Please specify the SQL statement to use for saving the map definition." },
        { "no_mapdef_title", "No Map Definition" },
        { "no_mapdef_msg_1", "Please select the map definition to load from the list." },
        { "no_mapdef_msg_2", "You may need to 'Refresh' to see the list of map definitions." },
        { "no_map_name_title", "No Map Name" },
        { "no_map_name_msg", "Please specify a name for the map definition being saved." },
        { "file_tab_caption", "File" }, { "database_tab_caption", "Database" },
        { "connection_panel_caption", "Connection" }, { "connection_info_panel_caption", "Connection Information" },
        { "new_button_caption", "New..." }, { "edit_button_caption", "Edit..." }, { "delete_button_caption", "Delete" },
        { "driver_caption", "Driver:" }, { "url_caption", "URL:" }, { "user_caption", "User:" },
        { "password_caption", "Password:" }, { "table_panel_caption", "Table or Query" },
        { "mi_map_defs_radio_caption", "Use MAPINFO.MAPDEFINITIONS table" }, { "name_col_caption", "Name Column:" },
        { "map_def_col_caption", "Map Definition Column:" }, { "table_radio_caption", "Use Table:" },
        { "sql_radio_caption", "Use SQL:" }, { "map_def_panel_caption", "Map Definition" },
        { "map_name_label_caption", "Map Name:" }, { "existing_label_caption", "Existing Maps:" },
        { "refresh_button_caption", "Refresh" }, { "mapdef_exists", "File Exists" },
        { "mapdef_already_exists", "The specified file already exists.\nDo you want to overwrite it?" },
        // shown when a map definition is saved to an Oracle table without a load query
        { "Need_load_sql_title", "Specify Query?" },
        { "Need_load_sql_msg_1", "To save a map definition to a table in an Oracle database," },
        { "Need_load_sql_msg_2", "you must also specify the query that will retrieve the same map definition." },
        { "Need_load_sql_msg_3", "Do you want to specify the query now?" },
        { "Specify_load_sql_title", "Specify Query" },
        { "Specify_load_sql_msg", "Query that will retrieve the saved map definition:" },
        // table and column checks
        { "bad_table_title", "Table Does Not Exist" }, { "bad_table_msg_1", "The table '" },
        { "bad_table_msg_2", "' does not exist in the database under user '" }, { "end_msg", "'." },
        { "name_col_no_exist_title", "Name Column Does Not Exist" }, { "bad_name_col_msg", "The name column '" },
        { "col_no_exist_msg", "' does not exist in the table '" },
        { "name_col_bad_type_title", "Name Column Has Wrong Type" },
        { "name_col_bad_type_msg", "' is not of type CHAR or VARCHAR." },
        { "mapdef_col_no_exist_title", "Map Definition Column Does Not Exist" },
        { "bad_mapdef_col_msg", "The map definition column '" },
        { "mapdef_col_bad_type_title", "Map Definition Column Has Wrong Type" },
        { "mapdef_col_bad_type_msg", "' is not of type CLOB." },
        { "not_available", "Not Available" },
        // coordinate system chooser
        { "choose_coordsys", "Choose Coordinate System" }, { "categories", "Categories:" }, { "members", "Members:" },
        // rendition column chooser
        { "none", "None" }, { "set", "Click to set the rendition column" }, { "search", "from table data..." },
        { "Dont_Use", "Don't Use" },
        { "MapBasic_Format", "Style Clause Format" }, { "MapXtreme_Java_Format", "Rendition XML Format" },
        { "rendition_type_None", "None" }, { "rendition_type_MapBasic_Format", "Style Clause Format" },
        { "rendition_type_MapXtreme_Java_Format", "Rendition XML Format" }, { "rendition_type_Discover", "Discover" },
        { "Ask_Mapcatalog", "Ask MAPINFO_MAPCATALOG" }, { "Ask_MetaData", "Check in TABLE_METADATA" },
        { "Choose_Rendition_Column", "Choose Rendition Column" },
        { "rendition_type", "Rendition Type" }, { "column_label", "Rendition Column" },
        { "Rendition_Column", "Rendition Column" }, { "Need", "Need" }, { "You_must_specify_a", "You must specify a" },
        { "when", "when" }, { "or", "or" }, { "is_specified", "is specified" },
        // list transfer panel
        { "move_from_left_to_right_arrow", ">" }, { "double_move_from_left_to_right_arrow", ">>" },
        { "move_from_right_to_left_arrow", "<" }, { "double_move_from_right_to_left_arrow", "<<" },
        { "move_up_arrow", "^" }, { "move_down_arrow", "v" },
        // zoom range, colour and size ranges, column list
        { "common_display_zoom", "Display within zoom range:" }, { "common_min", "Min Zoom" }, { "common_max", "Max Zoom" },
        { "Colors", "Colors:" }, { "Sizes", "Sizes" }, { "From", "From:" }, { "to", "to:" },
        { "enter_column", "Enter column name" }, { "add", "Add" }, { "remove", "Remove" },
        { "no_layers", "No layers available" },
        // charts
        { "chart_size", "Chart Size" }, { "graduated", "Graduated" }, { "fixed", "Fixed" }, { "method", "Method:" },
        { "square_root", "Square root" }, { "constant", "Constant" }, { "logarithm_base10", "Logarithm (base 10)" },
        { "sum_of_pie", "Sum of pie values:" }, { "pie_diameter", "Pie diameter:" },
        { "sum_of_bars", "Sum of bar values:" }, { "chart_height", "Chart height:" }, { "chart_width", "Chart width:" },
        { "pixels", "pixels" },
        // gradients and colour stops
        { "linear_gradient_dialog", "Linear Gradient" }, { "radial_gradient_dialog", "Radial Gradient" },
        { "origin_point", "Start point (x0, y0):" }, { "point_x1_y1", "End point (x1, y1):" },
        { "direction", "Direction" }, { "center_and_radius", "Center and Radius" },
        { "center_x", "Center X:" }, { "center_y", "Center Y:" }, { "radius", "Radius:" },
        { "color_stops", "Color Stops" }, { "color_stop", "Color Stop" }, { "color", "Color" }, { "offset", "Offset" },
        { "offset_value", "Offset:" }, { "up_button_caption", "Up" }, { "down_button_caption", "Down" },
        { "spread_method", "Spread method:" }, { "pad", "Pad" }, { "reflect", "Reflect" }, { "repeat", "Repeat" },
        // validation
        { "validate_min_greater_max", "Minimum value cannot be greater than maximum value." },
        { "validate_invalid_formatting", "Invalid number formatting." },
        { "validate_value_out_of_range", "Value must be between " }, { "validate_range_divider", " and " },
        { "validate_value_too_small", "Value must be at least " }, { "validate_value_too_big", "Value must be at most " },
        { "validate_title", "Validation Message" }, { "validate_blank", "field cannot be blank." },
        // linear units, by their unit names
        { "mi", "mile" }, { "km", "kilometer" }, { "in", "inch" }, { "ft", "foot" }, { "yd", "yard" },
        { "mm", "millimeter" }, { "cm", "centimeter" }, { "m", "meter" }, { "survey ft", "US Survey foot" },
        { "nmi", "nautical mile" }, { "twip", "twip" }, { "pt", "point" }, { "pica", "pica" },
        { "li", "link" }, { "ch", "chain" }, { "rd", "rod" }
    };

    /**
     * ListResourceBundle calls this once, on the first lookup, and copies the rows into its own
     * lookup table, so changes made to the array after that are not seen by lookups.
     */
    public Object[][] getContents() {
        // Returns the shared array itself rather than a copy.
        return contents;
    }
}
