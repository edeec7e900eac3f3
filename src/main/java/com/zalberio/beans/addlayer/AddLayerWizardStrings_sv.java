/*
 * Supplies the Swedish text for the add-layer wizard as a fixed key and value table served through
 * the standard ListResourceBundle machinery. ResourceBundle.getBundle reaches this class for
 * Swedish locales by appending "_sv" to the base name
 * com.zalberio.beans.addlayer.AddLayerWizardStrings, so the class name and package must stay as
 * they are for that lookup to find it. The static contents array holds every pair, and getContents
 * hands it to the superclass. The superclass builds a map on the first lookup and answers
 * getString calls from it, sending any key absent here on to the parent bundle.
 */
package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

public class AddLayerWizardStrings_sv extends ListResourceBundle
{
  /**
   * Each row pairs a String key, first, with its Swedish value, second. A null in either position
   * makes bundle loading throw NullPointerException. Keys match exactly and case-sensitively, so
   * "Unable_to_save_properties" must be requested with its capital U. The punctuation rows
   * "single_quote", "period", "colon" and "asterisk" return the bare characters ', ., : and *.
   * Values keep their spaces as written: "unable_to_locate" returns text ending in a colon and two
   * spaces. A key listed twice would keep only its later value.
   */
  static final Object[][] contents = new Object[][]{
    {"dialog_title"                                 , "Guiden Lägg till lager"}
    ,{"select_datasource_page"                      , "Välj en datakälla"}
    ,{"specify_data_access"                         , "Ange hur åtkomst till data ska ske"}
    ,{"need_input_stream_or_properties"             , "Om du använder AddLayerWizard från ett appletprogram måste du ange InputStream eller Properties för AddLayerWizard-konstruktören."}
    ,{"unable_to_locate_installation_files"         , "Det gick inte att hitta installationsfilerna för MapXtreme. Du kan behöva installera MapXtreme Java igen."}
    ,{"unable_to_locate"                            , "Det gick inte att hitta:  "}
    ,{"using_file"                                  , "Använder filen:  "}
    ,{"invalid"                                     , "Ogiltigt "}
    ,{"value_in_properties_file"                    , " värde i egenskapsfilen: "}
    ,{"no_valid_data_sources_in_properties_file"    , "Det finns inga datakällor för visning i egenskapsfilen."}
    ,{"Unable_to_save_properties"                   , "Egenskaper kunde inte sparas till filen:  "}
    ,{"file_is_readonly"                            , "  Filen är skrivskyddad."}

    ,{"use_default_settings"                        , "Använd standardvärden för egenskaper som standard"}
    ,{"use_previous_settings"                       , "Använd tidigare inställningar som standard"}
    ,{"available_data_sources"                      , "Tillgängliga datakällor"}
    ,{"no_datasource"                               , "Ingen datakälla"}
    ,{"please_select_one"                           , "Välj en av de "}
    ,{"No"                                          , "Nej"}
    ,{"Please_specify_a"                            , "Ange"}
    ,{"single_quote"                                , "'"}
    ,{"period"                                      , "."}
    ,{"colon"                                       , ":"}
//drivertypes
    ,{"db2_host"                                    , "DB2-servervärd"}
    ,{"db2_port"                                    , "DB2-serverport"}
    ,{"database_name"                               , "Databasnamn"}
    ,{"user_name"                                   , "Användarnamn"}
    ,{"password"                                    , "Lösenord"}
    ,{"driver_type"                                 , "Drivrutin"}
    ,{"use_default"                                 , "använd standard"}
    ,{"thin"                                        , "tunn"}
    ,{"thick"                                       , "tjock"}
    ,{"thickbequeth"                                , "tjockbequeth"}
    ,{"kernel"                                      , "kärna"}
//geot
    ,{"GeoTIFF_File"                                , "GeoTIFF-fil"}
    ,{"Please_specify_an_existing"                  , "Ange en befintlig "}
    ,{"..."                                         , "..."}
    ,{"GeoTIFF_files"                               , "GeoTIFF-filer"}
    ,{"Locate_GeoTIFF_File"                         , "Hitta GeoTIFF-fil"}
//ius
    ,{"ius_host"                                    , "IUS-servervärd"}
    ,{"ius_port"                                    , "IUS-serverport"}
    ,{"server_name"                                 , "Servernamn"}
    ,{"cant_init_dp"                                , "Det gick inte att ansluta till datakällan"}
    ,{"unable_to_init_dp"                           , "Det gick inte att ansluta till datakällan med de angivna inställningarna."}
//querytableinputpanel
    ,{"Table"                                       , "Tabell"}
    ,{"SQL_Query"                                   , "SQL-urval"}
    ,{"ID_Column"                                   , "ID-kolumn"}
    ,{"fields_are_optional"                         , "Textfält i den här färgen är optimala."}
    ,{"asterisk"                                    , "*"}
    ,{"Owner_Name"                                  , "Ägarnamn"}
    ,{"Use_Quotes"                                  , "Använd citattecken"}
    ,{"Spatial_Column"                              , "Rumslig kolumn"}
    ,{"X_Column"                                    , "X-kolumn"}
    ,{"Y_Column"                                    , "Y-kolumn"}
    ,{"Query_MAPINFO_MAPCATALOG"                    , "Gör ett urval efter andra inställningar i MAPINFO_MAPCATALOG"}
    ,{"Use_the_following_settings"                  , "Använd följande inställningar:"}
    ,{"Coordinate_System"                           , "Koordinatsystem"}
    ,{"Geometry_Dimension"                          , "Geometrisk dimension"}
    ,{"Per_Feature_Renditions"                      , "Kolumn för återgivning per funktion:"}
    ,{"Per_Feature_Label_Renditions"                , "Kolum för återgivning för etiketter:"}
//wizard
    ,{"or"                                          , "eller"}
    ,{"Servlet_URL"                                 , "URL"}
    ,{"Layer_Name"                                  , "Lagernamn"}
    ,{"Layer_name_required"                         , "Du måste ange ett lagernamn."}
    ,{"Cant_Create_DataProviderRef"                 , "Det gick inte att skapa DataProviderRef"}
    ,{"An_error_occurred"                           , "Ett fel uppstod när hänvisningsobjektet för datakällan skulle skapas:"}
    ,{"Access_Data_Locally"                         , "Lokal åtkomst till data"}
    ,{"Access_Data_Remote"                          , "Åtkomst till data via fjärransluten MapXtremeServlet"}
    ,{"Please_select_one_of_the"                    , "Välj en av de"}
    ,{"named_connection"                            , "Använd namngiven databasanslutning"}
    ,{"no_resource"                                 , "Ingen resurs"}
    ,{"named_resources"                             , "Namngivna anslutningar"}
  //DPHelper
    ,{"Cant_create_dphelper"                        , "Det gick inte att skapa Helper"}
    ,{"Unable_to_create_dphelper"                   , "Det gick inte att skapa en förekomst av den angivna DataProviderHelper:"}
    ,{"Please_specify_an"                           , "Ange"}

  //oracle8i
    ,{"oracle8i_host"                               , "Oracle8i-servervärd"}
    ,{"oracle8i_port"                               , "Oracle8i-serverport"}
    ,{"database_instance"                           , "SID (Database Instance)"}
    ,{"rows_to_prefetch"                            , "Antal rader för förhämtning:"}
  //odbc
    ,{"data_source"                                 , "DSN (Data Source Name)"}
  //oracle
    ,{"oracle_host"                                 , "Oracle-servervärd"}
    ,{"oracle_port"                                 , "Oracle-serverport"}
    ,{"database_user_name"                          , "Databasanvändarnamn"}
    ,{"database_password"                           , "Databaslösenord"}
    ,{"host_user_name"                              , "Användarnamn för värd"}
    ,{"host_password"                               , "Lösenord för värd"}
  //shape
    ,{"shape_file"                                  , "ESRI Shape-fil"}
    ,{"character_set_encoding"                      , "Teckentabellskodning"}
    ,{"ESRI_Shape_files"                            , "ESRI Shape-filer"}
    ,{"Locate_ESRI_Shape_File"                      , "Hitta ESRI Shape-fil"}
  //tab
    ,{"MapInfo_Table"                               , "MapInfo-tabell"}
    ,{"MapInfo_TAB_files"                           , "MapInfo .TAB-filer"}
    ,{"Locate_MapInfo_TAB_File"                     , "Sök MapInfo .TAB-fil"}

  //odbc
    ,{"driver_class"                                , "Klassnamn för JDBC-drivrutin"}
    ,{"connection_url"                              , "URL för JDBC-anslutning"}
    ,{"geo_columns"                                 , "Kolumner för geografiskt lager"}
    ,{"join_columns"                                , "Kolumner för kopplingslager"}
//namedpanel
    ,{"named_layer"                                 , "Namngivet lager"}
    ,{"provider_url"                                , "URL-adress för leverantör: "}
    ,{"path"                                        , "Sökväg: "}
    ,{"name"                                        , "Namn: "}
//nolayerdialog
    ,{"choose_layer"                                , "Välj namngivet lager"}
    ,{"no_layer_title"                              , "Det finns inget namngivet lager"}
    ,{"no_layer_msg"                                , "Välj ett namngivet lager."}
  };

  /**
   * ListResourceBundle calls this under its own lock the first time a key is looked up on this
   * instance, copies the returned pairs into its map, and never calls it again for that instance.
   * For example, getBundle for a Swedish locale such as sv_SE first tries a class with the
   * "_sv_SE" suffix, and when none exists it settles on this one. A later getString("or") then
   * loads the table and returns "eller". Every value here is a String, so getString succeeds for
   * each listed key, while getStringArray on any of them would throw ClassCastException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so all instances of this class expose
    // one table. The superclass reads the array only while building its map, so changes made to
    // contents after that load do not reach the already loaded instance. A null return would make
    // the first lookup throw rather than fall back to the parent bundle, and so would a row with
    // fewer than two elements. The fallback applies only to keys missing from a table that loaded
    // successfully.
    return contents;
  }

}
