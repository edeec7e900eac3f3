/*
 * Supplies the Swedish text for a desktop mapping toolkit's dialogs as one static table of
 * key/value pairs. The table covers the connection editor and its property table, the label style
 * editor, the map definition load and save panels, the coordinate system and rendition choosers,
 * the list pickers, zoom and color ranges, validation messages and unit names. ListResourceBundle
 * pulls the table through getContents and then answers getString and getObject calls by key. Many
 * values are sentence fragments with leading or trailing spaces or quote marks, or single letters
 * for mnemonics and accelerators, so they only read correctly once the code that looks them up
 * joins them with other text. A few values are bare punctuation or path symbols, such as the comma
 * used as the Swedish decimal separator.
 */
package com.zalberio.beans.util;

import java.util.ListResourceBundle;

/**
 * Because of the _sv suffix, ResourceBundle.getBundle picks this class for Swedish locales of the
 * base name BeansUtilStrings in this package. Keys are case-sensitive, so "Rendition_Column" and
 * "column_label" are separate entries even though both hold "Återgivningskolumn". The key
 * "not_available" appears twice with different values, and only one of them can be returned.
 * Asking for a key that neither this bundle nor its parent chain holds makes getString throw
 * MissingResourceException, so a new key should be added here and in the matching bundles for
 * other locales.
 */
public class BeansUtilStrings_sv extends ListResourceBundle {
	//constants for the connection dialog
	//common:
	static final Object[][] contents = {

		{ "Select_A_Color", "Välj färg"},
		{ "general_tab_caption", "Allmänt"},
		{ "custom_tab_caption", "Anpassade"},
		{ "pool_tab_caption", "Pool"},
		{ "new_connection_title", "Ny anslutning"},
		{ "edit_connection_title", "Redigera anslutning"},
		{ "colon", ":"},
		{ "no", "Nej "},
		{ "please_specify_a", "Ange"},
		{ "single_quote", "'"},
		{ "period", "."},
		
		//the panel for adding/editing a connection
		{ "name_label_caption", "Anslutningens namn"},
		{ "driver_label_caption", "Klass för JDBC-drivrutin"},
		{ "url_label_caption", "URL för datakälla"},
		{ "user_label_caption", "Användarnamn"},
		{ "password_label_caption", "Lösenord"},
		{ "prestart_label_caption", "Förstarta anslutningar"},
		{ "max_label_caption", "Högsta antal anslutningar"},
		{ "timeout_label_caption", "Tidsgräns (sekunder)"},		
		{ "test_button_caption", "Testa anslutning"},
		{ "xy_check_caption", "Datakällan använder X/Y-värden"},

		//buttons on the dialog
		{ "new_prop_button_caption", "Ny"},
		{ "ok_button_caption", "OK"},
		{ "cancel_button_caption", "Avbryt"},
		
        //results of testing a connection
		{ "connection_ok_title", "Anslutningen lyckades"},
		{ "connection_ok_msg", "LYCKADES:  En anslutning upprättades."},
		{ "connection_failed_title", "Anslutningen misslyckades"},
		{ "connection_failed_msg", "MISSLYCKADES: Det gick inte att upprätta en anslutning."},
		{ "failed_to_connect_msg_1", "Det gick inte att upprätta en anslutning till den angivna datakällan."},
		{ "failed_to_connect_msg_2", "Vill du spara anslutningen ändå?"},

		//when the user is trying to create two connections with the same name
		{ "name_exists", "Namnet finns"},
		{ "connection_with_name_exists_1", "Det finns redan en anslutning med det namnet."},		
		{ "connection_with_name_exists_2", "Ange ett annat namn för anslutningen."},

        //column headers for the property table in the connection dialog
		{ "property_col_header", "Egenskap"},
		{ "value_col_header", "Värde"},
		
        //these constants are used in the property table in the connection dialog		
		{ "predefined_key", "Fördefinierad nyckel"},
		{ "the", "Nyckeln "},
		{ "key_is_predefined", " är ett fördefinierat namn på en nyckel."},
		{ "please_choose_another_name", "Ange ett annat namn för nyckeln."},
		{ "bad_value", "Dåliga värden"},
		{ "bad_property_value_pair", "Ogiltigt egenskaps/värde-par."},
		{ "invalid_value", "Ogiltigt värde"},
		{ "cant_prestart_more_than_max_1", "Du kan inte förstarta fler anslutningar"},
		{ "cant_prestart_more_than_max_2", "än det högsta tillåtna antalet."},
		{ "cant_prestart_more_than_max_3", "Minska antalet "},
		{ "cant_prestart_more_than_max_4", "eller öka antalet "},
		{ "an", "En "},
		{ "timeout_not_recommended_1", " på mindre än 60 sekunder rekommenderas inte."},
		{ "timeout_not_recommended_2", "Är du säker på att du vill använda det här värdet?"},
		
		//caption of the connections manager
		{ "connections_manager_caption", "Anslutningshanteraren"},
		
	    //number formatting and path characters
		{ "decimal_separator", ","},
		{ "minus_sign", "-"},
		{ "back_slash", "\\"},

	//file types
		{ "Type_Unknown", "Okänd typ"},
		{ "Hidden_File", "Dold fil"},

	//expression punctuation
		{ "left_parand", "("},
		{ "comma", ","},
		{ "right_parand", ")"},
		
	//file creation
		{ "Cant_Open", "Det gick inte att öppna"},
		{ "File_Exists", "Filen finns"},
		{ "file_already_exists", "Den här filen finns redan.\nVill du ersätta den befintliga filen?"},

    //label style
		{ "font_label", "Teckensnitt: "},
		{ "font_label_mnemonic", "F"},
		{ "text_color_label", "Textfärg: "},
		{ "text_color_label_mnemonic", "T"},
		{ "halo_color_label", "Halofärg: "},
		{ "halo_color_label_mnemonic", "H"},
		{ "background", "Bakgrund"},
		{ "no_background_button", "Ingen"},
		{ "halo_background_button", "Halo"},
		{ "box_background_button", "Ruta"},
		{ "outline_background_button", "Kontur"},
		{ "no_background_mnemonic", "n"},
		{ "halo_background_mnemonic", "a"},
		{ "box_background_mnemonic", "x"},
		{ "outline_background_mnemonic", "o"},
		{ "bold_label", "Fet"},
		{ "bold_label_mnemonic", "F"},
		{ "underline_label", "Understruken"},
		{ "underline_label_mnemonic", "U"},
		{ "italic_label", "Kursiv"},
		{ "italic_label_mnemonic", "K"},
		{ "effects", "Effekter"},
		{ "Sample_Text_String", "Flygande bäckasiner söka hwila på mjuka tuvor."},
		{ "sample_text_title", "Exempeltext"},
		{ "default_text", "STANDARD"},
		{ "baseline_text", "BASLINJE"},
		{ "top_text", "ÖVERST"},
		{ "bottom_text", "NEDERST"},
		{ "center_text", "MITTEN"},
		{ "left_text", "VÄNSTER"},
		{ "right_text", "HÖGER"},
		{ "position_panel_caption", "Position"},
		{ "sample_label_text", "MapXtreme Java"},
		{ "vertical_text_caption", "Vertikal:"},
		{ "horizontal_text_caption", "Horisontell:"},
		{ "alignment_panel_caption", "Justering"},
		{ "rotate_label_caption", "Rotera etikett med linjen"},
		{ "offsets_panel_caption", "Förskjutningar"},
		{ "x_text_caption", "X:"},
		{ "y_text_caption", "Y:"},
		{ "reset_defaults", "Återställ"},

    //geometry and label position modes
		{ "geometry_calc_mode", "Geometriberäkningsläge"},
		{ "lblpos_default", "STANDARD"},
		{ "lblpos_static", "STATISKT"},		
		{ "lblpos_computed", "BERÄKNAT"},

    //loading and saving map definitions
		{ "load_title", "Läs in kartdefinition"},
		{ "save_title", "Spara kartdefinition"},
		{ "load_button_caption", "Läs in"},
		{ "save_button_caption", "Spara"},
		{ "load_button_accelerator", "L"},
		{ "save_button_accelerator", "S"},		
		{ "prompt_save_connections_title", "Vill du spara anslutningarna?"},
		{ "prompt_save_connections_msg_1", "Listan med databasanslutningar har ändrats."},
		{ "prompt_save_connections_msg_2", "Vill du spara de här ändringarna nu?"},
		{ "no_connection_title", "Ingen anslutning"},
		{ "no_connection_msg_1", "Välj en databasanslutning i listan."},
		{ "no_connection_msg_2", "Du kan behöva lägga till en 'Ny' anslutning först."},
		{ "no_table_title", "Ingen tabell"},
		{ "no_table_msg", "Ange vilken kartdefinitionstabell som du vill använda."},
		{ "no_name_col_title", "Ingen namnkolumn"},
		{ "no_name_col_msg", "Ange vilken namnkolumn som du vill använda."},
		{ "no_mapdef_col_title", "Ingen Kartdefinitionskolumn"},
		{ "no_mapdef_col_msg", "Ange vilken kartdefinitionskolumn som du vill använda."},
		{ "no_sql_title", "Ingen SQL"},		
		{ "no_load_sql_msg", "Ange vilken SQL du vill använda när du läser in kartdefinitionen."},
		{ "no_save_sql_msg", "Ange vilken SQL du vill använda när du sparar kartdefinitionen."},
		{ "no_mapdef_title", "Inga kartdefinitioner"},
		{ "no_mapdef_msg_1", "Ange en kartdefinition för inläsning från listan."},
		{ "no_mapdef_msg_2", "Du kan behöva 'Uppdatera' listan med kartdefinitioner först."},
		{ "no_map_name_title", "Inget kartnamn"},
		{ "no_map_name_msg", "Ange ett namn på den kartdefinition som sparas."},
		{ "file_tab_caption", "Filer"},
		{ "database_tab_caption", "Databaser"},
		{ "connection_panel_caption", "Anslutningar"},
		{ "connection_info_panel_caption", "Anslutningsinformation"},
		{ "new_button_caption", "Ny..."},
		{ "edit_button_caption", "Redigera..."},
		{ "delete_button_caption", "Ta bort"},
		{ "driver_caption", "Drivrutin:"},
		{ "url_caption", "URL:"},
		{ "user_caption", "Användare:"},
		{ "password_caption", "Lösenord:"},
		{ "table_panel_caption", "Tabell eller urval"},
		{ "mi_map_defs_radio_caption", "Använd tabellen MAPINFO.MAPDEFINITIONS"},
		{ "name_col_caption", "Namnkolumn:"},
		{ "map_def_col_caption", "Kartdefinitionskolumn:"},
		{ "table_radio_caption", "Använd tabellen:"},
		{ "sql_radio_caption", "Använd SQL:"},
		{ "map_def_panel_caption", "Kartdefinition"},
		{ "map_name_label_caption", "Kartnamn:"},
		{ "existing_label_caption", "Befintliga kartor:"},
		{ "refresh_button_caption", "Uppdatera"},
		{ "map_def_files_description", "Kartdefinitionsfiler"},
		{ "mapdef_exists", "Filen finns"},
		{ "mapdef_already_exists", "Den angivna filen finns redan.\nVill du skriva över den?"},
		{ "Need_load_sql_title", "Ange urval"},
		{ "Need_load_sql_msg_1", "Om du ska kunna spara en kartdefinition till en tabell i en Oracle-databas,"},
		{ "Need_load_sql_msg_2", "måste du ange det urval som hämtar samma kartdefinition också."},
		{ "Need_load_sql_msg_3", "Vill du ange urvalet nu?"},
		{ "Specify_load_sql_title", "Ange urval"},
		{ "Specify_load_sql_msg", "Urvalet som hämtar kartdefinitionen har sparats:"},
		{ "bad_table_title", "Tabellen finns inte"},
		{ "bad_table_msg_1", "Tabellen '"},
		{ "bad_table_msg_2", "' Finns inte i databasen för användaren '"},
		{ "end_msg", "'."},
		{ "name_col_no_exist_title", "Namnkolumnen finns inte"},
		{ "bad_name_col_msg", "Namnkolumnen '"},
		{ "col_no_exist_msg", "' finns inte i tabellen '"},
		{ "name_col_bad_type_title", "Namnkolumnen är fel typ"},
		{ "name_col_bad_type_msg", "' är inte av typen CHAR eller VARCHAR."},
		{ "mapdef_col_no_exist_title", "Kartdefinitionskolumnen finns inte"},
		{ "bad_mapdef_col_msg", "Kartdefinitionskolumnen '"},
		{ "mapdef_col_bad_type_title", "Kartdefinitionskolumnen är fel typ"},
		{ "mapdef_col_bad_type_msg", "' är inte av typen CLOB."},

        {"not_available", "Otillgänglig"},

		//strings that are used in the Coordinate system Dialog

		{ "choose_coordsys", "Ange koordinatsystem"},
		{ "categories", "Kategorier:"},
		{ "members", "Medlemmar:"},
		{ "none", "Ingen"},
		{ "set", "Klicka om du vill ange återgivningskolumn"},

        //searching table data
		{ "search", "från tabelldata..."},
		{ "not_available", "Ej tillgänglig"},
		{ "Dont_Use", "Använd inte"},
		
		//rendition types
		{"MapBasic_Format","MapInfo MapBasic-format"},
		{"MapXtreme_Java_Format","MapXtreme Java-format"},
		{"Ask_Mapcatalog","Sänd fråga till MAPINFO_MAPCATALOG"},
		{"Ask_MetaData","Kontrollera i TABLE_METADATA"},
	    { "Choose_Rendition_Column", "Välj återgivningskolumn"},
	    { "rendition_type", "Återgivningstyp"},
	    { "column_label", "Återgivningskolumn"},
	    { "Rendition_Column", "Återgivningskolumn"},
		{ "Need", "Krävs"},
		{ "You_must_specify_a", "Du måste ange en"},
		{ "when", "när"},
		{ "or", "eller"},
		{ "is_specified", "har angetts"},
		
		//list picker arrows
		{ "move_from_left_to_right_arrow", ">"},
		{ "double_move_from_left_to_right_arrow", ">>"},
		{ "move_from_right_to_left_arrow", "<"},		
		{ "double_move_from_right_to_left_arrow", "<<"},
		{ "move_up_arrow", "^"},
		{ "move_down_arrow", "v"},
        
        //zoom range and color ranges
		{ "common_display_zoom", "Visa inom zoomintervall:"},
		{ "common_min", "Minsta zoom"},
		{ "common_max", "Största zoom"},
		{ "Colors", "Färger:"},
		{ "From", "Från:"},
		{ "to", "till:"},
		{ "enter_column", "Ange kolumnnamn"},
		{ "add", "Lägg till"},
		{ "remove", "Ta bort"},
		
		//validation messages
		{ "validate_min_greater_max", "Den minsta värdet får inte vara större än det största värdet."},
		{ "validate_invalid_formatting", "Ogiltig nummerformatering."},
		{ "validate_title", "Valideringsmeddelande"},
		{ "validate_blank", "-fältet får inte vara tomt."},

        //units of measure
		{ "mi", "mile"}, 
		{ "km", "kilometer"},
		{ "in", "tum"},
		{ "ft", "fot"},
		{ "yd", "yard"},
		{ "mm", "millimeter"},
		{ "cm", "centimeter"},
		{ "m", "meter"},
		{ "survey ft", "US Survey ft"},
		{ "nmi", "sjömil"},
		{ "twip", "twip"},
		{ "pt", "punkt"},
		{ "pica", "pica"},
		{ "li", "link"},
		{ "ch", "chain"},
		{ "rd", "rod"}		
		
};
    /**
     * ListResourceBundle calls this method when it first builds its lookup map, which happens on
     * the first key lookup or key listing. It reads each row's first element as the String key and
     * its second element as the value, and a null in either position throws NullPointerException.
     * Rows are stored in array order, so a later row with the same key replaces an earlier one.
     * For example, "not_available" first maps to "Otillgänglig" and is then overwritten, so
     * lookups return "Ej tillgänglig".
     */
    public Object[][] getContents() {
         // The shared static array itself is returned, not a copy. The bundle builds its map from
         // it only once, so changing the array's rows after that first lookup has no effect on
         // that bundle instance.
         return contents;
    }


}
