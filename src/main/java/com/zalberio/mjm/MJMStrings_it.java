/*
 * Provides Italian user-interface text as key/value rows for ListResourceBundle. When a caller
 * asks ResourceBundle.getBundle for the Italian locale, this class is instantiated and its
 * getContents result becomes the bundle's lookup table. getString then answers each key from that
 * table. The dotted keys follow one naming scheme, prefixed by the screen that shows the text:
 * general, client, panel, mapchooser, dialog, wizard or tags. A key that differs in case or
 * spelling from a caller's is treated as absent here.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * Italian text for the Enterprise Manager client, holding every UI string shown by its panels,
 * wizards, dialogs and tag editors. The _it suffix is what lets ResourceBundle.getBundle pick this
 * class for an Italian locale when asked for base name com.zalberio.mjm.MJMStrings. Renaming the
 * class or moving it to another package stops it from being found for that locale. Keys absent
 * here are looked up in the parent bundle.
 */
public class MJMStrings_it extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to build its lookup table, once per bundle instance, on first
     * use. The call returns the shared static array itself rather than a copy. Changing the
     * array's contents after the bundle has loaded does not change values already cached. Any code
     * that writes to the rows also changes them for every later reader of the field.
     */
    public Object[][] getContents() {
        // The field is declared further down, but static initialization finishes when the class
        // loads, before any instance exists. So contents is already filled in whenever
        // ListResourceBundle calls this method. It never sees a null array here.
        return contents;
    }

    static final Object[][] contents = {

        // general
        {"general.colon",                                   ":"},
        {"general.button.cancel",                           "Annulla"},
        {"general.button.ok",                               "OK"},
        {"general.button.save",                             "Salva"},

        // client

        {"client.title",                                    "Client Enterprise Manager"},
        {"client.prompt.servlet_url",                       "Immettere l'URL del servlet Enterprise Manager:"},
        {"client.msg.connected",                            "Connesso al servlet Enterprise Manager: "},
        {"client.msg.cant_connect",                         "Impossibile connettersi al servlet Enterprise Manager:"},
        {"client.msg.no_panels",                            "Non vi sono pannelli da aggiungere alla UI del client."},
        {"client.msg.exiting",                              "Chiusura dell'applicazione in corso..."},


        // MapDef Panel
        {"panel.mapdefs.title",                             "Definizioni mappe"},

        {"panel.mapdefs.chooser.maps_files",                "File definizione mappe e geoset"},
        {"panel.mapdefs.chooser.mdf_files",                 "File di definizione mappe"},
        {"panel.mapdefs.chooser.gst_files",                 "File geoset"},
        {"panel.mapdefs.chooser.named_res_tab",             "Nominato"},
        {"panel.mapdefs.new.description",                   "Nuovo"},
        {"panel.mapdefs.load_title",                        "Apri definizione mappe o geoset"},
        {"panel.mapdefs.load.description",                  "Apri..."},
        {"panel.mapdefs.save_title",                        "Salva definizione mappe o geoset"},
        {"panel.mapdefs.save.description",                  "Salva..."},
        {"panel.mapdefs.saveas.description",                "Salva con nome..."},
        {"panel.mapdefs.save_named_layer.description",      "Salva livello nominato..."},
        {"panel.mapdefs.print.description",                 "Stampa..."},
        {"panel.mapdefs.map_options.description",           "Opzioni mappa..."},
        {"panel.mapdefs.statusbar.label.zoom",              "Zoom:"},
        {"panel.mapdefs.statusbar.label.center",            "Centra:"},
        {"panel.mapdefs.preferences.title",                 "Preferenze"},
        {"panel.mapdefs.preferences.description",           "Preferenze..."},
        {"panel.mapdefs.preferences.directory.title",           "Seleziona directory mappa predefinita"},
        {"panel.mapdefs.preferences.label.default_maps_directory",      "Directory mappa predefinita:"},
        {"panel.mapdefs.preferences.label.mime_type",                   "Tipo MIME per il rendering remoto:"},
        {"panel.mapdefs.preferences.label.render_locally",              "Rendering locale mappe"},
        {"panel.mapdefs.preferences.label.render_remotely",             "Rendering remoto mappe"},

        // MapChooser Recent tab
        
        {"mapchooser.tab.recent.title",                     "Recenti"},
        {"mapchooser.tab.recent.label.recent_maps",         "Mappe recenti:"},
        {"mapchooser.tab.recent.label.name",                "Nome"},
        {"mapchooser.tab.recent.label.container",           "Container"},
        {"mapchooser.tab.recent.label.type",                "Tipo"},
        {"mapchooser.tab.recent.type.file",                 "File"},
        {"mapchooser.tab.recent.title.no_map_selected",     "Nessuna mappa selezionata"},
        {"mapchooser.tab.recent.msg.no_map_selected",       "Selezionare una mappa recente."},
        {"mapchooser.tab.recent.title.no_maps",             "Nessuna mappa"},
        {"mapchooser.tab.recent.msg.no_maps",               "Non vi sono mappe recenti."},
        {"mapchooser.tab.recent.button.remove",             "Rimuovi"},

        // MapOption dialog
        {"dialog.map_options.title",                        "Opzioni mappa"},
        {"dialog.map_options.label.units",                  "Unit\u00e0 di distanza:"},
        {"dialog.map_options.label.coordsys",               "Visualizza sistema di coordinate:"},

        // Save named layer dialog
        {"dialog.save_named_layer.title",                   "Salva livello nominato"},
        {"dialog.save_named_layer.label.choose_layer",      "Seleziona livello da salvare:"},
        {"dialog.save_named_layer.button.next",             "Avanti >"},

        // Wizard Add Layer
        {"wizard.addlayer.other_settings",                  "Specifica altre impostazioni livello"},
        {"wizard.addlayer.title",                           "Aggiunta guidata livello remoto "},

        // App builder panel
        
        {"panel.appbuilder.title",                                  "Applicazioni Web"},
        {"panel.appbuilder.button.newapp",                          "Nuovo..."},
        {"panel.appbuilder.button.delete",                          "Elimina"},
        {"panel.appbuilder.button.launch",                          "Avvia"},
        {"panel.appbuilder.label.confirm_deletion",                 "Eliminare questa applicazione Web?"},
        {"panel.appbuilder.label.deleted_war",                      "Il file WAR \u00e8 stato eliminato."},
        {"panel.appbuilder.label.deleted_context",                  "Il contesto dell'applicazione \u00e8 stato eliminato."},
        {"panel.appbuilder.label.deleted_war_and_context",          "Il file WAR e il contesto dell'applicazione sono stati eliminati."},

        // Wizard app builder
        
        {"wizard.appbuilder.title",                                 "Autocomposizione Applicazione Web"},
        {"wizard.appbuilder.label.deployment_directory",            "Directory di esecuzione:"},
        {"wizard.appbuilder.label.existing_web_applications",       "Applicazioni Web esistenti"},

        {"wizard.appbuilder.step1.title",                           "Informazioni generali applicazione"},

        {"wizard.appbuilder.error.title",                           "Errore"},
        {"wizard.appbuilder.error.could_not_create_war",            "Errore sul server: Impossibile creare il file WAR."},

        {"wizard.appbuilder.step1.label.setting_required",          "Impostazione richiesta"},
        {"wizard.appbuilder.step1.label.no_title",                  "Specificare un titolo per l'applicazione."},
        {"wizard.appbuilder.step1.label.fields_optional",           "I campi di testo di questo colore sono opzionali."},
        {"wizard.appbuilder.step1.label.title",                     "Titolo:"},
        {"wizard.appbuilder.step1.label.description",               "Descrizione:"},

        {"wizard.appbuilder.step2.label.no_widgets",                "Nessun dispositivo"},
        {"wizard.appbuilder.step2.label.need_widget",               "\u00c8 necessario aggiungere almeno un widget all'applicazione."},
        {"wizard.appbuilder.step2.title",                           "Layout applicazione"},
        {"wizard.appbuilder.step2.panel.templates",                 "Modelli applicazione"},
        {"wizard.appbuilder.step2.label.template",                  "Modello:"},
        {"wizard.appbuilder.step2.template.custom",                 "Personalizzato"},
        {"wizard.appbuilder.step2.button.save_template",            "Salva modello con nome..."},
        {"wizard.appbuilder.step2.label.widgets",                   "Dispositivi:"},
        {"wizard.appbuilder.step2.button.add",                      "Aggiungi dispositivo"},
        {"wizard.appbuilder.step2.button.edit",                     "Modifica dispositivo..."},
        {"wizard.appbuilder.step2.button.remove",                   "Rimuovi dispositivo"},
        {"wizard.appbuilder.step2.button.split",                    "Dividi cella..."},
        {"wizard.appbuilder.step2.button.undo_split",               "Annulla dividi"},
        {"wizard.appbuilder.step2.panel.layout",                    "Layout"},
        {"wizard.appbuilder.step2.panel.jsp",                       "JSP"},
        {"wizard.appbuilder.step2.template_name.default",           "Modello"},
        {"wizard.appbuilder.step2.template_name.title",             "Specifica nome modello"},
        {"wizard.appbuilder.step2.template_name.msg",               "Nome modello: "},
        {"wizard.appbuilder.step2.template_exists.title",           "Il modello esiste"},
        {"wizard.appbuilder.step2.template_exists.msg_1",           "Un modello con questo nome gi\u00e0 esiste."},
        {"wizard.appbuilder.step2.template_exists.msg_2",           "Sovrascriverlo?"},
        {"wizard.appbuilder.step2.reserved_name.title",             "Nome riservato"},
        {"wizard.appbuilder.step2.reserved_name.msg_1",             "Il nome di modello specificato \u00e8 riservato."},
        {"wizard.appbuilder.step2.reserved_name.msg_2",             "Scegliere un altro nome per il modello."},

        {"wizard.appbuilder.step3.title",                           "Esecuzione applicazione"},
        {"wizard.appbuilder.step3.label.name_of_war",               "File Web Archive da creare:"},
        {"wizard.appbuilder.step3.label.name_of_jsp",               "Pagina JavaServer principale da creare:"},
        {"wizard.appbuilder.step3.label.name_of_map",               "File di mappa predefinito:"},
        {"wizard.appbuilder.step3.label.deployment_location",       "Posizione di esecuzione:"},
        {"wizard.appbuilder.step3.label.url_of_final_app",          "URL dell'applicazione terminata:"},
        {"wizard.appbuilder.step3.session_timeout",                 "Timeout sessione (minuti):"},
        {"wizard.appbuilder.step3.label.mapxtreme_alias",           "Alias MapXtreme per inoltro servlet:"},
        {"wizard.appbuilder.step3.checkbox.use_forwarding",         "Usa inoltro servlet per il rendering delle mappe in elaborazione"},
        {"wizard.appbuilder.step3.button.deploy_standard",          "Esegui lo stesso server di Enterprise Manager"},
        {"wizard.appbuilder.step3.button.deploy_custom",            "Scegli posizione di esecuzione personalizzata:"},
        {"wizard.appbuilder.step3.title.choose_directory",          "Scegli directory personalizzata"},
        {"wizard.appbuilder.step3.title.choose_map",                "Scegli mappa"},
        {"wizard.appbuilder.step3.label.url_is_undefined",          "L'URL non \u00e8 definito per l'esecuzione della posizione personalizzata."},
        {"wizard.appbuilder.step3.msg.no_war",                      "Specificare un nome file Web Archive (WAR)."},
        {"wizard.appbuilder.step3.msg.no_jsp",                      "Specificare un nome file per JSP principale."},
        {"wizard.appbuilder.step3.msg.no_map",                      "Scegliere un file di definizione mappe o un file geoset."},
        {"wizard.appbuilder.step3.msg.bad_timeout",                 "Specificare un valore di timeout superiore a zero."},
        {"wizard.appbuilder.step3.msg.bad_alias",                   "Alias servlet non valido; specificare un alias valido o deselezionare Usa inoltro servlet."},
        {"wizard.appbuilder.step3.msg.war_has_been_created",        "Il file Web Archive \u00e8 stato creato sul server:"},
        {"wizard.appbuilder.step3.msg.restart_server",              "L'esecuzione del file pu\u00f2 richiedere ulteriori operazioni, quali il riavvio del server."},
        {"wizard.appbuilder.step3.msg.once_application_is_deployed","Dopo che l'applicazione viene eseguita, \u00e8 disponibile su un URL quale:"},
        {"wizard.appbuilder.step3.title.war_exists",                "Il file WAR esiste"},
        {"wizard.appbuilder.step3.msg.war_already_exists",          "Un file .WAR con il nome selezionato gi\u00e0 esiste. "},
        {"wizard.appbuilder.step3.title.directory_exists",          "La directory esiste"},
        {"wizard.appbuilder.step3.msg.directory_exists",            "Una directory con lo stesso nome specificato per il file WAR gi\u00e0 esiste. L'esecuzione di un file WAR con questo nome potrebbe sovrascrivere il contenuto della directory esistente."},
        {"wizard.appbuilder.step3.msg.want_to_proceed",             "Continuare e creare il file WAR con il nome specificato?"},
        {"wizard.appbuilder.step3.title.reserved_name",             "Nome riservato"},
        {"wizard.appbuilder.step3.msg.reserved_name",               "Il nome WAR specificato \u00e8 riservato; scegliere un altro nome."},
        {"wizard.appbuilder.step3.title.application_deployed",      "Applicazione eseguita"},

        // Named resources panel
        
        {"panel.namedres.title",                              "Risorse nominate"},
        {"panel.namedres.button.edit_resource",               "Modifica risorsa..."},

        // Edit Resource dialog

        {"dialog.edit_resource.title",                  "Modifica risorsa"},
        {"dialog.edit_resource.tab.general",            "Generale"},
        {"dialog.edit_resource.tab.xml",                "XML"},
        {"dialog.edit_resource.tab.metadata",           "Metadati"},

        // Container Splitter dialog
        
        {"dialog.container_splitter.title",             "Dividi cella"},
        {"dialog.container_splitter.button.horizontal",             "Orizzontale"},
        {"dialog.container_splitter.button.vertical",             "Verticale"},

        // Tag editors
        {"tags.no_editor.title",                                    "Nessun editor"},
        {"tags.no_editor.msg",                                      "Impossibile caricare l'editor personalizzato per il dispositivo."},
        {"tags.editor.title",                                       " Editor tag"},
        {"tags.editor.attributes_caption",                          "Attributi tag"},
        {"tags.editor.toolbar.title",                               "Editor tag barra degli strumenti"},
        {"tags.editor.toolbar.available_tools.caption",             "Strumenti disponibili:"},
        {"tags.editor.toolbar.include_tools.caption",               "Strumenti da includere:"},
        {"tags.editor.toolbar.radio.horizontal",                    "Disponi strumenti in senso orizzontale"},
        {"tags.editor.toolbar.radio.vertical",                      "Disponi strumenti in senso verticale"},
        {"tags.editor.toolbar.label.spacing",                       "Spaziatura strumento: "},
        {"tags.editor.toolbar.label.pixels",                        "(pixel)"},
        {"tags.editor.layercontrol.title",                          "Editor tag controllo livello"},
        {"tags.editor.layercontrollayerlist.title",                 "Editor tag elenco controlli livelli"},
        {"tags.editor.legendlist.title",                            "Editor tag elenco legende"},
        {"tags.nestedpanel.editbutton.title",                       "Modifica attributi..."},
        {"tags.editor.numerictext.title",                           "Editor tag numerica"},
        {"tags.editor.numerictext.caption",                         "Opzioni visualizzazione numerica"},
        {"tags.editor.numerictext.label.round_to_nearest",                         "Arrotonda numero al pi\u00f9 vicino: "},
        {"tags.editor.numerictext.label.no_rounding",                         "Nessun arrotondamento"},


    };

}
