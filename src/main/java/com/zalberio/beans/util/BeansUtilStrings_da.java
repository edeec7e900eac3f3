/*
 * Supplies Danish user-interface text as a list resource bundle: a static table pairs string keys
 * with translated captions, messages, mnemonics and unit names, and getContents hands that table
 * to ListResourceBundle, which answers key lookups from it. The table covers a connection editor,
 * a font and label style editor, a map definition load and save dialog, a rendition column picker,
 * list mover arrows, zoom range fields and distance unit abbreviations. Under ResourceBundle's
 * naming convention, the "_da" suffix makes getBundle choose this class for the Danish locale of
 * the base name BeansUtilStrings.
 */
package com.zalberio.beans.util;

import java.util.ListResourceBundle;

/**
 * Each row of contents is one two-element pair with the String key first and its Danish value
 * second, which is the shape ListResourceBundle requires. The rows are packed several to a line,
 * and the comment markers inside the array only group related entries. Many values are sentence
 * fragments with deliberate leading or trailing spaces, quotes or colons, for example "Indtast ",
 * "Tabellen '" and "'." (end_msg). When translating, keep these edges intact so that joined pieces
 * stay spaced and quoted. Each single-letter mnemonic value, such as "S" for "Skrifttype: ", is a
 * letter that appears in its matching caption.
 */
public class BeansUtilStrings_da extends ListResourceBundle {

    //~ Static fields/initializers --------------------------------------------------------------------------------------

    static final Object[][] contents = {
        //~~~ ColorDialog
        { "Select_A_Color", "Vælg en farve" }, {
"general_tab_caption",
"Generel"
        }, { "custom_tab_caption", "Special" }, { "pool_tab_caption", "Pulje" }, {
"new_connection_title",
"Ny forbindelse"
        }, { "edit_connection_title", "Rediger forbindelse" }, { "colon", ":" }, { "no", "Nej " },
        { "please_specify_a", "Indtast " }, { "single_quote", "'" }, { "period", "." }, {
"name_label_caption",
"Forbindelsesnavn"
        }, { "driver_label_caption", "JDBC-driverklasse" }, {
"url_label_caption",
"Datakilde URL"
        }, { "user_label_caption", "Brugernavn" }, { "password_label_caption", "Adgangskode" }, {
"prestart_label_caption",
"Forbered forbindelser"
        }, { "max_label_caption", "Største antal forbindelser" }, {
"timeout_label_caption",
"Inaktivitetsperiode (sek.)"
        }, { "test_button_caption", "Test forbindelse" }, {
"xy_check_caption",
"Datakilde benytter X/Y-værdier"
        }, { "new_prop_button_caption", "Ny" }, { "ok_button_caption", "OK" }, { "cancel_button_caption", "Annuller" }, {
"connection_ok_title",
"Forbindelse er oprettet"
        }, {
"connection_ok_msg",
"UDFØRT:  Forbindelse er oprettet."
        }, {
"connection_failed_title",
"Forbindelse er ikke oprettet"
        }, {
"connection_failed_msg",
"MISLYKKEDES:  Forbindelse er ikke oprettet."
        }, {
"failed_to_connect_msg_1",
"Forbindelse til den angivne datakilde mislykkedes."
        }, {
"failed_to_connect_msg_2",
"Ønsker du alligevel at gemme forbindelsen??"
        }, { "name_exists", "Navnet findes" }, {
"connection_with_name_exists_1",
"Der findes allerede en forbindelse med det navn."
        }, { "connection_with_name_exists_2", "Angiv et andet navn til forbindelsen." }, {
"property_col_header",
"Egenskab"
        }, { "value_col_header", "Værdi" }, {
"predefined_key",
"Foruddefineret indeks"
        }, { "the", "Indekset " }, {
"key_is_predefined",
" er et foruddefineret indeksnavn."
        }, {
"please_choose_another_name",
"Vælg et andet navn til indekset."
        }, {
"bad_value",
"Forkerte værdier"
        }, { "bad_property_value_pair", "Forkerte egenskabsværdier." }, {
"invalid_value",
"Ugyldig værdi"
        }, {
"cant_prestart_more_than_max_1",
"Du kan ikke starte flere forbindelser"
        }, {
"cant_prestart_more_than_max_2",
"end det maksimale antal, du tillader."
        }, { "cant_prestart_more_than_max_3", "Formindsk dine " }, {
"cant_prestart_more_than_max_4",
"eller forøg dine "
        }, { "an", "En " }, {
"timeout_not_recommended_1",
" på mindre end 60 sek. anbefales ikke."
        }, {
"timeout_not_recommended_2",
"Ønsker du at benytte denne værdi?"
        }, {
"connections_manager_caption",
"Styring af forbindelser"
        }, { "decimal_separator", "." }, { "minus_sign", "-" }, { "back_slash", "\\" }, { "Type_Unknown", "Ukendt type" }, {
"Hidden_File",
"Skjult fil"
        }, { "left_parand", "(" }, { "comma", "," }, { "right_parand", ")" }, { "Cant_Open", "Kan ikke åbne" }, {
"File_Exists",
"Filen findes"
        }, {
"file_already_exists",
"Den angivne fil findes allerede.\nØnsker du at overskrive den?"
        }, {
"font_label",
"Skrifttype: "
        }, { "font_label_mnemonic", "S" }, { "text_color_label", "Tekstfarve: " }, { "text_color_label_mnemonic", "T" }, {
"halo_color_label",
"Ringfarve: "
        },
{ "halo_color_label_mnemonic", "R" }, { "background", "Baggrund" }, {
"no_background_button",
"Ingen"
        }, { "halo_background_button", "Ring" }, { "box_background_button", "Boks" }, {
"outline_background_button",
"Kontur"
        },
{ "no_background_mnemonic", "i" }, { "halo_background_mnemonic", "n" }, { "box_background_mnemonic", "b" }, {
"outline_background_mnemonic",
"u"
        }, { "bold_label", "Fed" }, { "bold_label_mnemonic", "F" }, { "underline_label", "Understreget" }, {
"underline_label_mnemonic",
"U"
        }, { "italic_label", "Kursiv" }, { "italic_label_mnemonic", "K" }, { "effects", "Effekter" },
        // font sample pane
        {
"Sample_Text_String",
"Quizdeltagerne spiste jordbær med fløde, mens cirkusklovnen Walther spillede på xylofon."
        }, { "sample_text_title", "Eksempeltekst" },
        // sample formatting panel
        { "default_text", "STANDARD" }, { "baseline_text", "GRUNDLINIE" }, { "top_text", "TOP" }, { "bottom_text", "BUND" }, {
"center_text",
"CENTRERET"
        }, { "left_text", "VENSTRE" }, { "right_text", "HØJRE" }, {
"position_panel_caption",
"Placering"
        }, {
"sample_label_text",
"MapXtreme Java"
        }, { "vertical_text_caption", "Lodret:" }, { "horizontal_text_caption", "Vandret:" }, {
"alignment_panel_caption",
"Justering"
        }, { "rotate_label_caption", "Drej labels med linie" }, {
"offsets_panel_caption",
"Forskydning"
        }, { "x_text_caption", "X:" }, { "y_text_caption", "Y:" }, { "reset_defaults", "Nulstil" }, {
"geometry_calc_mode",
"Geometrisk beregningsmetode"
        }, { "lblpos_default", "STANDARD" }, { "lblpos_static", "STATISK" }, { "lblpos_computed", "BEREGN" }, {
"load_title",
"Indlæs kortdefinition"
        }, {
"save_title",
"Gem kortdefinition"
        }, { "load_button_caption", "Indlæs" }, { "save_button_caption", "Gem" }, { "load_button_accelerator", "I" }, {
"save_button_accelerator",
"G"
        },
{
"prompt_save_connections_title",
"Gem forbindelser?"
        }, {
"prompt_save_connections_msg_1",
"Listen med databaseforbindelser er ændret."
        }, { "prompt_save_connections_msg_2", "Ønsker du at gemme ændringerne nu?" }, { "no_connection_title", "Ingen forbindelse" }, {
"no_connection_msg_1",
"Vælg en databaseforbindelse på listen."
        }, {
"no_connection_msg_2",
"Du skal muligvis tilføje en 'Ny' først."
        },
// Error dialog shown when no table name entered in table or SQL mode.
{ "no_table_title", "Ingen tabel" }, {
"no_table_msg",
"Angiv den kortdefinitionstabel, du vil benytte."
        },
// Error dialog shown when no name column name entered.
{ "no_name_col_title", "Ingen navnekolonne" }, {
"no_name_col_msg",
"Angiv den navnekolonne, du vil benytte."
        },
// Error dialog shown when no map definition column name entered.
{ "no_mapdef_col_title", "Ingen kortdefinitionskolonne" }, {
"no_mapdef_col_msg",
"Angiv den kortdefinitionskolonne, du vil benytte."
        }, { "no_sql_title", "Ingen SQL" }, {
"no_load_sql_msg",
"Angiv det SQL-udtryk, du vil benytte for at indlæse kortdefinitionen."
        }, {
"no_save_sql_msg",
"Angiv det SQL-udtryk, du vil benytte for at gemme kortdefinitionen."
        },
// Error dialogs shown in the map picker tab
{ "no_mapdef_title", "Ingen kortdefinition" }, {
"no_mapdef_msg_1",
"Vælg på listen den kortdefinition, du vil indlæse."
        }, {
"no_mapdef_msg_2",
"Du skal muligvis vælge 'Opdater' for at få vist listen med kortdefinitioner."
        }, { "no_map_name_title", "Intet kortnavn" }, {
"no_map_name_msg",
"Angiv et navn til den kortdefinition, der skal gemmes."
        }, { "file_tab_caption", "Fil" }, {
"database_tab_caption",
"Database"
        }, {
"connection_panel_caption",
"Forbindelse"
        }, {
"connection_info_panel_caption",
"Forbindelsesoplysninger"
        }, { "new_button_caption", "Ny..." },
        { "edit_button_caption", "Rediger..." }, { "delete_button_caption", "Slet" }, { "driver_caption", "Driver:" }, {
"url_caption",
"URL:"
        }, { "user_caption", "Bruger:" }, {
"password_caption",
"Adgangskode:"
        }, {
"table_panel_caption",
"Tabel eller forespørgsel"
        }, {
"mi_map_defs_radio_caption",
"Brug tabellen MAPINFO.MAPDEFINITIONS"
        }, { "name_col_caption", "Navnekolonne:" }, {
"map_def_col_caption",
"Kortdefinitionskolonne:"
        }, { "table_radio_caption", "Brug tabel:" }, { "sql_radio_caption", "Brug SQL:" }, {
"map_def_panel_caption",
"Kortdefinition"
        }, { "map_name_label_caption", "Kortnavn:" }, {
"existing_label_caption",
"Eksisterende kort:"
        }, {
"refresh_button_caption",
"Opdater"
        }, {
"map_def_files_description",
"Kortdefinitionsfiler"
        }, {
"mapdef_exists",
"Fil findes"
        }, {
"mapdef_already_exists",
"Den angivne fil findes allerede.\nØnsker du at overskrive den?"
        },
// error message shown when user tries to save MapDefinition to
// an Oracle database, but no load SQL is provided
{ "Need_load_sql_title", "Angiv forespørgsel?" }, {
"Need_load_sql_msg_1",
"For at kunne gemme en tabels kortdefinition i en Oracle-database,"
        }, {
"Need_load_sql_msg_2",
"skal du også angive den forespørgsel, som vil hente den samme kortdefinition."
        }, {
"Need_load_sql_msg_3",
"Ønsker du at angive forespørgslen nu?"
        }, {
"Specify_load_sql_title",
"Angiv forespørgsel"
        }, {
"Specify_load_sql_msg",
"Forespørgsel som vil hente den gemte kortdefinition:"
        },
// Error message dialog to show that the specified table does not exist
{ "bad_table_title", "Tabel findes ikke" }, { "bad_table_msg_1", "Tabellen '" }, {
"bad_table_msg_2",
"' findes ikke i databasen under bruger '"
        }, { "end_msg", "'." },
// Error message dialog to show that a specified name column does not exist
{ "name_col_no_exist_title", "Navnekolonne findes ikke" }, { "bad_name_col_msg", "Navnekolonnen '" }, {
"col_no_exist_msg",
"' findes ikke i tabellen '"
        },
// Error message dialog to show that a specified name column is not of
// character type
{ "name_col_bad_type_title", "Navnekolonnen har forkert type" }, {
"name_col_bad_type_msg",
"' har ikke typen CHAR eller VARCHAR."
        },
// Error message dialog to show that a specified mapdef column does not
// exist
{ "mapdef_col_no_exist_title", "Kortdefinitionskolonne findes ikke" }, { "bad_mapdef_col_msg", "Kortdefinitionskolonnen '" }, {
"mapdef_col_bad_type_title",
"Kortdefinitionskolonnen har forkert type"
        }, {
"mapdef_col_bad_type_msg",
"' har ikke typen CLOB."
        }, { "not_available", "Ikke tilgængelig" }, { "choose_coordsys", "Vælg koordinatsystem" }, { "categories", "Kategorier:" }, {
"members",
"Medlemmer:"
        }, { "none", "Ingen" }, { "set", "Klik for at vælge gengivelseskolonne" }, {
"search",
"fra tabeldata..."
        }, { "not_available", "Ikke tilgængelig" }, { "Dont_Use", "Brug ikke" },
        // RENDER_TYPE choicelist fields
        { "MapBasic_Format", "MapInfo MapBasic-format" }, { "MapXtreme_Java_Format", "MapXtreme Java-format" },
        // SEARCH_TYPE choicelist fields
        { "Ask_Mapcatalog", "Søg i MAPINFO_MAPCATALOG" }, { "Ask_MetaData", "Find i TABLE_METADATA" },
        // form title
        { "Choose_Rendition_Column", "Vælg gengivelseskolonne" },
        // dialog fields
        { "rendition_type", "Gengivelsestype" }, { "column_label", "Gengivelseskolonne" },
        // error text
        { "Rendition_Column", "Gengivelseskolonne" }, { "Need", "Nødvendig" }, { "You_must_specify_a", "Du skal angive" }, {
"when",
"når"
        }, { "or", "eller" }, { "is_specified", "er valgt" }, {
"move_from_left_to_right_arrow",
">"
        }, { "double_move_from_left_to_right_arrow", ">>" }, {
"move_from_right_to_left_arrow",
"<"
        }, { "double_move_from_right_to_left_arrow", "<<" }, { "move_up_arrow", "^" }, { "move_down_arrow", "v" }, {
"common_display_zoom",
"Vis i zoomniveau:"
        }, {
"common_min",
"Min. zoom"
        }, {
"common_max",
"Maks. zoom"
        }, { "Colors", "Farver:" }, { "From", "Fra:" }, { "to", "til:" }, { "enter_column", "Indtast kolonnenavn" }, {
"add",
"Tilføj"
        }, { "remove", "Fjern" }, { //validation
"validate_min_greater_max",
"Minimumsværdi kan ikke være større end maksimumsværdi."
        }, {
"validate_invalid_formatting",
"Forkert talformat."
        }, {
"validate_title",
"Valideringsmeddelelse"
        }, { "validate_blank", "felt må ikke være tomt." }, {
"mi",
"miles"
        }, { "km", "kilometer" }, { "in", "tommer" }, { "ft", "fod" }, { "yd", "yards" }, {
"mm",
"millimeter"
        },
{ "cm", "centimeter" }, { "m", "meter" }, { "survey ft", "US Survey-fod" }, { "nmi", "sømil" }, { "twip", "twip" }, {
"pt",
"punkter"
        }, { "pica", "pica" }, { "li", "link" }, { "ch", "chain" }, { "rd", "rod" }
    };

    //~ Methods ---------------------------------------------------------------------------------------------------------

    /**
     * Override the method in ListResourceBundle.
     *
     * @return  An array containing the items and related values in this data set.
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this to get its key and value pairs. This method returns the
        // static table itself, so every instance of the bundle reads the same array.
        return contents;
    }
}
