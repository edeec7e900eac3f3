/*
 * Supplies French user-interface text as key/value rows that ListResourceBundle turns into a
 * lookup table. ResourceBundle.getBundle creates an instance. On first use, the inherited code
 * calls getContents and builds a map from the rows. Each getString call with a key then reads from
 * that map. Keys are dotted names grouped by screen prefix (general, client, panel, mapchooser,
 * dialog, wizard, tags). Callers must pass a key exactly as written, since matching is
 * case-sensitive.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * French strings for the EM client, looked up through ResourceBundle.getBundle. The "_fr" suffix
 * is what makes a French locale select this class, so renaming the class or moving it out of
 * com.zalberio.mjm breaks that match. Any key missing here is looked up in the parent bundle, so a
 * gap shows the parent's text rather than failing. A key missing from the whole chain throws
 * MissingResourceException at the lookup.
 */
public class MJMStrings_fr extends ListResourceBundle
{

  static final Object[][] contents =
  {
    //
    // general
    //
    {"general.colon", ":"},
    {"general.button.cancel", "Annuler"},
    {"general.button.ok", "OK"},
    {"general.button.save", "Enregistrer"},

    //
    // client
    //
    {"client.title", "Gestion d'Entreprise Client"},
    {"client.prompt.servlet_url", "Entrer l'URL de la servlet de Gestion d'Entreprise :"},
    {"client.msg.connected", "Connexion avec succ\u00e8s \u00e0 la servlet de Gestion d'Entreprise :"},
    {"client.msg.cant_connect", "Echec de connexion \u00e0 la servlet de Gestion d'Entreprise :"},
    {"client.msg.no_panels", "Il n'a pas de panneau \u00e0 ajouter \u00e0 l'interface utilisatuer client."},
    {"client.msg.exiting", "Sortie en cours..."},

    //
    // mapdefs panel
    //
    {"panel.mapdefs.title", "Map Definitions"},

    {"panel.mapdefs.chooser.maps_files", "Fichiers Map Definition & Geoset"},
    {"panel.mapdefs.chooser.mdf_files", "Fichiers Map Definition"},
    {"panel.mapdefs.chooser.gst_files", "Fichiers Geoset"},
    {"panel.mapdefs.chooser.named_res_tab", "Nomm\u00e9"},

    {"panel.mapdefs.new.description", "Nouveau"},

    {"panel.mapdefs.load_title", "Ouvrir un Map Definition ou un Geoset"},
    {"panel.mapdefs.load.description", "Ouvrir..."},

    {"panel.mapdefs.save_title", "Enregistrer Map Definition ou Geoset"},
    {"panel.mapdefs.save.description", "Enregistrer..."},

    {"panel.mapdefs.saveas.description", "Enregistrer Sous..."},

    {"panel.mapdefs.save_named_layer.description", "Enregistrer la Couche Nomm\u00e9e..."},

    {"panel.mapdefs.print.description", "Imprimer..."},

    {"panel.mapdefs.map_options.description", "Options de la Carte..."},

    {"panel.mapdefs.statusbar.label.zoom", "Zoom :"},
    {"panel.mapdefs.statusbar.label.center", "Center :"},

    {"panel.mapdefs.preferences.title", "Pr\u00e9f\u00e9rences"},
    {"panel.mapdefs.preferences.description", "Pr\u00e9f\u00e9rences..."},
    {"panel.mapdefs.preferences.directory.title", "S\u00e9lectionner le dossier  par d\u00e9faut des cartes"},
    {"panel.mapdefs.preferences.label.default_maps_directory", "Dossier par D\u00e9faut des Cartes :"},
    {"panel.mapdefs.preferences.label.mime_type", "Type MIME pour G\u00e9n\u00e9ration \u00e0 Distance :"},
    {"panel.mapdefs.preferences.label.render_locally", "Dessiner Cartes Localement"},
    {"panel.mapdefs.preferences.label.render_remotely", "Dessiner Cartes \u00e0 Distance"},

    //
    // map chooser dialog
    //

    {"mapchooser.tab.recent.title", "R\u00e9cent"},
    {"mapchooser.tab.recent.label.recent_maps", "Cartes R\u00e9centes :"},
    {"mapchooser.tab.recent.label.name", "Nom"},
    {"mapchooser.tab.recent.label.container", "Conteneur"},
    {"mapchooser.tab.recent.label.type", "Type"},
    {"mapchooser.tab.recent.type.file", "Fichier"},
    {"mapchooser.tab.recent.title.no_map_selected", "Pas de Carte S\u00e9lectionn\u00e9e"},
    {"mapchooser.tab.recent.msg.no_map_selected", "S\u00e9lectionner une carte r\u00e9cente."},
    {"mapchooser.tab.recent.title.no_maps", "Pas de Cartes"},
    {"mapchooser.tab.recent.msg.no_maps", "Il n'y a pas de cartes r\u00e9centes."},
    {"mapchooser.tab.recent.button.remove", "Enlever"},

    //
    // map options dialog
    //
    {"dialog.map_options.title", "Options Carte"},
    {"dialog.map_options.label.units", "Unit\u00e9s de Distance :"},
    {"dialog.map_options.label.coordsys", "Syst\u00e8me de Projection d'Affichage :"},

    //
    // save named layer dialog
    //
    {"dialog.save_named_layer.title", "Enregistrer la couche nomm\u00e9e"},
    {"dialog.save_named_layer.label.choose_layer", "Choisir une couche \u00e0 Enregistrer :"},
    {"dialog.save_named_layer.button.next", "Suivant >"},

    //
    // wizard panel - add layer
    //
    {"wizard.addlayer.other_settings", "Sp\u00e9cifier d'Autres Param\u00e8tres de Couche"},
    {"wizard.addlayer.title", "Ajouter Assistant de Couche \u00e0 Distance"},

    //
    // application builder panel
    //
    {"panel.appbuilder.title", "Applications Web"},
    {"panel.appbuilder.button.newapp", "Cr\u00e9er une Nouvelle Application Web..."},
    {"panel.appbuilder.button.delete", "Supprimer"},
    {"panel.appbuilder.button.launch", "Ex\u00e9cuter"},

    {"panel.appbuilder.label.confirm_deletion", "Etes-vous s\u00fbr de vouloir supprimer cette application Web ?"},
    {"panel.appbuilder.label.deleted_war", "Le fichier WAR a \u00e9t\u00e9 supprim\u00e9."},
    {"panel.appbuilder.label.deleted_context", "Le contexte d'application a \u00e9t\u00e9 supprim\u00e9."},
    {"panel.appbuilder.label.deleted_war_and_context", "Le fichier WAR et le contexte d'application ont \u00e9t\u00e9 supprim\u00e9s."},

    //
    // application wizard
    //
    {"wizard.appbuilder.title", "Assistant d'Application Web"},
    {"wizard.appbuilder.label.deployment_directory", "Dossier de D\u00e9ploiement :"},
    {"wizard.appbuilder.label.existing_web_applications", "Applications Web Existantes"},
    {"wizard.appbuilder.step1.title", "Information d'Application G\u00e9n\u00e9rale"},
    {"wizard.appbuilder.error.title", "Erreur"},
    {"wizard.appbuilder.error.could_not_create_war", "Erreur sur le serveur : ne peut pas cr\u00e9er le fichier WAR."},
    {"wizard.appbuilder.step1.label.setting_required", "Param\u00e8tre Obligatoire"},
    {"wizard.appbuilder.step1.label.no_title", "Veuillez sp\u00e9cifier un Titre pour l'application."},
    {"wizard.appbuilder.step1.label.fields_optional", "Champs Texte dans cette couleur sont optionnels."},
    {"wizard.appbuilder.step1.label.title", "Titre :"},
    {"wizard.appbuilder.step1.label.description", "Description :"},
    {"wizard.appbuilder.step2.label.no_widgets", "Aucun Contr\u00f4le"},
    {"wizard.appbuilder.step2.label.need_widget", "Vous devez ajouter au moins un contr\u00f4le \u00e0 votre application."},
    {"wizard.appbuilder.step2.title", "Disposition d'Application"},
    {"wizard.appbuilder.step2.panel.templates", "Mod\u00e8les d'Application"},
    {"wizard.appbuilder.step2.label.template", "Mod\u00e8le :"},
    {"wizard.appbuilder.step2.template.custom", "Personnaliser"},
    {"wizard.appbuilder.step2.button.save_template", "Enregistrer Mod\u00e8le Sous..."},
    {"wizard.appbuilder.step2.label.widgets", "Contr\u00f4les :"},
    {"wizard.appbuilder.step2.button.add", "Ajouter Contr\u00f4le"},
    {"wizard.appbuilder.step2.button.edit", "Editer Contr\u00f4le..."},
    {"wizard.appbuilder.step2.button.remove", "Enlever Cont\u00f4le"},
    {"wizard.appbuilder.step2.button.split", "Diviser Cellule..."},
    {"wizard.appbuilder.step2.button.undo_split", "Annuler Division"},
    {"wizard.appbuilder.step2.panel.layout", "Disposition"},
    {"wizard.appbuilder.step2.panel.jsp", "JSP"},
    {"wizard.appbuilder.step2.template_name.default", "Mon Mod\u00e8le"},
    {"wizard.appbuilder.step2.template_name.title", "Sp\u00e9cifier le Nom du Mod\u00e8le"},
    {"wizard.appbuilder.step2.template_name.msg", "Nom du Mod\u00e8le : "},
    {"wizard.appbuilder.step2.template_exists.title", "Mod\u00e8le Existe"},
    {"wizard.appbuilder.step2.template_exists.msg_1", "Un mod\u00e8le avec ce nom existe d\u00e9j\u00e0."},
    {"wizard.appbuilder.step2.template_exists.msg_2", "Voulez-vous l'\u00e9craser ?"},
    {"wizard.appbuilder.step2.reserved_name.title", "Nom R\u00e9serv\u00e9"},
    {"wizard.appbuilder.step2.reserved_name.msg_1", "Le nom du mod\u00e8le sp\u00e9cifi\u00e9 est un nom r\u00e9serv\u00e9."},
    {"wizard.appbuilder.step2.reserved_name.msg_2", "Veuillez choisir un nom diff\u00e9rent pour ce mod\u00e8le."},
    {"wizard.appbuilder.step3.title", "D\u00e9ploiement Application"},
    {"wizard.appbuilder.step3.label.name_of_war", "Fichier d'Archive Web \u00e0 Cr\u00e9er :"},
    {"wizard.appbuilder.step3.label.name_of_jsp", "Page JavaServer Principale \u00e0 Cr\u00e9er :"},
    {"wizard.appbuilder.step3.label.name_of_map", "Fichier Carte par D\u00e9faut :"},
    {"wizard.appbuilder.step3.label.deployment_location", "Location de D\u00e9ploiement :"},
    {"wizard.appbuilder.step3.label.url_of_final_app", "URL de l'Application Finie :"},
    {"wizard.appbuilder.step3.session_timeout", "Timeout de Session (minutes) :"},
    {"wizard.appbuilder.step3.label.mapxtreme_alias", "MapXtreme Alias pour la Correspondance de Servlet :"},
    {"wizard.appbuilder.step3.checkbox.use_forwarding", "Utiliser la Correspondance de Servlet pour G\u00e9n\u00e9rer les Cartes en Traitement-in"},
    {"wizard.appbuilder.step3.button.deploy_standard", "D\u00e9ployer sur le M\u00eame Serveur que Gestion d'Entreprise"},
    {"wizard.appbuilder.step3.button.deploy_custom", "Choisir la Location de D\u00e9ploiement Personnalis\u00e9e :"},
    {"wizard.appbuilder.step3.title.choose_directory", "Choisir Dossier Personnalis\u00e9"},
    {"wizard.appbuilder.step3.title.choose_map", "Choisir Carte"},
    {"wizard.appbuilder.step3.label.url_is_undefined", "L'URL est ind\u00e9finie quand d\u00e9ploiement sur une location personnalis\u00e9e."},
    {"wizard.appbuilder.step3.msg.no_war", "Veuillez sp\u00e9cifier un fichier d'Archive Web (WAR)."},
    {"wizard.appbuilder.step3.msg.no_jsp", "Veuillez sp\u00e9cifier un nom de fichier pour le JSP principal."},
    {"wizard.appbuilder.step3.msg.no_map", "Veuillez choisir un fichier  de 'map definition' ou un fichier de 'geoset'."},
    {"wizard.appbuilder.step3.msg.bad_timeout", "Veuillez sp\u00e9cifier une valeur de timeout plus grande que z\u00e9ro."},
    {"wizard.appbuilder.step3.msg.bad_alias", "Alias de servlet invalide ; veuillez sp\u00e9cifier un alias valide ou d\u00e9cocher 'Utiliser Correspondance de Servlet'."},
    {"wizard.appbuilder.step3.msg.war_has_been_created", "Fichier d'Archive Web a \u00e9t\u00e9 cr\u00e9\u00e9 sur le serveur :"},
    {"wizard.appbuilder.step3.msg.restart_server", "Le d\u00e9ploiement de fichier peut demander des \u00e9tapes suppl\u00e9mentaires, comme r\u00e9d\u00e9marrer le serveur."},
    {"wizard.appbuilder.step3.msg.once_application_is_deployed", "Une fois que l'application est d\u00e9ploy\u00e9e, elle sera accessible \u00e0 une URL comme :"},
    {"wizard.appbuilder.step3.title.war_exists", "Fichier WAR Existe"},
    {"wizard.appbuilder.step3.msg.war_already_exists", "Il y a d\u00e9j\u00e0 un fichier .WAR avec le nom que vous avez choisi. "},
    {"wizard.appbuilder.step3.title.directory_exists", "Dossier Existe"},
    {"wizard.appbuilder.step3.msg.directory_exists", "Un dossier existe avec le m\u00eame nom que vous avez sp\u00e9cifi\u00e9 pour votre fichier WAR. D\u00e9ployer un fichier WAR avec ce nom peut \u00e9craser le contenu du dossier existant."},
    {"wizard.appbuilder.step3.msg.want_to_proceed", "Voulez-vous proc\u00e9der et cr\u00e9er le fichier WAR avec le nom sp\u00e9cifi\u00e9 ?"},
    {"wizard.appbuilder.step3.title.reserved_name", "Nom R\u00e9serv\u00e9"},
    {"wizard.appbuilder.step3.msg.reserved_name", "Le nom WAR que vous avez sp\u00e9cifi\u00e9 est r\u00e9serv\u00e9 ; veuillez choisir un autre nom."},
    {"wizard.appbuilder.step3.title.application_deployed", "Application Deployed"},

    //
    // named resources panel
    //
    {"panel.namedres.title", "Ressources Nomm\u00e9es"},
    {"panel.namedres.button.edit_resource", "Editer Ressource..."},
    {"dialog.edit_resource.title", "Editer Ressource"},
    {"dialog.edit_resource.tab.general", "G\u00e9n\u00e9ral"},
    {"dialog.edit_resource.tab.xml", "XML"},
    {"dialog.edit_resource.tab.metadata", "Metadata"},

    //
    // container splitter dialog
    //
    {"dialog.container_splitter.title", "Diviser Cellule"},
    {"dialog.container_splitter.button.horizontal", "Horizontal"},
    {"dialog.container_splitter.button.vertical", "Vertical"},

    //
    // object editors
    //
    {"tags.no_editor.title", "Pas d'Editeur"},
    {"tags.no_editor.msg", "Echec au chargement de l'\u00e9diteur personnalis\u00e9 pour ce contr\u00f4le."},
    {"tags.editor.title", " Editeur de Tag"},
    {"tags.editor.attributes_caption", "Attributs de Tag"},
    {"tags.editor.toolbar.title", "Bo\u00eete \u00e0 Outils d'Editeur de Tag"},
    {"tags.editor.toolbar.available_tools.caption", "Outils Disponibles :"},
    {"tags.editor.toolbar.include_tools.caption", "Outils \u00e0 Inclure :"},
    {"tags.editor.toolbar.radio.horizontal", "Disposer les outils horizontalement"},
    {"tags.editor.toolbar.radio.vertical", "Disposer les outils verticalement"},
    {"tags.editor.toolbar.label.spacing", "Espacement Outil : "},
    {"tags.editor.toolbar.label.pixels", "(pixels)"},
    {"tags.editor.layercontrol.title", "Editeur Tag du Contr\u00f4le des Couches"},
    {"tags.editor.layercontrollayerlist.title", "Editeur Tag de la Liste des Couches du Contr\u00f4le des Couches"},
    {"tags.editor.legendlist.title", "Editeur Tag de la Liste de la L\u00e9gende"},
    {"tags.nestedpanel.editbutton.title", "Editer les Attributs..."},
    {"tags.editor.numerictext.title", "Editeur Tag Num\u00e9rique"},
    {"tags.editor.numerictext.caption", "Options d'Affichage Num\u00e9rique"},
    {"tags.editor.numerictext.label.round_to_nearest", "Arrondir le Nombre au plus pr\u00e8s :"},
    {"tags.editor.numerictext.label.no_rounding", "Pas d'Arrondi"},

  };

  /**
   * Returns the shared static array itself rather than a copy. Changing an element through this
   * reference would change the strings for every later user of this class. ListResourceBundle
   * calls this to build its lookup table.
   */
  public Object[][] getContents() { return contents; }

}
