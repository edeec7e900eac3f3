/*
 * Supplies the Korean text for the add-layer wizard as a fixed table of key and value pairs, which
 * the standard ListResourceBundle machinery turns into lookups. The only data is the static
 * contents array. The only behavior is getContents handing that array to the superclass, and
 * nothing else in the class reads or changes it. The superclass calls getContents lazily, on the
 * first key lookup against a bundle instance, and copies every pair into its own map. It answers
 * later getString or getObject calls from that map, so the array order and the grouping comments
 * have no effect on lookup results.
 */
package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * Korean strings for the add-layer wizard. ResourceBundle.getBundle picks this class for Korean
 * locales by adding "_ko" to the base name com.zalberio.beans.addlayer.AddLayerWizardStrings.
 * Renaming the class or moving it to another package breaks that lookup with no compile error. A
 * key not listed here is looked up in the parent bundle chain. getString throws
 * MissingResourceException only if no bundle in the chain has it.
 */
public class AddLayerWizardStrings_ko extends ListResourceBundle
{
  /**
   * Each row is a two-element array whose first element is the key String and whose second is the
   * displayed value. The superclass casts the first element to String, so a non-String key fails
   * with ClassCastException when the bundle loads. A null key or value fails with
   * NullPointerException at the same point. Keys are case-sensitive, so "No" and
   * "Please_specify_a" differ from any lowercase spelling. If a key were listed twice, the later
   * row would replace the earlier one in the map. Leading and trailing spaces, such as the two
   * after the colon in "unable_to_locate", are returned unchanged by getString.
   */
  static final Object[][] contents = new Object[][]{
    {"dialog_title"                                     , "레이어 추가 마법사"}
    ,{"select_datasource_page"                          , "데이터 소스 선택"}
    ,{"specify_data_access"                             , "데이터 접근 방식을 지정하십시오."}
    ,{"need_input_stream_or_properties"                 , "애플릿에 레이어추가마법사가 사용될 때, 레이어추가마법사의 구조에 InputStream이나 프로퍼티들을 제공해야 합니다."}
    ,{"unable_to_locate_installation_files"             , " MapXtreme Java 인스톨 파일을 찾을 수 없습니다. MapXtreme Java를 재설치해야 합니다."}
    ,{"unable_to_locate"                                , "다음 파일을 찾을 수 없습니다.:  "}
    ,{"using_file"                                      , "사용 파일:  "}
    ,{"invalid"                                         , "오류 "}
    ,{"value_in_properties_file"                        , "프로퍼티 파일의 값: "}
    ,{"no_valid_data_sources_in_properties_file"        , "프로퍼티 파일에 기록되어 있는 데이터 소스가 존재하지 않습니다."}
    ,{"Unable_to_save_properties"                       , "다음 프로퍼티들을 파일로 저장할 수 없습니다.:  "}
    ,{"file_is_readonly"                                , "  파일이 읽기 전용입니다."}

    ,{"use_default_settings"                            , "기본 설정값을 사용합니다."}
    ,{"use_previous_settings"                           , "이전 설정값을 사용합니다. "}
    ,{"available_data_sources"                          , "사용 가능한 데이터 소스"}
    ,{"no_datasource"                                   , "데이터 소스가 없습니다."}
    ,{"please_select_one"                               , "다음 중 하나를 선택 :"}
    ,{"No"                                              , "아니오"}
    ,{"Please_specify_a"                                , "다음을 지정:"}
    ,{"single_quote"                                    , "'"}
    ,{"period"                                          , "."}
    ,{"colon"                                           , ":"}
//drivertypes
    ,{"db2_host"                                        , "DB2 서버 호스트"}
    ,{"db2_port"                                        , "DB2 서버 포트"}
    ,{"database_name"                                   , "데이터베이스 이름"}
    ,{"user_name"                                       , "사용자명"}
    ,{"password"                                        , "암호"}
    ,{"driver_type"                                     , "드라이버 종류"}
    ,{"use_default"                                     , "기본값 사용"}
    ,{"thin"                                            , "가늘게"}
    ,{"thick"                                           , "두껍게"}
    ,{"thickbequeth"                                    , "thickbequeth"}
    ,{"kernel"                                          , "커널"}
//geot
    ,{"GeoTIFF_File"                                    , "GeoTIFF 파일"}
    ,{"Please_specify_an_existing"                      , "기존 파일 지정: "}
    ,{"..."                                             , "..."}
    ,{"GeoTIFF_files"                                   , "GeoTIFF 파일"}
    ,{"Locate_GeoTIFF_File"                             , " GeoTIFF File 경로"}
//ius
    ,{"ius_host"                                        , "IUS 서버 호스트"}
    ,{"ius_port"                                        , "IUS 서버 포트"}
    ,{"server_name"                                     , "서버 이름"}
    ,{"cant_init_dp"                                    , "데이터 소스에 접속할 수 없습니다."}
    ,{"unable_to_init_dp"                               , "현재 설정으로 데이터 소스에 연결할 수 없습니다.."}
//querytableinputpanel
    ,{"Table"                                           , "테이블"}
    ,{"SQL_Query"                                       , "SQL 질의"}
    ,{"ID_Column"                                       , "ID 컬럼"}
    ,{"fields_are_optional"                             , "텍스트 필드의 색은 임의로 지정할수 있습니다."}
    ,{"asterisk"                                        , "*"}
    ,{"Owner_Name"                                      , "소유자"}
    ,{"Use_Quotes"                                      , "따옴표 사용"}
    ,{"Spatial_Column"                                  , "공간 컬럼"}
    ,{"X_Column"                                        , "X 컬럼"}
    ,{"Y_Column"                                        , "Y 컬럼"}
    ,{"Query_MAPINFO_MAPCATALOG"                        , "다른 설정들을 위한 MAPINFO_MAPCATALOG 의 쿼리"}
    ,{"Use_the_following_settings"                      , "다음의 설정을 사용한다.:"}
    ,{"Coordinate_System"                               , "투영법"}
    ,{"Geometry_Dimension"                              , "기하학적인 넓이"}
    ,{"Per_Feature_Renditions"                          , "Feature 렌디션 컬럼:"}
    ,{"Per_Feature_Label_Renditions"                    , "라벨 렌디션 컬럼:"}
//wizard
    ,{"or"                                              , "or"}
    ,{"Servlet_URL"                                     , "URL"}
    ,{"Layer_Name"                                      , "계층 이름"}
    ,{"Layer_name_required"                             , "계층이름이 필요합니다."}
    ,{"Cant_Create_DataProviderRef"                     , " DataProviderRef를 생성할 수 없습니다"}
    ,{"An_error_occurred"                               , " Data provider reference object 를 생성하던 도중 에러가 발생하였습니다.:"}
    ,{"Access_Data_Locally"                             , "로컬 데이터 접속"}
    ,{"Access_Data_Remote"                              , " 원격 MapXtremeServlet를 통한 데이터 접속"}
    ,{"Please_select_one_of_the"                        , "다음중 하나 선택하십시오.:"}
    ,{"named_connection"                                , "지정된 데이터베이스 Connection 사용"}
    ,{"no_resource"                                     , "리소스가 없습니다"}
    ,{"named_resources"                                 , "지정된 Connection"}
  //DPHelper
    ,{"Cant_create_dphelper"                            , "도움말을 생성할 수 없습니다."}
    ,{"Unable_to_create_dphelper"                       , "할당된 DataProviderHelper의 인스턴스를 초기화할 수 없습니다.:"}
    ,{"Please_specify_an"                               , "다음 사항을 지정해 주십시오.: "}

  //oracle8i
    ,{"oracle8i_host"                                   , "Oracle8i 서버 호스트"}
    ,{"oracle8i_port"                                   , "Oracle8i 서버 포트"}
    ,{"database_instance"                               , "데이터베이스 인스턴스(SID)"}
    ,{"rows_to_prefetch"                                , " Pre-fetch를 위한 행의 수: "}
  //odbc
    ,{"data_source"                                     , "데이터 원본 이름(DSN)"}
  //oracle
    ,{"oracle_host"                                     , "Oracle 서버 호스트"}
    ,{"oracle_port"                                     , "Oracle 서버 포트"}
    ,{"database_user_name"                              , "데이터베이스 사용자명"}
    ,{"database_password"                               , "데이터베이스 암호"}
    ,{"host_user_name"                                  , "호스트 사용자 로그인"}
    ,{"host_password"                                   , "호스트 암호"}
  //shape
    ,{"shape_file"                                      , "ESRI Shape File"}
    ,{"character_set_encoding"                          , "Char-Set Encoding"}
    ,{"ESRI_Shape_files"                                , "ESRI Shape files"}
    ,{"Locate_ESRI_Shape_File"                          , "Locate ESRI Shape File"}
  //tab
    ,{"MapInfo_Table"                                   , "MapInfo 테이블"}
    ,{"MapInfo_TAB_files"                               , "MapInfo TAB 파일"}
    ,{"Locate_MapInfo_TAB_File"                         , " MapInfo TAB 파일 경로"}

  //odbc
    ,{"driver_class"                                    , "JDBC 드라이버 클래스 이름"}
    ,{"connection_url"                                  , "JDBC 연결 URL"}
    ,{"geo_columns"                                     , "지도 계층 컬럼"}
    ,{"join_columns"                                    , "계층 컬럼 연결"}
	//namedpanel
    ,{"named_layer"                                     , "지정된 계층"}
    ,{"provider_url"                                    , "제공된 URL: "}
    ,{"path"                                            , "경로: "}
    ,{"name"                                            , "이름: "}
  //nolayerdialog
    ,{"choose_layer"                                    , "지정된 계층을 선택하시오"}
    ,{"no_layer_title"                                  , "지정된 계층이 없습니다"}
    ,{"no_layer_msg"                                    , "지정된 계층을 선택해 주십시오"}
  };

  /**
   * ListResourceBundle declares this method abstract and calls it from its synchronized loading
   * step the first time any key is looked up on this instance, so it normally runs once per
   * bundle. ResourceBundle.getBundle caches bundles by default, so repeated getBundle calls for a
   * Korean locale usually reuse that loaded instance. For example, getString("colon") on this
   * bundle triggers the load, finds ":" in the map and returns it. getString on a key whose value
   * is not a String would throw ClassCastException, but every value in this table is a String, so
   * getString works for each listed key.
   */
  public Object[][] getContents()
  {
    // The same array object is returned on each call rather than a fresh copy. The superclass
    // reads it only while building its lookup map, so edits made to contents after a bundle
    // instance has loaded are not reflected in that instance. Because the field is static, every
    // instance of this class returns the one shared table. Returning null here would make the
    // first lookup throw instead of falling back to the parent bundle, and so would an array with
    // a row shorter than two elements.
    return contents;
  }

}
