package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * German variant, chosen by ResourceBundle.getBundle for a German locale through the "_de" suffix,
 * so the class name, package and public no-argument constructor must stay. It carries some keys
 * the Danish and English tables do not, such as "Dont_Use", "MapBasic_Format", "Ask_Mapcatalog",
 * "Rendition_Column", "You_must_specify_a", "when" and "is_specified". Under another locale, a
 * request for one of those depends on the parent chain having it; otherwise getString throws
 * MissingResourceException.
 */
public class AddLayerWizardStrings_de extends ListResourceBundle {
    /**
     * Same {key, value} layout as the other variants. "or" is listed twice. When the rows are
     * loaded, the later pair overwrites the earlier one in the key table, and both carry "oder",
     * so a lookup sees one value. Rows such as "thin", "thick", "kernel" and "DB2 Server Host"
     * keep the English text as their German value, and that text is what the key returns. Leading
     * and trailing spaces, as in "Ungültiger " and " Wert in Eigenschaftendatei: ", belong to the
     * value and separate this text from the text joined to it. A null key or value throws
     * NullPointerException on the first load.
     */
    static final Object[][] contents = {
            {"dialog_title", "Layer Assistent hinzufügen"}, //"Add Layer Wizard"
            {"select_datasource_page", "Datenquelle auswählen"}, //"Select a Data Source"
            {"specify_data_access", "Spezifikation für den Datenzugriff"}, //"Specify How the Data Will Be Accessed"
            {"need_input_stream_or_properties", "Sie müssen einen InputStream oder Properties an den AddLayerWizard-Konstruktor übergeben, wenn Sie den AddLayerWizard aus einem Applet heraus verwenden."}, //"You must supply an InputStream or Properties to the AddLayerWizard constructor when using the AddLayerWizard from within an applet."
            {"unable_to_locate_installation_files", "MapXtreme Java Installationsdateien wurden nicht gefunden. Sie müssen MapXtreme Java neu installieren."}, //"Unable to locate the MapXtreme Java installation files.  You may need to re-install MapXtreme Java."
            {"unable_to_locate", "Nicht gefunden:  "}, //"Unable to locate:  "
            {"using_file", "Verwende Datei:  "}, //"Using file:  "
            {"invalid", "Ungültiger "}, //"Invalid "
            {"value_in_properties_file", " Wert in Eigenschaftendatei: "}, //" value in properties file: "
            {"no_valid_data_sources_in_properties_file", "Es sind keine Datenquellen in der Eigenschaftendatei enthalten, die angezeigt werden können."}, //"There are no data sources listed in the properties file that may be shown."
            {"Unable_to_save_properties", "Eigenschaften konnten in folgender Datei nicht gespeichert werden:  "}, //"Unable to save properties to file:  "
            {"file_is_readonly", "  Diese Datei ist schreibgeschützt."}, //"  The file is read-only."
            {"use_default_settings", "Verwenden der Standardeigenschaften als Standard"}, //"Use default property values as the defaults"
            {"use_previous_settings", "Verwenden der vorherigen Einstellungen als Standard"}, //"Use previous settings as the defaults"
            {"available_data_sources", "Verfügbare Datenquellen"}, //"Available Data Sources"
            {"no_datasource", "Keine Datenquelle"}, // "No Data Source"
            {"please_select_one", "Bitte wählen Sie eine/n der "}, // "Please select one of the "
            {"No", "No"}, // "No"
            {"Please_specify_a", "Bitte spezifieren Sie eine/n"}, // "Please specify a"
            {"single_quote", "'"}, // "'"
            {"period", "."}, // "."
            {"colon", ":"}, // ":"
            {"db2_host", "DB2 Server Host"}, //"DB2 Server Host"
            {"db2_port", "DB2 Server Port"}, //"DB2 Server Port"
            {"database_name", "Datenbankname"}, //"Database Name"
            {"user_name", "Benutzername"}, //"User Name"
            {"password", "Passwort"}, //"Password"
            {"driver_type", "Treibertyp"}, //"Driver Type"
            {"use_default", "Standard verwenden"}, //"use default"
            {"thin", "thin"}, //"thin"
            {"thick", "thick"}, //"thick"
            {"thickbequeth", "thickbequeth"}, //"thickbequeth"
            {"kernel", "kernel"}, //"kernel"
            {"GeoTIFF_File", "GeoTIFF-Datei"}, // "GeoTIFF File"
            {"Please_specify_an_existing", "Bitte spezifizieren Sie eine/n exstierende/n"}, // "Please specify an existing"
            {"...", "..."}, // "..."
            {"GeoTIFF_files", "GeoTIFF-Dateien"}, // "GeoTIFF files"
            {"Locate_GeoTIFF_File", "GeoTIFF-Datei lokalisieren"}, // "Locate GeoTIFF File"
            {"ius_host", "IUS Server Host"}, //"IUS Server Host"
            {"ius_port", "IUS Server Port"}, //"IUS Server Port"
            {"server_name", "Servername"}, //"Server Name"
            {"cant_init_dp", "Kann keine Verbindung zu Datenquelle aufbauen"}, // "Can't Connect to Data Source"
            {"unable_to_init_dp", "Verbindung zur Datenquelle mit den angegebenen Einstellungen nicht möglich."}, // "Unable to connect to the data source with the given settings."
            {"Table", "Tabellee"}, // "Table"
            {"SQL_Query", "SQL-Abfrage"}, // "SQL Query"
            {"ID_Column", "ID-Spalte"}, // "ID Column"
            {"fields_are_optional", "Textfelder in dieser Farbe sind optional."}, // "Text fields in this color are optional."
            {"asterisk", "*"},
            {"Owner_Name", "Eigentümername"}, // "Owner Name"
            {"Use_Quotes", "Hochkomma verwenden"}, // "Use Quotes"
            {"Spatial_Column", "Raum-Spalte"}, // "Spatial Column"
            {"X_Column", "X-Spalte"}, // "X Column"
            {"Y_Column", "Y-Spalte"}, // "Y Column"
            {"Query_MAPINFO_MAPCATALOG", "Abfragen von MAPINFO_MAPCATALOG für weitere Einstellungen"}, // "Query the MAPINFO_MAPCATALOG for other settings"
            {"Use_the_following_settings", "Verwenden der folgenden Einstellungen:"}, // "Use the following settings:"
            {"Coordinate_System", "Koordinatensystem"}, // "Coordinate System"
            {"Geometry_Dimension", "Geometrische Dimension"}, // "Geometry Dimension"
            {"Per_Feature_Renditions", "Per-Funktion Renditions:"}, // "Feature Rendition Column:"
            {"Dont_Use", "Nicht verwenden"},
            {"MapBasic_Format", "MapInfo MapBasic Format"},
            {"MapXtreme_Java_Format", "MapXtreme Java Format"},
            {"Ask_Mapcatalog", "MAPINFO_MAPCATALOG abfragen"},
            {"Rendition_Column", "Rendition-Spalte"},
            {"Need", "Need"},
            {"You_must_specify_a", "Sie müssen folgendes festlegen:"},
            {"when", "wenn"},
            {"or", "oder"}, // "or"
            {"is_specified", "ist spezifiert"},
            {"or", "oder"}, // "or"
            {"Servlet_URL", "URL"}, // "URL"
            {"Layer_Name", "Layername"}, // "Layer Name"
            {"Layer_name_required", "Layername ist erforderlich."}, // "Layer name is required."
            {"Cant_Create_DataProviderRef", "Kann DataProviderRef nicht erzeugen"}, // "Can't Create DataProviderRef"
            {"An_error_occurred", "Beim Versuch das DataProvider-Referenzobjekt zu erzeugen ist ein Fehler aufgetreten:"}, // "An error occurred trying to create the data provider reference object:"
            {"Access_Data_Locally", "Auf Daten lokal zugreifen"}, // "Access Data Locally"
            {"Access_Data_Remote", "Auf Daten über das MapXtremeServlet zugreifen"}, // "Access Data Via Remote MapXtremeServlet"
        {"Please_select_one_of_the", "Bitte wählen Sie eine/n der"}, // "Please select one of the"
        {"named_connection", "Benannte Datenbankverbindung verwenden"}, //"Use Named Database Connection"
        {"no_resource", "Keine Ressource"}, // "No Connection"
        {"named_resources", "Benannte Verbindungen"}, // "Named Connections"
        {"Cant_create_dphelper", "Kann Helper nicht erzeugen"}, // "Can't Create Helper"
        {"Unable_to_create_dphelper", "Erzeugung der DataProviderHelper-Instanz nicht möglich:"}, // "Unable to instantiate the assigned DataProviderHelper:"
    // "Please specify an"
    {"Please_specify_an", "Bitte spezfizieren Sie eine/n"},
    {"oracle8i_host", "Oracle8i Server Host"}, //"Oracle8i Server Host"
    {"oracle8i_port", "Oracle8i Server Port"}, // "Oracle8i Server Port"
    {"database_instance", "Datenbank-Instanz (SID)"}, //"Database Instance (SID)"
    {"rows_to_prefetch", "Anzahl der vorrauszulesenden Zeilen:"}, // "Number of Rows to Pre-fetch:"
    {"data_source", "Datenquellenname (DSN)"}, // "Data Source Name (DSN)"
           {"oracle_host", "Oracle Server Host"}, // "Oracle Server Host"
            {"oracle_port", "Oracle Server Port"}, // "Oracle Server Port"
            {"database_user_name", "Datenbank-Benutzername"}, // "Database User Name"
            {"database_password", "Datenbank-Passwort"}, // "Database Password"
            {"host_user_name", "Host-Benutzer Login"}, // "Host User Login"
            {"host_password", "Host-Passwort"}, // "Host Password"

            {"shape_file", "ESRI Shape Datei"}, // "ESRI Shape File"
            {"character_set_encoding", "Zeichensatzcodierung"}, // "Char-Set Encoding"
            {"ESRI_Shape_files", "ESRI Shape Dateien"}, // "ESRI Shape files"
            {"Locate_ESRI_Shape_File", "ESRI Shape Datei lokalisieren"}, // "Locate ESRI Shape File"
            {"MapInfo_Table", "MapInfo Relation"}, // "MapInfo Table"
            {"MapInfo_TAB_files", "MapInfo TAB Dateien"}, // "MapInfo TAB files"
            {"Locate_MapInfo_TAB_File", "MapInfo TAB Datei lokalisieren"}, // "Locate MapInfo TAB File"
            {"driver_class", "JDBC Treiber-Klassenname"}, // "JDBC Driver Class Name"
            {"connection_url", "JDBC Verbindungs-URL"}, // "JDBC Connection URL"
            {"geo_columns", "Spalte für geographische Layer"}, // "Geographic layer Columns"
            {"join_columns", "Spalte für Zusammenfassungslayer"}, // "Join layer Columns"
            {"named_layer", "Benannte Layer"}, // "Named Layer"
            {"provider_url", "URL des Providers: "}, // "Provider URL: "
            {"path", "Pfad: "}, // "Path: "
            {"name", "Name: "}, // "Name: "
            {"choose_layer", "Benannten Layer auswählen"}, // "Choose Named Layer"
            {"no_layer_title", "Kein benannter Layer"}, // "No Named Layer"
            {"no_layer_msg", "Wählen Sie einen benannten Layer."} // "Please choose a named layer."
    };


    /**
     * Hands back the static array, not a copy. ResourceBundle copies its pairs into a lookup table
     * on first use and answers every later request from that table. The order and indentation of
     * the rows above do not matter, while a key spelled differently from the caller's is simply
     * not found.
     */
    public Object[][] getContents() {
        return contents;
    }

}
