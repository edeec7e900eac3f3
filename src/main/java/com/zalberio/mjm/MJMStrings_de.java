/*
 * Supplies the German user-interface text as key/value pairs for the Enterprise Manager client
 * screens: client connection, map definitions and preferences, recent maps, map options, named
 * layers and resources, the add-layer and web application wizards, cell splitting and the tag
 * editors. The strings are fixed at compile time and nothing here reads or changes them at run
 * time. Each of the five keys in the shown base MJMStrings is also defined here. So for a German
 * lookup the base table's own values are never shown, and the German value is returned even where
 * the text is the same, as with general.colon.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * German strings for the Enterprise Manager client. ResourceBundle.getBundle selects this class
 * for German locales because its name is the base name plus the "_de" suffix. Any key not listed
 * here is looked up in the parent bundle, if one exists. So a missing entry shows the fallback
 * text, not an error.
 */
public class MJMStrings_de
extends ListResourceBundle
{
	static final Object[][] contents = {
	// General
	{"general.colon", ":"},
	{"general.button.cancel", "Abbrechen"},
	{"general.button.ok", "OK"},
	{"general.button.save", "Speichern"},

	// Client
	{"client.title", "Enterprise-Manager-Client"},
	{"client.prompt.servlet_url", "Geben Sie den URL des Enterprise-Manager-Servlets ein:"},
	{"client.msg.connected", "Erfolgreich mit dem Enterprise-Manager-Servlet verbunden: "},
	{"client.msg.cant_connect", "Fehler bei Verbindungsherstellung zum Enterprise-Manager-Servlet:"},
	{"client.msg.no_panels", "Der Benutzeroberfl\u00E4che des Client konnten keine Seiten hinzugef\u00FCgt werden."},
	{"client.msg.exiting", "Programm wird beendet..."},

	// Map Definitions Panel
	{"panel.mapdefs.title", "Kartendefinitionen"},
	{"panel.mapdefs.chooser.maps_files", "Kartendefinitions- und Geoset-Dateien"},
	{"panel.mapdefs.chooser.mdf_files", "Kartendefinitions-Dateien"},
	{"panel.mapdefs.chooser.gst_files", "Geoset-Dateien"},
	{"panel.mapdefs.chooser.named_res_tab", "Benannte Ressource"},
	{"panel.mapdefs.new.description", "Neu"},
	{"panel.mapdefs.load_title", "Kartendefinition oder Geoset \u00F6ffnen"},
	{"panel.mapdefs.load.description", "\u00D6ffnen..."},
	{"panel.mapdefs.save_title", "Kartendefinition oder Geoset speichern"},
	{"panel.mapdefs.save.description", "Speichern..."},
	{"panel.mapdefs.saveas.description", "Speichern unter..."},
	{"panel.mapdefs.save_named_layer.description", "Benannten Layer speichern..."},
	{"panel.mapdefs.print.description", "Drucken..."},
	{"panel.mapdefs.map_options.description", "Kartenoptionen..."},
	{"panel.mapdefs.statusbar.label.zoom", "Zoom:"},
	{"panel.mapdefs.statusbar.label.center", "Mitte:"},
	
	// Map Definitions Panel Preferences Dialog
	{"panel.mapdefs.preferences.title", "Voreinstellungen"},
	{"panel.mapdefs.preferences.description", "Voreinstellungen..."},
	{"panel.mapdefs.preferences.directory.title", "Standard-Kartenverzeichnis ausw\u00E4hlen"},
	{"panel.mapdefs.preferences.label.default_maps_directory", "Standard-Kartenverzeichnis:"},
	{"panel.mapdefs.preferences.label.mime_type", "MIME-Typ f\u00FCr entferntes Rendering:"},
	{"panel.mapdefs.preferences.label.render_locally", "Lokalen Renderer verwenden"},
	{"panel.mapdefs.preferences.label.render_remotely", "Entfernten Renderer verwenden"},

	// Map Chooser Recently Opened Tab
	{"mapchooser.tab.recent.title", "Zuletzt ge\u00F6ffnete Karten"},
	{"mapchooser.tab.recent.label.recent_maps", "Zuletzt ge\u00F6ffnete Karten:"},
	{"mapchooser.tab.recent.label.name", "Name"},
	{"mapchooser.tab.recent.label.container", "Container"},
	{"mapchooser.tab.recent.label.type", "Typ"},
	{"mapchooser.tab.recent.type.file", "Datei"},
	{"mapchooser.tab.recent.title.no_map_selected", "Keine Karte ausgew\u00E4hlt"},
	{"mapchooser.tab.recent.msg.no_map_selected", "W\u00E4hlen Sie eine der zuletzt ge\u00F6ffneten Karten aus."},
	{"mapchooser.tab.recent.title.no_maps", "Keine Karten"},
	{"mapchooser.tab.recent.msg.no_maps", "Es gibt keine zuletzt ge\u00F6ffneten Karten."},
	{"mapchooser.tab.recent.button.remove", "Entfernen"},
	
	// Map Options Dialog
	{"dialog.map_options.title", "Kartenoptionen"},
	{"dialog.map_options.label.units", "Abstandseinheiten:"},
	{"dialog.map_options.label.coordsys", "Anzeige-CoordSys:"},
	
	// Save Named Layer Dialog
	{"dialog.save_named_layer.title", "Benannten Layer speichern"},
	{"dialog.save_named_layer.label.choose_layer", "Zu speichernden Layer ausw\u00E4hlen:"},
	{"dialog.save_named_layer.button.next", "Weiter >"},
	
	// Add Layer wizard
	{"wizard.addlayer.other_settings", "Andere Layereinstellungen angeben"},
	{"wizard.addlayer.title", "Assistent zum Hinzuf\u00FCgen entfernter Layer"},

	// Application Builder Panel
	{"panel.appbuilder.title", "Webanwendungen"},
	{"panel.appbuilder.button.newapp", "Neue Webanwendung erstellen..."},
	{"panel.appbuilder.button.delete", "L\u00F6schen"},
	{"panel.appbuilder.button.launch", "Starten"},
	{"panel.appbuilder.label.confirm_deletion", "M\u00F6chten Sie diese Webanwendung wirklich l\u00F6schen?"},
	{"panel.appbuilder.label.deleted_war", "WAR-Datei wurde gel\u00F6scht."},
	{"panel.appbuilder.label.deleted_context", "Anwendungskontext wurde gel\u00F6scht."},
	{"panel.appbuilder.label.deleted_war_and_context", "WAR-Datei und Anwendungskontext wurden gel\u00F6scht."},
	
	// Application Builder Wizard
	{"wizard.appbuilder.title", "Webanwendungs-Assistent"},
	{"wizard.appbuilder.label.deployment_directory", "Bereitstellungsverzeichnis:"},
	{"wizard.appbuilder.label.existing_web_applications", "Vorhandene Webanwendungen"},

	{"wizard.appbuilder.step1.title", "Allgemeine Anwendungsinformationen"},
	
	{"wizard.appbuilder.error.title", "Fehler"},
	{"wizard.appbuilder.error.could_not_create_war", "Fehler auf Server: WAR-Datei konnte nicht erstellt werden."},

	{"wizard.appbuilder.step1.label.setting_required", "Einstellung erforderlich"},
	{"wizard.appbuilder.step1.label.no_title", "Geben Sie einen Titel f\u00FCr die Anwendung ein."},
	{"wizard.appbuilder.step1.label.fields_optional", "Textfelder in dieser Farbe sind optional."},
	{"wizard.appbuilder.step1.label.title", "Titel:"},
	{"wizard.appbuilder.step1.label.description", "Beschreibung:"},

	{"wizard.appbuilder.step2.label.no_widgets", "Keine Widgets"},
	{"wizard.appbuilder.step2.label.need_widget", "Sie m\u00FCssen Ihrer Anwendung mindestens ein Widget hinzuf\u00FCgen."},
	{"wizard.appbuilder.step2.title", "Anwendungslayout"},
	{"wizard.appbuilder.step2.panel.templates", "Anwendungsvorlagen"},
	{"wizard.appbuilder.step2.label.template", "Vorlage:"},
	{"wizard.appbuilder.step2.template.custom", "Benutzerdefiniert"},
	{"wizard.appbuilder.step2.button.save_template", "Vorlage speichern unter..."},
	{"wizard.appbuilder.step2.label.widgets", "Widgets:"},
	{"wizard.appbuilder.step2.button.add", "Widget hinzuf\u00FCgen"},
	{"wizard.appbuilder.step2.button.edit", "Widget bearbeiten..."},
	{"wizard.appbuilder.step2.button.remove", "Widget entfernen"},
	{"wizard.appbuilder.step2.button.split", "Zelle teilen..."},
	{"wizard.appbuilder.step2.button.undo_split", "Teilung r\u00FCckg\u00E4ngig machen"},
	{"wizard.appbuilder.step2.panel.layout", "Layout"},
	{"wizard.appbuilder.step2.panel.jsp", "JSP"},
	{"wizard.appbuilder.step2.template_name.default", "Meine Vorlage"},
	{"wizard.appbuilder.step2.template_name.title", "Vorlagennamen angeben"},
	{"wizard.appbuilder.step2.template_name.msg", "Vorlagenname: "},
	{"wizard.appbuilder.step2.template_exists.title", "Vorlage existiert"},
	{"wizard.appbuilder.step2.template_exists.msg_1", "Eine Vorlage mit diesem Namen ist bereits vorhanden."},
	{"wizard.appbuilder.step2.template_exists.msg_2", "\u00DCberschreiben?"},
	{"wizard.appbuilder.step2.reserved_name.title", "Reservierter Name"},
	{"wizard.appbuilder.step2.reserved_name.msg_1", "Der angegebene Vorlagenname ist reserviert."},
	{"wizard.appbuilder.step2.reserved_name.msg_2", "Geben Sie einen anderen Namen f\u00FCr die Vorlage an."},
	
	{"wizard.appbuilder.step3.title", "Anwendungsbereitstellung"},
	{"wizard.appbuilder.step3.label.name_of_war", "Zu erstellende Webarchivdatei:"},
	{"wizard.appbuilder.step3.label.name_of_jsp", "Zu erstellende JavaServer-Hauptseite:"},
	{"wizard.appbuilder.step3.label.name_of_map", "Standard-Kartendatei:"},
	{"wizard.appbuilder.step3.label.deployment_location", "Bereitstellungspfad:"},
	{"wizard.appbuilder.step3.label.url_of_final_app", "URL der fertigen Anwendung:"},
	{"wizard.appbuilder.step3.session_timeout", "Sitzungstimeout (Minuten):"},
	{"wizard.appbuilder.step3.label.mapxtreme_alias", "MapXtreme Alias f\u00FCr Servlet-Weiterleitung:"},
	{"wizard.appbuilder.step3.checkbox.use_forwarding", "Servlet-Weiterleitung zum dynamischen Rendern von Karten verwenden"},
	{"wizard.appbuilder.step3.button.deploy_standard", "Auf dem Enterprise-Manager-Server bereitstellen"},
	{"wizard.appbuilder.step3.button.deploy_custom", "Benutzerdefinierten Bereitstellungspfad angeben:"},
	{"wizard.appbuilder.step3.title.choose_directory", "Benutzerdefinierten Pfad angeben"},
	{"wizard.appbuilder.step3.title.choose_map", "Karte ausw\u00E4hlen"},
	{"wizard.appbuilder.step3.label.url_is_undefined", "Bei Bereitstellungen in benutzerdefinierten Pfaden ist der URL nicht definiert."},
	{"wizard.appbuilder.step3.msg.no_war", "Geben Sie einen WAR-Dateienamen (Web Archive) an."},
	{"wizard.appbuilder.step3.msg.no_jsp", "Geben Sie f\u00FCr die Haupt-JSP einen Dateinamen an."},
	{"wizard.appbuilder.step3.msg.no_map", "W\u00E4hlen Sie eine Kartendefinitions- oder Geoset-Datei aus."},
	{"wizard.appbuilder.step3.msg.bad_timeout", "Geben Sie einen positiven Timeoutwert an."},
	{"wizard.appbuilder.step3.msg.bad_alias", "Ung\u00FCltiger Servlet-Alias. Geben Sie einen g\u00FCltigen Alias an, oder deaktivieren Sie die Option 'Servlet-Weiterleitung zum dynamischen Rendern von Karten verwenden'."},
	{"wizard.appbuilder.step3.msg.war_has_been_created", "Auf diesem Server wurde eine Webarchivdatei erstellt:"},
	{"wizard.appbuilder.step3.msg.restart_server", "Zum Bereitstellen von Dateien sind u. U. weitere Schritte (z. B. Neustart des Servers) erforderlich."},
	{"wizard.appbuilder.step3.msg.once_application_is_deployed", "Bereitgestellte Anwendungen sind \u00FCber einen URL erreichbar. Beispiel:"},
	{"wizard.appbuilder.step3.title.war_exists", "WAR-Datei existiert"},
	{"wizard.appbuilder.step3.msg.war_already_exists", "Es ist bereits eine .WAR-Datei mit dem angegebenen Namen vorhanden. "},
	{"wizard.appbuilder.step3.title.directory_exists", "Verzeichnis existiert"},
	{"wizard.appbuilder.step3.msg.directory_exists", "Es ist bereits ein Verzeichnis mit dem Namen der WAR-Datei vorhanden. Unter Umst\u00E4nden wird beim Bereitstellen der WAR-Datei der Inhalt des vorhandenen Verzeichnisses \u00FCberschrieben."},
	{"wizard.appbuilder.step3.msg.want_to_proceed", "M\u00F6chten Sie fortfahren und die WAR-Datei mit dem angegebenen Namen erstellen?"},
	{"wizard.appbuilder.step3.title.reserved_name", "Reservierter Name"},
	{"wizard.appbuilder.step3.msg.reserved_name", "Der angegebene Name f\u00FCr die WAR-Datei ist reserviert. Geben Sie einen anderen Namen ein."},
	{"wizard.appbuilder.step3.title.application_deployed", "Anwendung bereitgestellt"},

	// Named resources panel
	{"panel.namedres.title", "Benannte Ressourcen"},
	{"panel.namedres.button.edit_resource", "Ressource bearbeiten..."},

	// Resource Editor Dialog
	{"dialog.edit_resource.title", "Ressource bearbeiten"},
	{"dialog.edit_resource.tab.general", "Allgemein"},
	{"dialog.edit_resource.tab.xml", "XML"},
	{"dialog.edit_resource.tab.metadata", "Metadaten"},
	
	// Container Splitter Dialog
	{"dialog.container_splitter.title", "Zelle teilen"},
	{"dialog.container_splitter.button.horizontal", "Horizontal"},
	{"dialog.container_splitter.button.vertical", "Vertikal"},
	{"tags.no_editor.title", "Kein Editor"},
	{"tags.no_editor.msg", "Beim Laden des benutzerdefinierten Editors f\u00FCr diesen Widget ist ein Fehler aufgetreten."},
	{"tags.editor.title", " Tag-Editor"},
	{"tags.editor.attributes_caption", "Tag-Attribute"},

	{"tags.editor.toolbar.title", "Tag-Editor-Symbolleiste"},
	{"tags.editor.toolbar.available_tools.caption", "Verf\u00FCgbare Werkzeuge:"},
	{"tags.editor.toolbar.include_tools.caption", "Einzubeziehende Werkzeuge:"},
	{"tags.editor.toolbar.radio.horizontal", "Werkzeuge horizontal anordnen"},
	{"tags.editor.toolbar.radio.vertical", "Werkzeuge vertikal anordnen"},
	{"tags.editor.toolbar.label.spacing", "Werkzeugabstand: "},
	{"tags.editor.toolbar.label.pixels", "(Pixel)"},

	{"tags.editor.layercontrol.title", "Layerkontrolle Tag-Editor"},
	{"tags.editor.layercontrollayerlist.title", "Layerkontrolle Layerliste Tag-Editor"},
	{"tags.editor.legendlist.title", "Legendenliste Tag-Editor"},
	{"tags.nestedpanel.editbutton.title", "Attribute bearbeiten..."},
	{"tags.editor.numerictext.title", "Numerischer Tag-Editor"},
	{"tags.editor.numerictext.caption", "Numerische Anzeigeoptionen"},
	{"tags.editor.numerictext.label.round_to_nearest", "Zahl runden:"},
	{"tags.editor.numerictext.label.no_rounding", "Nicht runden"}
	};

	/**
	 * Called by ListResourceBundle to get the key/value table. It returns the shared static array
	 * itself, not a copy, so any change a caller makes to it is visible to every later caller in
	 * this class loader.
	 */
	public Object[][] getContents()
	{
		// ListResourceBundle builds its own lookup table from these pairs when the bundle is first
		// queried.
		return contents;
	}

}
