/*
 * Supplies the Japanese text for the layer-adding wizard's dialogs, labels and error messages as a
 * ListResourceBundle keyed the same way as the other translations. ResourceBundle picks it for a
 * Japanese locale and answers each key from the pairs below. Any key not listed here falls through
 * to the parent bundle.
 */
package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * The "_ja" suffix on the class name is what ResourceBundle.getBundle matches against a Japanese
 * locale's language code when choosing this bundle.
 */
public class AddLayerWizardStrings_ja extends ListResourceBundle {

  /**
   * The pairs must use the same keys, in the same case, as the code that looks them up. Most
   * values use half-width katakana, while some later ones use full-width forms. Both are stored as
   * Unicode string literals, so the file must be compiled with an encoding that matches how it is
   * saved. Some values keep leading or trailing spaces, such as "  ﾌｧｲﾙは読み込み専用です。", and those
   * spaces are returned as part of the string. A null key or value here makes loading the bundle
   * throw NullPointerException.
   */
  static final Object[][] contents = {
    {"dialog_title", "ﾚｲﾔ追加ｳｨｻﾞｰﾄﾞ"},

    {"select_datasource_page", "ﾃﾞｰﾀｿｰｽを選択"},
    {"specify_data_access", "ﾃﾞｰﾀのｱｸｾｽ方法を指定"},
    {"need_input_stream_or_properties", "ｱﾌﾟﾚｯﾄから AddLayerWizard を使用するには AddLayerWizard ｺﾝｽﾄﾗｸﾀに InputStream またはﾌﾟﾛﾊﾟﾃｨの指定が必要です。" },

    {"unable_to_locate_installation_files","MapXtreme Java ｲﾝｽﾄｰﾙﾌｧｲﾙが見つかりません。MapXtreme Java を再ｲﾝｽﾄｰﾙしてください。" },
    {"unable_to_locate",  "見つかりません:  "},
    {"using_file",  "使用するﾌｧｲﾙ:  "},
    {"invalid",  "無効"},
    {"value_in_properties_file", "値(ﾌﾟﾛﾊﾟﾃｨﾌｧｲﾙ): "},
    {"no_valid_data_sources_in_properties_file", "表示するﾌﾟﾛﾊﾟﾃｨﾌｧｲﾙでﾘｽﾄされているﾃﾞｰﾀｿｰｽがありません。" },

    {"Unable_to_save_properties",  "ﾌﾟﾛﾊﾟﾃｨをﾌｧｲﾙに保存できません:  "},
    {"file_is_readonly", "  ﾌｧｲﾙは読み込み専用です。"},

    {"use_default_settings", "ﾃﾞﾌｫﾙﾄとしてﾃﾞﾌｫﾙﾄﾌﾟﾛﾊﾟﾃｨ値を使用"},
    {"use_previous_settings", "ﾃﾞﾌｫﾙﾄとして前回の設定を使用"},

    {"available_data_sources", "使用可能なﾃﾞｰﾀｿｰｽ"},
    {"no_datasource", "ﾃﾞｰﾀｿｰｽなし"},
    {"please_select_one", "いずれかを選択: "},
    {"No", "いいえ"},

    {"Please_specify_a", "次を指定: "},
    {"single_quote", "'" },
    {"period", "." },
    {"colon", ":" },
//DB2
    {"db2_host", "DB2 ｻｰﾊﾞﾎｽﾄ"},
    {"db2_port", "DB2 ｻｰﾊﾞﾎﾟｰﾄ"},
    {"database_name", "ﾃﾞｰﾀﾍﾞｰｽ名"},
    {"user_name", "ﾕｰｻﾞ名"},
    {"password", "ﾊﾟｽﾜｰﾄﾞ"},
    {"driver_type", "ﾄﾞﾗｲﾊﾞﾀｲﾌﾟ"},
    {"use_default", "ﾃﾞﾌｫﾙﾄを使用"},
    {"thin", "thin" },
    {"thick", "thick" },
    {"thickbequeth", "thickbequeth" },
    {"kernel", "ｶｰﾈﾙ"},

    // GeoTIFF
    {"GeoTIFF_File", "GeoTIFF ﾌｧｲﾙ"},
    {"Please_specify_an_existing", "既存のﾌｧｲﾙを指定 "},
    {"...", "..."},
    {"GeoTIFF_files", "GeoTIFF ﾌｧｲﾙ"},
    {"Locate_GeoTIFF_File", "GeoTIFF ﾌｧｲﾙを参照"},

    //IUS
    {"ius_host", "IUS ｻｰﾊﾞﾎｽﾄ"},
    {"ius_port", "IUS ｻｰﾊﾞﾎﾟｰﾄ"},
    {"server_name", "ｻｰﾊﾞ名"},

    //Errors
    {"cant_init_dp", "ﾃﾞｰﾀｿｰｽに接続できません。"}, // Can't initialize data provider
    {"unable_to_init_dp", "指定した設定ではﾃﾞｰﾀｿｰｽに接続できません。"}, //Unable to initialize data provider with specified settings.

    {"Table", "ﾃｰﾌﾞﾙ"},
    {"SQL_Query", "SQL ｸｴﾘ"},
    {"ID_Column", "ID ﾌｨｰﾙﾄﾞ"},
    {"fields_are_optional", "この色のﾃｷｽﾄﾌｨｰﾙﾄﾞは省略可能です。" },
    {"asterisk", "*"},
    {"Owner_Name", "所有者名"},
    {"Use_Quotes", "引用符を使用"},
    {"Spatial_Column", "空間ﾃﾞｰﾀﾌｨｰﾙﾄﾞ"},
    { "X_Column", "X ﾌｨｰﾙﾄﾞ"},
    {"Y_Column", "Y ﾌｨｰﾙﾄﾞ"},
    {"Query_MAPINFO_MAPCATALOG", "MAPINFO_MAPCATALOG から他の設定を検索します。"},
    {"Use_the_following_settings", "次の設定を使用:"},
    {"Coordinate_System", "座標系"},
    {"Geometry_Dimension", "図形ｵﾌﾞｼﾞｪｸﾄｻｲｽﾞ"},
    {"Per_Feature_Renditions", "[フィーチャ表示方法]列:"},
    {"Per_Feature_Label_Renditions", "[ラベル表示方法]列:"},
    {"or", "または"},
    {"Servlet_URL", "URL"},
    {"Layer_Name", "ﾚｲﾔ名"},

    {"Layer_name_required" , "レイヤ名が必要です。"},
    {"Cant_Create_DataProviderRef", "DataProviderRef を作成できません。"},
    {"An_error_occurred", "ﾃﾞｰﾀﾌﾟﾛﾊﾟｲﾀﾞ参照ｵﾌﾞｼﾞｪｸﾄの作成中にｴﾗｰが発生しました:"},

    // DataPanelHelpers
    {"Access_Data_Locally", "ﾛｰｶﾙﾃﾞｰﾀｱｸｾｽ"},
    {"Access_Data_Remote", "ﾘﾓｰﾄ MapXtremeServlet 経由ﾃﾞｰﾀｱｸｾｽ"},
    {"Please_select_one_of_the", "いずれかを選択: "},
    {"named_connection" , "指定済のデータベース接続を使用"},
    {"no_resource" , "ﾘｿｰｽなし"},
    {"named_resources", "指定済の接続"},
    {"Cant_create_dphelper", "ﾍﾙﾊﾟｰを作成できません。"},
    {"Unable_to_create_dphelper", "割り当てられた DataProviderHelper をｲﾝｽﾀﾝｽ化できません:"},
    {"Please_specify_an", "いずれかを指定:"},

    {"oracle8i_host", "Oracle8i ｻｰﾊﾞﾎｽﾄ"},
    {"oracle8i_port", "Oracle8i ｻｰﾊﾞﾎﾟｰﾄ"},
    {"database_instance", "ﾃﾞｰﾀﾍﾞｰｽｲﾝｽﾀﾝｽ (SID)"},
    {"rows_to_prefetch", "ﾌﾟﾘﾌｪｯﾁﾚｺｰﾄﾞ数:"},

    {"data_source", "ﾃﾞｰﾀｿｰｽ名 (DSN)"},

    {"oracle_host", "Oracle ｻｰﾊﾞﾎｽﾄ"},
    {"oracle_port", "Oracle ｻｰﾊﾞﾎﾟｰﾄ"},

    {"database_user_name", "ﾃﾞｰﾀﾍﾞｰｽﾕｰｻﾞ名"},
    {"database_password", "ﾃﾞｰﾀﾍﾞｰｽﾊﾟｽﾜｰﾄﾞ"},
    {"host_user_name","ﾎｽﾄﾕｰｻﾞﾛｸﾞｲﾝ"},
    {"host_password", "ﾎｽﾄﾊﾟｽﾜｰﾄﾞ"},

    {"shape_file", "ESRI Shape ﾌｧｲﾙ"},
    {"character_set_encoding", "文字ｾｯﾄ ｴﾝｺｰﾃﾞｨﾝｸﾞ"},
    {"ESRI_Shape_files", "ESRI Shape ﾌｧｲﾙ"},
    {"Locate_ESRI_Shape_File", "ESRI Shape を参照"},

    {"MapInfo_Table", "MapInfo ﾃｰﾌﾞﾙ"},
    {"MapInfo_TAB_files", "MapInfo TAB ﾌｧｲﾙ"},
    {"Locate_MapInfo_TAB_File", "MapInfo TAB ﾌｧｲﾙを参照"},

    {"driver_class", "JDBC ﾄﾞﾗｲﾊﾞｸﾗｽ名"},
    {"connection_url", "JDBC 接続 URL"},
    {"geo_columns", "地理レイヤ列"},
    {"join_columns", "レイヤ列の結合"},
    {"named_layer", "指定済レイヤ"},
    {"provider_url", "プロバイダURL: "},
    {"path", "パス: "},
    {"name", "名前: "},
    {"choose_layer", "指定済レイヤの選択"},
    {"no_layer_title", "指定済レイヤなし"},
    {"no_layer_msg", "指定済レイヤを選択してください。"},

  };

  /**
   * Called by ListResourceBundle when the bundle is first used. The returned pairs are copied into
   * its lookup map, and later lookups read from that map.
   */
  public Object[][] getContents() { return contents; }
}
