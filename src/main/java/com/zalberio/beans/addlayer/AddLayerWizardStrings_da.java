package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * Danish variant of the wizard's strings. ResourceBundle.getBundle picks it for a Danish locale by
 * the "_da" suffix on the base name. For that to work, the class name and package must stay as
 * they are, and the class must keep its implicit public no-argument constructor. A key not found
 * here is looked up in the parent bundle, and getString throws MissingResourceException when no
 * bundle in the chain has it.
 */
public class AddLayerWizardStrings_da extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair. Keys are the English identifiers shared by every language
     * variant and must match the caller's key exactly, case included, so "Please_specify_a",
     * "Please_specify_an" and "please_select_one" are three distinct entries. Only the value is
     * translated, and the trailing comment gives the English text. Spaces at the start or end of a
     * value, as in "Kan ikke finde:  " or " værdi i egenskabsfil: ", are kept verbatim and
     * separate this text from whatever is placed next to it. Trimming them runs words together.
     * Punctuation rows such as "period", "colon" and "single_quote" hold the same character in
     * every language. A null key or value makes the bundle throw NullPointerException when it
     * first loads these rows. getString throws ClassCastException for a value that is not a
     * String.
     */
    static final Object[][] contents = {
            {"dialog_title", "Guiden Tilføj lag"}, //"Add Layer Wizard"
            {"select_datasource_page", "Vælg en datakilde"}, //"Select a Data Source"
            {"specify_data_access", "Angiv, hvor der skal søges efter data"}, //"Specify How the Data Will Be Accessed"
            {"need_input_stream_or_properties", "Du skal angive InputStream eller egenskaber for AddLayerWizard-constructor, når du bruger AddLayerWizard fra en applet."}, //"You must supply an InputStream or Properties to the AddLayerWizard constructor when using the AddLayerWizard from within an applet."
            {"unable_to_locate_installation_files", "Kan ikke finde installationsfilerne til MapXtreme Java. Du skal muligvis geninstallere MapXtreme Java."}, //"Unable to locate the MapXtreme Java installation files.  You may need to re-install MapXtreme Java."
            {"unable_to_locate", "Kan ikke finde:  "}, //"Unable to locate:  "
            {"using_file", "Bruger filen:  "}, //"Using file:  "
            {"invalid", "Ugyldig "}, //"Invalid "
            {"value_in_properties_file", " værdi i egenskabsfil: "}, //" value in properties file: "
            {"no_valid_data_sources_in_properties_file", "Den viste  egenskabsfil indeholder ingen datakilder."}, //"There are no data sources listed in the properties file that may be shown."
            {"Unable_to_save_properties", "Kan ikke gemme egenskaber i filen:  "}, //"Unable to save properties to file:  "
            {"file_is_readonly", "  Filen er skrivebeskyttet."}, //"  The file is read-only."
            {"use_default_settings", "Brug som standard de valgte standardværdier for egenskaber"}, //"Use default property values as the defaults"
            {"use_previous_settings", "Brug tidligere indstillinger som standard"}, //"Use previous settings as the defaults"
            {"available_data_sources", "Tilgængelige datakilder"}, //"Available Data Sources"
            {"no_datasource", "Ingen datakilde"}, // "No Data Source"
            {"please_select_one", "Vælg en af dem "}, // "Please select one of the "
            {"No", "Nej"}, // "No"
            {"Please_specify_a", "Angiv en"}, // "Please specify a"
            {"single_quote", "'"}, // "'"
            {"period", "."}, // "."
            {"colon", ":"}, // ":"
            {"db2_host", "DB2-værtsserver"}, //"DB2 Server Host"
            {"db2_port", "DB2-serverport"}, //"DB2 Server Port"
            {"database_name", "Databasenavn"}, //"Database Name"
            {"user_name", "Brugernavn"}, //"User Name"
            {"password", "Adgangskode"}, //"Password"
            {"driver_type", "Drivertype"}, //"Driver Type"
            {"use_default", "brug standard"}, //"use default"
            {"thin", "tynd"}, //"thin"
            {"thick", "tyk"}, //"thick"
            {"thickbequeth", "tykbequeth"}, //"thickbequeth"
            {"kernel", "kerne"}, //"kernel"
            {"GeoTIFF_File", "GeoTIFF-fil"}, // "GeoTIFF File"
            {"Please_specify_an_existing", "Angiv en eksisterende"}, // "Please specify an existing"
            {"...", "..."}, // "..."
            {"GeoTIFF_files", "GeoTIFF-filer"}, // "GeoTIFF files"
            {"Locate_GeoTIFF_File", "Find GeoTIFF-fil"}, // "Locate GeoTIFF File"
            {"ius_host", "IUS-værtsserver"}, //"IUS Server Host"
            {"ius_port", "IUS-serverport"}, //"IUS Server Port"
            {"server_name", "Servernavn"}, //"Server Name"
            {"cant_init_dp", "Kan ikke oprette forbindelse til datakilde"}, // "Can't Connect to Data Source"
            {"unable_to_init_dp", "Kan ikke oprette forbindelse til datakilde med de angivne indstillinger."}, // "Unable to connect to the data source with the given settings."
            {"Table", "Tabel"}, // "Table"
            {"SQL_Query", "SQL-forespørgsel"}, // "SQL Query"
            {"ID_Column", "ID-kolonne"}, // "ID Column"
            {"fields_are_optional", "Tekstfelter i denne farve er valgfri."}, // "Text fields in this color are optional."
            {"asterisk", "*"},
            {"Owner_Name", "Ejernavn"}, // "Owner Name"
            {"Use_Quotes", "Brug anførselstegn"}, // "Use Quotes"
            {"Spatial_Column", "Spatial kolonne"}, // "Spatial Column"
            {"X_Column", "X-kolonne"}, // "X Column"
            {"Y_Column", "Y-kolonne"}, // "Y Column"
            {"Query_MAPINFO_MAPCATALOG", "Forespørg efter andre indstillinger i MAPINFO_MAPCATALOG"}, // "Query the MAPINFO_MAPCATALOG for other settings"
            {"Use_the_following_settings", "Brug følgende indstillinger:"}, // "Use the following settings:"
            {"Coordinate_System", "Koordinatsystem"}, // "Coordinate System"
            {"Geometry_Dimension", "Geometrisk dimension"}, // "Geometry Dimension"
            {"Per_Feature_Renditions", "Kolonne med gengivelsesfunktion:"}, // "Feature Rendition Column:"
            {"Per_Feature_Label_Renditions", "Kolonne med labelgengivelse:"}, // "Label Rendition Column:"
            {"or", "eller"}, // "or"
            {"Servlet_URL", "URL"}, // "URL"
            {"Layer_Name", "Lagnavn"}, // "Layer Name"
            {"Layer_name_required", "Du skal angive et lagnavn."}, // "Layer name is required."
            {"Cant_Create_DataProviderRef", "Kan ikke oprette DataProviderRef"}, // "Can't Create DataProviderRef"
            {"An_error_occurred", "Der opstod en fejl under oprettelsen af dataudbyderens referenceobjekt:"}, // "An error occurred trying to create the data provider reference object:"
            {"Access_Data_Locally", "Lokal adgang til data"}, // "Access Data Locally"
            {"Access_Data_Remote", "Adgang til data via fjerntilsluttet MapXtremeServlet"}, // "Access Data Via Remote MapXtremeServlet"
            {"Please_select_one_of_the", "Vælg en af følgende "}, // "Please select one of the"
            {"named_connection", "Brug navngiven databaseforbindelse"}, //"Use Named Database Connection"
            {"no_resource", "Ingen ressource"}, // "No Connection"
            {"named_resources", "Navngivne forbindelser"}, // "Named Connections"
            {"Cant_create_dphelper", "Kan ikke oprette Helper"}, // "Can't Create Helper"
            {"Unable_to_create_dphelper", "Kan ikke oprette den tilknyttede DataProviderHelper:"}, // "Unable to instantiate the assigned DataProviderHelper:"
    // "Please specify an"
            {"Please_specify_an", "Vælg en"},
            {"oracle8i_host", "Oracle8i-værtsserver"}, //"Oracle8i Server Host"
           {"oracle8i_port", "Oracle8i-serverport"}, // "Oracle8i Server Port"
            {"database_instance", "SID (Database Instance)"}, //"Database Instance (SID)"
            {"rows_to_prefetch", "Antal rækker, som skal hentes i forvejen:"}, // "Number of Rows to Pre-fetch:"
            {"data_source", "DSN (Data Source Name - datakildenavn)"}, // "Data Source Name (DSN)"
            {"oracle_host", "Oracle-værtsserver"}, // "Oracle Server Host"
            {"oracle_port", "Oracle-serverport"}, // "Oracle Server Port"
            {"database_user_name", "Databasebrugernavn"}, // "Database User Name"
            {"database_password", "Databaseadgangskode"}, // "Database Password"
            {"host_user_name", "Brugerlogon på vært"}, // "Host User Login"
            {"host_password", "Værtsadgangskode"}, // "Host Password"

            {"shape_file", "ESRI Shape-fil"}, // "ESRI Shape File"
            {"character_set_encoding", "Tegntabelskodning"}, // "Char-Set Encoding"
            {"ESRI_Shape_files", "ESRI Shape-filer"}, // "ESRI Shape files"
            {"Locate_ESRI_Shape_File", "Find ESRI Shape-fil"}, // "Locate ESRI Shape File"
            {"MapInfo_Table", "MapInfo-tabel"}, // "MapInfo Table"
            {"MapInfo_TAB_files", "MapInfo TAB-filer"}, // "MapInfo TAB files"
            {"Locate_MapInfo_TAB_File", "Find MapInfo TAB-fil"}, // "Locate MapInfo TAB File"
            {"driver_class", "Klassenavn for JDBC-driver"}, // "JDBC Driver Class Name"
            {"connection_url", "URL til JDBC-tilslutning"}, // "JDBC Connection URL"
            {"geo_columns", "Kolonner med geografiske lag"}, // "Geographic layer Columns"
            {"join_columns", "Kolonner med join-lag"}, // "Join layer Columns"
            {"named_layer", "Navngivet lag"}, // "Named Layer"
            {"provider_url", "Udbyder-URL: "}, // "Provider URL: "
            {"path", "Søgesti: "}, // "Path: "
            {"name", "Navn: "}, // "Name: "
            {"choose_layer", "Vælg navngivet lag"}, // "Choose Named Layer"
            {"no_layer_title", "Ingen navngivne lag"}, // "No Named Layer"
            {"no_layer_msg", "Vælg et navngivet lag."} // "Please choose a named layer."
    };


    /**
     * Returns the shared static array itself. ListResourceBundle reads it once, on the first
     * lookup, into its own key table and serves later requests from that table. Row order
     * therefore has no effect on lookups; only the exact key spelling does.
     */
    public Object[][] getContents() {
        return contents;
    }

}
