/*
 * Maps fixed String keys to localized text for user-interface labels, captions, dialog titles,
 * messages, mnemonic letters and unit names. The only data is one static two-column array of
 * key/value pairs. getContents hands that array to the ListResourceBundle base class, which builds
 * its key-to-value table from it when a key is first requested. Some values are single punctuation
 * marks, are empty, or carry leading or trailing spaces, so they read as pieces of larger text.
 * Keep that spacing and punctuation exactly when editing a value.
 */
package com.zalberio.beans.util;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the base name com.zalberio.beans.util.BeansUtilStrings.
 * ResourceBundle.getBundle picks this class by its "_ja" suffix when the requested locale's
 * language is Japanese. A key not listed here is then resolved through getBundle's parent chain
 * instead of failing at once. Lookups match keys exactly and are case-sensitive, so "Colors" and
 * "colors" are different keys. Keys must stay the same across every locale variant of this bundle.
 */
public class BeansUtilStrings_ja extends ListResourceBundle {

	/**
	 * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
	 * constructor, so this one must stay public and parameterless. It sets no state because all
	 * data lives in the static contents array.
	 */
	public BeansUtilStrings_ja() {
	}

	/**
	 * Each row is a {key, value} pair. The key must be a String and is the exact identifier looked
	 * up, and every value here is a String literal, so getString works for each key while
	 * getStringArray would fail with a ClassCastException. A key that is present is answered by
	 * this bundle even when its value is empty or a single character, so that lookup never reaches
	 * the parent bundle. Removing a row sends lookups for that key to the parent chain, and if no
	 * bundle there has it, getString throws MissingResourceException. A doubled backslash in a
	 * value yields one backslash character, and \n yields a line break.
	 */
	static final Object contents[][] = {
			// LOCALIZE THIS
			{"Select_A_Color", "\u8272\u306e\u9078\u629e"},
			{"general_tab_caption", "\u5168\u822c"},
			{"custom_tab_caption", "\uFF76\uFF7D\uFF80\uFF91"},
			{"pool_tab_caption", "\uFF8C\uFF9F\uFF70\uFF99"},
			{"new_connection_title", "\u65B0\u898F\u63A5\u7D9A"},
			{"edit_connection_title", "\u63A5\u7D9A\u306E\u7DE8\u96C6"},
			{"colon", ":"},
			{"no", "\u4E0D\u660E "},
			{"please_specify_a", "\u6307\u5B9A\u3059\u308B\u9805\u76EE: "},
			{"single_quote", "'"},
			{"period", "."},
			{"name_label_caption", "\u63A5\u7D9A\u540D"},
			{"driver_label_caption", "JDBC \uFF84\uFF9E\uFF97\uFF72\uFF8A\uFF9E\uFF78\uFF97\uFF7D"},
			{"url_label_caption", "\uFF83\uFF9E\uFF70\uFF80\uFF7F\uFF70\uFF7D URL"},
			{"user_label_caption", "\uFF95\uFF70\uFF7B\uFF9E\u540D"},
			{"password_label_caption", "\uFF8A\uFF9F\uFF7D\uFF9C\uFF70\uFF84\uFF9E"},
			{"prestart_label_caption", "\uFF8C\uFF9F\uFF98\uFF7D\uFF80\uFF70\uFF84\u63A5\u7D9A"},
			{"max_label_caption", "\u6700\u5927\u63A5\u7D9A\u6570"},
			{"timeout_label_caption", "\uFF80\uFF72\uFF91\uFF71\uFF73\uFF84\u307E\u3067\u306E\uFF71\uFF72\uFF84\uFF9E\uFF99\u6642\u9593 (\u79D2)"},
			{"test_button_caption", "\uFF83\uFF7D\uFF84\u63A5\u7D9A"},
			{"xy_check_caption", "\uFF83\uFF9E\uFF70\uFF80\uFF7F\uFF70\uFF7D\u306F X/Y \u5024\u3092\u4F7F\u7528"},
			{"new_prop_button_caption", "\u65B0\u898F"},
			{"ok_button_caption", "OK"},
			{"cancel_button_caption", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
			{"connection_ok_title", "\u63A5\u7D9A\u6210\u529F"},
			{"connection_ok_msg", "\u6210\u529F:  \u63A5\u7D9A\u3055\u308C\u307E\u3057\u305F\u3002"},
			{"connection_failed_title", "\u63A5\u7D9A\u5931\u6557"},
			{"connection_failed_msg", "\u5931\u6557:  \u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
			{"failed_to_connect_msg_1", "\u6307\u5B9A\u3055\u308C\u305F\uFF83\uFF9E\uFF70\uFF80\uFF7F\uFF70\uFF7D\u3078\u306E\u63A5\u7D9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
			{"failed_to_connect_msg_2", "\u63A5\u7D9A\u3092\u4FDD\u5B58\u3057\u307E\u3059\u304B?"},
			{"name_exists", "\u540D\u524D\u306E\u91CD\u8907"},
			{"connection_with_name_exists_1", "\u63A5\u7D9A\u306B\u6307\u5B9A\u3055\u308C\u305F\u540D\u524D\u306F\u65E2\u306B\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},
			{"connection_with_name_exists_2", "\u63A5\u7D9A\u306B\u4F7F\u7528\u3059\u308B\u5225\u306E\u540D\u524D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"property_col_header", "\uFF8C\uFF9F\uFF9B\uFF8A\uFF9F\uFF83\uFF68"},
			{"value_col_header", "\u5024"},
			{"predefined_key", "\u5B9A\u7FA9\u6E08\u307F\uFF77\uFF70"},
			{"the", ""},
			{"key_is_predefined", "\uFF77\uFF70\u306E\u540D\u524D\u306F\u5B9A\u7FA9\u6E08\u307F\uFF77\uFF70\u3067\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},
			{"please_choose_another_name", "\uFF77\uFF70\u306E\u540D\u524D\u3092\u5909\u66F4\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"bad_value", "\u4E0D\u6B63\u306A\u5024"},
			{"bad_property_value_pair", "\u7121\u52B9\u306A\uFF8C\uFF9F\uFF9B\uFF8A\uFF9F\uFF83\uFF68\u3068\u5024\u306E\uFF8D\uFF9F\uFF71"},
			{"invalid_value", "\u7121\u52B9\u306A\u5024"},
			{"cant_prestart_more_than_max_1", "\u8A31\u53EF\u3055\u308C\u305F\u9650\u5EA6\u4EE5\u4E0A\u306E\u63A5\u7D9A\u3092"},
			{"cant_prestart_more_than_max_2", "\uFF8C\uFF9F\uFF98\uFF7D\uFF80\uFF70\uFF84\u3067\u304D\u307E\u305B\u3093\u3002"},
			{"cant_prestart_more_than_max_3", "\u6E1B\u3089\u3059: "},
			{"cant_prestart_more_than_max_4", "\u5897\u3084\u3059: "},
			{"an", " "},
			{"timeout_not_recommended_1", " 60\u79D2\u3088\u308A\u5C0F\u3055\u3044\u5024\u306F\u63A8\u5968\u3067\u304D\u307E\u305B\u3093\u3002"},
			{"timeout_not_recommended_2", "\u3053\u306E\u5024\u3092\u4F7F\u7528\u3057\u307E\u3059\u304B ?"},
			{"connections_manager_caption", "\u63A5\u7D9A\uFF8F\uFF88\uFF70\uFF7C\uFF9E\uFF6C"},
			{"decimal_separator", "."},
			{"minus_sign", "-"},
			{"back_slash", "\\"}, // could be locale sensitive
			{"Type_Unknown", "\u4E0D\u660E\u306A\uFF80\uFF72\uFF8C\uFF9F"},
			{"Hidden_File", "\u96A0\u3057\uFF8C\uFF67\uFF72\uFF99"},
			{"left_parand", "("},
			{"comma", ","},
			{"right_parand", ")"},
			{"Cant_Open", "\uFF75\uFF70\uFF8C\uFF9F\uFF9D\u5931\u6557"},
			{"File_Exists", "\uFF8C\uFF67\uFF72\uFF99\u540D\u306E\u91CD\u8907"},
			{"file_already_exists", "\u6307\u5B9A\u3057\u305F\uFF8C\uFF67\uFF72\uFF99\u306F\u65E2\u306B\u3042\u308A\u307E\u3059\u3002\n\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B ?"	},
			{"font_label", "\uFF8C\uFF6B\uFF9D\uFF84: "},
			{"font_label_mnemonic", "F"},
			{"text_color_label", "\uFF83\uFF77\uFF7D\uFF84\u8272: "},
			{"text_color_label_mnemonic", "T"},
			{"halo_color_label", "\u86CD\u5149\u8272: "},
			{"halo_color_label_mnemonic", "H"},
			{"background", "\u80CC\u666F\u8272"},
			{"no_background_button", "\u306A\u3057"},
			{"halo_background_button", "\u86CD\u5149\u8272"},
			{"box_background_button", "\uFF8E\uFF9E\uFF6F\uFF78\uFF7D"},
			{"outline_background_button", "\uFF71\uFF73\uFF84\uFF97\uFF72\uFF9D"},
			{"no_background_mnemonic", "n"},
			{"halo_background_mnemonic", "a"},
			{"box_background_mnemonic", "x"},
			{"outline_background_mnemonic", "o"},
			{"bold_label", "\u592A\u5B57"},
			{"bold_label_mnemonic", "B"},
			{"underline_label", "\u4E0B\u7DDA"},
			{"underline_label_mnemonic", "U"},
			{"italic_label", "\u659C\u5B57"},
			{"italic_label_mnemonic", "I"},
			{"effects", "\u52B9\u679C"},
			{"Sample_Text_String", "The quick brown fox jumps over the lazy dog."},
			{"sample_text_title", "\uFF7B\uFF9D\uFF8C\uFF9F\uFF99\uFF83\uFF77\uFF7D\uFF84"},
			{"default_text", "\uFF83\uFF9E\uFF8C\uFF6B\uFF99\uFF84"},
			{"baseline_text", "\u57FA\u6E96\u7DDA"},
			{"top_text", "\uFF84\uFF6F\uFF8C\uFF9F"},
			{"bottom_text", "\uFF8E\uFF9E\uFF84\uFF91"},
			{"center_text", "\u4E2D\u5FC3"},
			{"left_text", "\u5DE6"},
			{"right_text", "\u53F3"},
			{"position_panel_caption", "\u4F4D\u7F6E"},
			{"sample_label_text", "MapXtreme Java"},
			{"vertical_text_caption", "\u7E26:"},
			{"horizontal_text_caption", "\u6A2A:"},
			{"alignment_panel_caption", "\u914D\u7F6E"},
			{"rotate_label_caption", "\uFF97\uFF72\uFF9D\u306B\u5BFE\u3057\u3066\uFF97\uFF8D\uFF9E\uFF99\u3092\u56DE\u8EE2"},
			{"offsets_panel_caption", "\uFF75\uFF8C\uFF7E\uFF6F\uFF84"},
			{"x_text_caption", "X:"},
			{"y_text_caption", "Y:"},
			{"reset_defaults", "\uFF98\uFF7E\uFF6F\uFF84"},
			{"geometry_calc_mode", "\u30B8\u30AA\u30E1\u30C8\u30EA\u30FC\u7B97\u51FA\u30B3\u30FC\u30C9"},
			{"lblpos_default", "DEFAULT"},
			{"lblpos_static", "STATIC"},
			{"lblpos_computed", "COMPUTE"},

			// Table Load Panel
			{"load_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306E\u8AAD\u307F\u8FBC\u307F"},
			{"save_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306E\u4FDD\u5B58"},
			{"load_button_caption", "\u8AAD\u8FBC"},
			{"save_button_caption", "\u4FDD\u5B58"},
			{"load_button_accelerator", "L"},
			{"save_button_accelerator", "S"},
			{"prompt_save_connections_title", "\u63A5\u7D9A\u3092\u4FDD\u5B58\u3057\u307E\u3059\u304B?"},
			{"prompt_save_connections_msg_1", "\uFF83\uFF9E\uFF70\uFF80\uFF8D\uFF9E\uFF70\uFF7D\u63A5\u7D9A\uFF98\uFF7D\uFF84\u306F\u5909\u66F4\u3055\u308C\u307E\u3057\u305F\u3002"},
			{"prompt_save_connections_msg_2", "\u3053\u306E\u5909\u66F4\u3092\u3059\u3050\u306B\u4FDD\u5B58\u3057\u307E\u3059\u304B?"},
			{"no_connection_title", "\u63A5\u7D9A\u306A\u3057"},
			{"no_connection_msg_1", "\uFF83\uFF9E\uFF70\uFF80\uFF8D\uFF9E\uFF70\uFF7D\u63A5\u7D9A\u3092\uFF98\uFF7D\uFF84\u304B\u3089\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_connection_msg_2", "\u6700\u521D\u306B'\u65B0\u3089\u3057\u3044'\u63A5\u7D9A\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},
			{"no_table_title", "\uFF83\uFF70\uFF8C\uFF9E\uFF99\u306A\u3057"},
			{"no_table_msg", "\u4F7F\u7528\u3059\u308B\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF83\uFF70\uFF8C\uFF9E\uFF99\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_name_col_title", "\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u306A\u3057"},
			{"no_name_col_msg", "\u4F7F\u7528\u3059\u308B\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_mapdef_col_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u306A\u3057"},
			{"no_mapdef_col_msg", "\u4F7F\u7528\u3059\u308B\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_sql_title", "SQL \u306A\u3057"},
			{"no_load_sql_msg", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306E\u8AAD\u307F\u8FBC\u307F\u306B\u4F7F\u7528\u3059\u308B SQL \u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_save_sql_msg", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306E\u4FDD\u5B58\u306B\u4F7F\u7528\u3059\u308B SQL \u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_mapdef_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306A\u3057"},
			{"no_mapdef_msg_1", "\u8AAD\u307F\u8FBC\u3080\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u3092\uFF98\uFF7D\uFF84\u304B\u3089\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"no_mapdef_msg_2", "\u6700\u521D\u306B\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF98\uFF7D\uFF84\u306E\u66F4\u65B0\u304C\u5FC5\u8981\u3067\u3059\u3002"},
			{"no_map_name_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u540D\u306A\u3057"},
			{"no_map_name_msg", "\u4FDD\u5B58\u3059\u308B\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u306E\u540D\u524D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"file_tab_caption", "\uFF8C\uFF67\uFF72\uFF99"},
			{"database_tab_caption", "\uFF83\uFF9E\uFF70\uFF80\uFF8D\uFF9E\uFF70\uFF7D"},
			{"connection_panel_caption", "\u63A5\u7D9A"},
			{"connection_info_panel_caption", "\u63A5\u7D9A\u60C5\u5831"},
			{"new_button_caption", "\u65B0\u898F..."},
			{"edit_button_caption", "\u7DE8\u96C6..."},
			{"delete_button_caption", "\u524A\u9664"},
			{"driver_caption", "\uFF84\uFF9E\uFF97\uFF72\uFF8A\uFF9E:"},
			{"url_caption", "URL:"},
			{"user_caption", "\uFF95\uFF70\uFF7B\uFF9E:"},
			{"password_caption", "\uFF8A\uFF9F\uFF7D\uFF9C\uFF70\uFF84\uFF9E:"},
			{"table_panel_caption", "\uFF83\uFF70\uFF8C\uFF9E\uFF99\u307E\u305F\u306F\uFF78\uFF74\uFF98"},
			{"mi_map_defs_radio_caption", "MAPINFO.MAPDEFINITIONS \uFF83\uFF70\uFF8C\uFF9E\uFF99\u3092\u4F7F\u7528"},
			{"name_col_caption", "\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E:"},
			{"map_def_col_caption", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E:"},
			{"table_radio_caption", "\uFF83\uFF70\uFF8C\uFF9E\uFF99\u4F7F\u7528:"},
			{"sql_radio_caption", "SQL \u4F7F\u7528:"},
			{"map_def_panel_caption", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9"},
			{"map_name_label_caption", "\uFF8F\uFF6F\uFF8C\uFF9F\u540D:"},
			{"existing_label_caption", "\u65E2\u5B58\u306E\uFF8F\uFF6F\uFF8C\uFF9F:"},
			{"refresh_button_caption", "\u66F4\u65B0"},
			{"map_def_files_description", "\u30DE\u30C3\u30D7\u5B9A\u7FA9\u30D5\u30A1\u30A4\u30EB"},
			{"mapdef_exists", "\u30D5\u30A1\u30A4\u30EB\u304C\u5B58\u5728\u3057\u307E\u3059"},
			{"mapdef_already_exists", "\u6307\u5B9A\u3057\u305F\u30D5\u30A1\u30A4\u30EB\u306F\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059\u3002\n\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B?"},
			{"Need_load_sql_title", "\uFF78\uFF74\uFF98\u3092\u6307\u5B9A\u3057\u307E\u3059\u304B ?"},
			{"Need_load_sql_msg_1", "Oracle \uFF83\uFF9E\uFF70\uFF80\uFF8D\uFF9E\uFF70\uFF7D\u306E\uFF83\uFF70\uFF8C\uFF9E\uFF99\u306B\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u3092\u4FDD\u5B58\u3059\u308B\u306B\u306F"},
			{"Need_load_sql_msg_2", "\u540C\u3058\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\u3092\uFF8C\uFF6A\uFF6F\uFF81\u3059\u308B\u305F\u3081\u306E\uFF78\uFF74\uFF98\u3082\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
			{"Need_load_sql_msg_3", "\uFF78\uFF74\uFF98\u3092\u3059\u3050\u306B\u6307\u5B9A\u3057\u307E\u3059\u304B ?"},
			{"Specify_load_sql_title", "\uFF78\uFF74\uFF98\u306E\u6307\u5B9A"},
			{"Specify_load_sql_msg", "\uFF8F\uFF6F\uFF8C\uFF9F\u3092\uFF8C\uFF6A\uFF6F\uFF81\u3059\u308B\uFF78\uFF74\uFF98\u3092\u4FDD\u5B58\u3057\u3066\u3044\u307E\u3059:"},
			{"bad_table_title", "\uFF83\uFF70\uFF8C\uFF9E\uFF99\u304C\u3042\u308A\u307E\u305B\u3093\u3002"},
			{"bad_table_msg_1", "\uFF83\uFF70\uFF8C\uFF9E\uFF99'"},
			{"bad_table_msg_2", "'\u304C\uFF95\uFF70\uFF7B\uFF9E\uFF83\uFF9E\uFF70\uFF80\uFF8D\uFF9E\uFF70\uFF7D\u306B\u3042\u308A\u307E\u305B\u3093\u3002\uFF95\uFF70\uFF7B\uFF9E:"},
			{"end_msg", ""},
			{"name_col_no_exist_title", "\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u304C\u3042\u308A\u307E\u305B\u3093\u3002"},
			{"bad_name_col_msg", "\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E'"},
			{"col_no_exist_msg", "'\u304C\u3042\u308A\u307E\u305B\u3093\u3002\uFF83\uFF70\uFF8C\uFF9E\uFF99:"},
			{"name_col_bad_type_title", "\u4E0D\u6B63\u306A\u540D\u524D\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E:"},
			{"name_col_bad_type_msg", " \u306F CHAR \u578B\u307E\u305F\u306F VARCHAR \u578B\u306E\u3044\u305A\u308C\u304B\u3067\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002"},
			{"mapdef_col_no_exist_title", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E\u306A\u3057"},
			{"bad_mapdef_col_msg", "\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E'"},
			{"mapdef_col_bad_type_title", "\u4E0D\u6B63\u306A\uFF8F\uFF6F\uFF8C\uFF9F\u5B9A\u7FA9\uFF8C\uFF68\uFF70\uFF99\uFF84\uFF9E"},
			{"mapdef_col_bad_type_msg", "'\u306F CLOB \uFF80\uFF72\uFF8C\uFF9F\u3067\u3042\u308A\u307E\u305B\u3093\u3002"},

			// Projection dialog
			{"not_available", "\u4F7F\u7528\u4E0D\u80FD"},
			{"choose_coordsys", "\u5EA7\u6A19\u7CFB\u306E\u9078\u629E"},
			{"categories", "\u5206\u985E:"},
			{"members", "\u6295\u5F71\u6CD5:"},
			{"none", "\u306A\u3057"},

			// Style selection dialog
			{"set", "\u30AF\u30EA\u30C3\u30AF\u3057\u3066[\u8868\u793A\u65B9\u6CD5]\u5217\u3092\u8A2D\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044"},
			{"search", "\u8868\u30C7\u30FC\u30BF\u304B\u3089..."},

			// Generic for style selection
			{"not_available", "\u5229\u7528\u4E0D\u53EF"},

			// DBAddLayerDialog

			{"Dont_Use", "\u4F7F\u7528\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044"},
			{"MapBasic_Format", "MapInfo MapBasic\u5F62\u5F0F"},
			{"MapXtreme_Java_Format", "MapXtreme Java\u5F62\u5F0F"},
			{"Ask_Mapcatalog", "MAPINFO_MAPCATALOG\u306B\u554F\u3044\u5408\u308F\u305B"},
			{"Ask_MetaData", "TABLE_METADATA\u3092\u78BA\u8A8D"},
			{"Choose_Rendition_Column", "[\u8868\u793A\u65B9\u6CD5]\u5217\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044"},
			{"rendition_type", "\u8868\u793A\u65B9\u6CD5\u30BF\u30A4\u30D7"},
			{"column_label", "[\u8868\u793A\u65B9\u6CD5]\u5217"},
			{"Rendition_Column", "[\u8868\u793A\u65B9\u6CD5]\u5217"},
			{"Need", "\u5FC5\u8981"},
			{"You_must_specify_a", "\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044"},
			{"when", "\u5834\u5408"},
			{"or", "\u307E\u305F\u306F"},
			{"is_specified", "\u306B\u3064\u3044\u3066\u3001\u6307\u5B9A\u3057\u307E\u3059\u3002"},

			// themes and legends stuff
			{"move_from_left_to_right_arrow", ">"},
			{"double_move_from_left_to_right_arrow", ">>"},
			{"move_from_right_to_left_arrow", "<"},
			{"double_move_from_right_to_left_arrow", "<<"},
			{"move_up_arrow", "^"},
			{"move_down_arrow", "v"},

			// Common Display range panel
			{"common_display_zoom", "\u30BA\u30FC\u30E0\u7BC4\u56F2\u5185\u3067\u8868\u793A:"},
			{"common_min", "\u6700\u5C0F\u30BA\u30FC\u30E0"},
			{"common_max", "\u6700\u5927\u30BA\u30FC\u30E0"},

			// Range themes and legends strings
			{"Colors", "\u8272:"},
			{"From", "\u81EA:"},
			{"to", "\u81F3:"},

			// Add Individual Value Dialog
			{"enter_column", "\u5217\u540D\u306E\u5165\u529B"},
			{"add", "\u8FFD\u52A0"},
			{"remove", "\u524A\u9664"},

			// validation strings
			{"validate_min_greater_max", "\u6700\u5C0F\u5024\u306F\u6700\u5927\u5024\u3088\u308A\u5927\u304D\u306A\u5024\u306B\u306F\u3067\u304D\u307E\u305B\u3093"},
			{"validate_invalid_formatting", "\u7121\u52B9\u306A\u6570\u5024\u66F8\u5F0F\u8A2D\u5B9A\u3067\u3059\u3002"},
			{"validate_title", "\u78BA\u8A8D\u30E1\u30C3\u30BB\u30FC\u30B8"},
			{"validate_blank", "\u30D5\u30A3\u30FC\u30EB\u30C9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002"},

			{"mi", "\u30DE\u30A4\u30EB"}, {"km", "\u30AD\u30ED\u30E1\u30FC\u30C8\u30EB"}, {"in",
					"\u30A4\u30F3\u30C1"}, {"ft", "\u30D5\u30A3\u30FC\u30C8"},
			{"yd", "\u30E4\u30FC\u30C9"}, {"mm", "\u30DF\u30EA\u30E1\u30FC\u30C8\u30EB"},
			{"cm", "\u30BB\u30F3\u30C1\u30E1\u30FC\u30C8\u30EB"}, {"m",
					"\u30E1\u30FC\u30C8\u30EB"},
			{"survey ft", "\u7C73\u56FD\u6E2C\u91CF\u30D5\u30A3\u30FC\u30C8"},
			{"nmi", "\u6D77\u91CC"}, {"twip", "Twip"}, {"pt",
					"\u30DD\u30A4\u30F3\u30C8"}, {"pica", "\u30D1\u30A4\u30AB"},
			{"li", "\u30EA\u30F3\u30AF"}, {"ch", "\u30C1\u30A7\u30A4\u30F3"},
			{"rd", "\u30ED\u30C3\u30C9"},

	};

	/**
	 * ListResourceBundle calls this when the bundle first needs its key table, not application
	 * code. The base class walks the returned rows and caches them, so later lookups are served
	 * from that cache rather than by calling this again.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle sees the same rows, and a write into the returned array changes them for all
		// instances. Each row must keep exactly two elements, with the key first.
		return contents;
	}
}
