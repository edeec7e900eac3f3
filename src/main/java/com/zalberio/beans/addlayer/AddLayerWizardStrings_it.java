/*
 * Supplies the Italian text for the layer-adding wizard's dialogs, labels and error messages as a
 * ListResourceBundle. Each entry pairs a lookup key with its translated string. ResourceBundle
 * loads this class when code asks for the bundle whose base name ends in AddLayerWizardStrings
 * with an Italian locale. It then answers each key from the pairs below, and any key not listed
 * here is looked up in the parent bundle of the chain.
 */
package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale's language suffix "_it" to the
 * base class name. Renaming the class or changing the suffix means an Italian locale no longer
 * selects it. Lookups would then fall back along the usual locale chain.
 */
public class AddLayerWizardStrings_it extends ListResourceBundle {

  /**
   * Each row is a two-element pair: a String key, then its value. Keys are matched exactly and
   * case-sensitively, so "No" and "no_datasource" are unrelated entries, as are "Please_specify_a"
   * and "please_select_one". ListResourceBundle throws NullPointerException when it loads a pair
   * with a null key or value. If a key appears twice, the later row wins. Several values carry
   * leading or trailing spaces or end in a colon, such as "Impossibile localizzare:  " and "
   * valore nel file delle proprietà: ". That whitespace is part of the stored string, so anything
   * placed after it keeps the gap. The accented literals rely on the source being compiled with
   * the encoding it was saved in.
   */
  static final Object[][] contents = {
    {"dialog_title", "Aggiunta guidata livello"},

    {"select_datasource_page", "Seleziona origine dati"},
    {"specify_data_access",  "Specifica l'accesso ai dati" },

    {"need_input_stream_or_properties", "È necessario specificare un InputStream o le proprietà per il costruttore " +
      "AddLayerWizard quando si usa AddLayerWizard da un applet." },
    {"unable_to_locate_installation_files", "Impossibile localizzare i file di installazione di MapXtreme Java. Potrebbe essere necessario reinstallare MapXtreme Java."},
    {"unable_to_locate", "Impossibile localizzare:  "},
    {"using_file", "Uso dei file:  "},
    {"invalid", "non valido"},
    {"value_in_properties_file", " valore nel file delle proprietà: "},
    {"no_valid_data_sources_in_properties_file", "Il file delle proprietà non contiene origini dati che possono essere visualizzate." },
    {"Unable_to_save_properties", "Impossibile salvare le proprietà nel file:  "},
    {"file_is_readonly", "Il file è di sola lettura."},

    {"use_default_settings", "Usa valori delle proprietà come predefiniti"},
    {"use_previous_settings", "Usa impostazioni precedenti come predefinite"},

    {"available_data_sources", "Origini dati disponibili" },
    {"no_datasource", "Nessuna origine dati"},
    {"please_select_one", "Selezionare uno di " },
    {"No", "No"},

    {"Please_specify_a", "Specificare un" },
    {"single_quote", "'" },
    {"period", "." },
    {"colon", ":" },

//DB2
    {"db2_host", "Host server DB2" },
    {"db2_port", "Porta server DB2" },
    {"database_name", "Nome database" },
    {"user_name", "Nome utente" },
    {"password", "Password" },
    {"driver_type", "Tipo driver" },
    {"use_default", "usa predefinito" },
    {"thin", "sottile" },
    {"thick", "spesso" },
    {"thickbequeth", "thickbequeth" },
    {"kernel", "kernel" },

    // Used for the GeoTIFF Dialog
    {"GeoTIFF_File", "File GeoTIFF"},
    {"Please_specify_an_existing", "Specificare un esistente" },
    {"...", "..."},
    {"GeoTIFF_files", "File GeoTIFF"},
    {"Locate_GeoTIFF_File", "Localizza file GeoTIFF"},

    //IUS
    {"ius_host", "Host server IUS" },
    {"ius_port", "Porta server IUS" },
    {"server_name", "Nome server" },

    //Errors
    {"cant_init_dp", "Impossibile collegarsi all'origine dati" },
    {"unable_to_init_dp", "Impossibile collegarsi all'origine dati con le impostazioni specificate." },

    {"Table", "Tabella"},
    {"SQL_Query", "Query SQL"},
    {"ID_Column", "Colonna ID"},
    {"fields_are_optional", "I campi di testo di questo colore sono opzionali."},
    {"asterisk", "*"},
    {"Owner_Name", "Nome proprietario"},
    {"Use_Quotes", "Usa virgolette"},
    {"Spatial_Column", "Colonna Spatial"},
    {"X_Column", "Colonna X"},
    {"Y_Column", "Colonna Y"},
    {"Query_MAPINFO_MAPCATALOG", "Interroga MAPINFO_MAPCATALOG per altre impostazioni"},
    {"Use_the_following_settings", "Usa le seguenti impostazioni:"},
    {"Coordinate_System", "Sistema di coordinate"},
    {"Geometry_Dimension", "Dimensione geometria"},
    {"Per_Feature_Renditions", "Colonna resa grafica funzione:"},
    {"Per_Feature_Label_Renditions", "Colonna resa grafica etichetta:"},
    {"or", "oppure"},
    {"Servlet_URL", "URL"},
    {"Layer_Name", "Nome livello"},

    {"Layer_name_required" , "È richiesto il nome del livello."},
    {"Cant_Create_DataProviderRef", "Impossibile creare DataProviderRef"},
    {"An_error_occurred", "Si è verificato un errore durante la creazione dell'oggetto di riferimento del provider dei dati:"},

    // DataPanelHelpers
    {"Access_Data_Locally", "Accedi ai dati a livello locale"},
    {"Access_Data_Remote", "Accedi ai dati tramite il server remoto MapXtremeServlet"},
    {"Please_select_one_of_the", "Selezionare uno di"},
    {"named_connection" , "Usa connessione database nominato"},
    {"no_resource" , "Nessuna risorsa"},
    {"named_resources", "Connessioni nominate"},
    {"Cant_create_dphelper", "Impossibile creare il programma di supporto"},
    {"Unable_to_create_dphelper", "Impossibile creare un'istanza per il DataProviderHelper assegnato:" },
    {"Please_specify_an", "Specificare un" },

    {"oracle8i_host", "Host server Oracle8i"},
    {"oracle8i_port", "Porta server Oracle8i"},
    {"database_instance", "Istanza di database (SID)"},
    {"rows_to_prefetch", "Numero di righe da precaricare:"},

    {"data_source", "Nome origine dati (DSN)"},

    {"oracle_host", "Host server Oracle"},
    {"oracle_port", "Porta server Oracle"},

    {"database_user_name", "Nome utente database"},
    {"database_password", "Password database"},
    {"host_user_name", "Login utente host"},
    {"host_password", "Password host"},

    {"shape_file", "File ESRI Shape"},
    {"character_set_encoding", "Codifica set caratteri"},
    {"ESRI_Shape_files", "File ESRI Shape"},
    {"Locate_ESRI_Shape_File", "Localizza file ESRI Shape"},

    {"MapInfo_Table", "Tabella MapInfo"},
    {"MapInfo_TAB_files", "File TAB MapInfo"},
    {"Locate_MapInfo_TAB_File","Localizza file TAB MapInfo"},

    {"driver_class", "Nome classe driver JDBC"},
    {"connection_url", "URL connessione JDBC"},
    {"geo_columns","Colonne livello geografico"},
    {"join_columns", "Colonne livello di unione"},
    {"named_layer", "Livello nominato"},
    {"provider_url", "URL provider: "},
    {"path", "Percorso: "},
    {"name", "Nome: "},
    {"choose_layer", "Scegli livello nominato"},
    {"no_layer_title", "Nessun livello nominato"},
    {"no_layer_msg", "Scegliere un livello nominato."},
  };

  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own key map.
   * Later getString calls are answered from that map rather than by scanning the array again.
   */
  public Object[][] getContents() { return contents; }
}
