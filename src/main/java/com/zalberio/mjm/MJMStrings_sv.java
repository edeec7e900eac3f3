/*
 * Supplies the Swedish text for the Enterprise Manager client's buttons, titles, labels and
 * messages, grouped by key prefix: general buttons, client connection messages, the map
 * definitions panel and its chooser, the map options and save dialogs, the web application builder
 * wizard and its steps, named resources and the tag editors. The static contents array holds all
 * of the bundle's data, and getContents passes it to ListResourceBundle. ListResourceBundle turns
 * the array into a key lookup the first time a string or the key set is asked for. Row order, and
 * the comments and blank lines between groups, do not change which value a key finds.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * Swedish ("sv") strings for the Enterprise Manager client. ResourceBundle.getBundle finds this
 * class by the "_sv" suffix on the base name com.zalberio.mjm.MJMStrings, so the class name must keep
 * that form. A key missing here is looked up in the parent bundle, which is normally the base
 * MJMStrings class. Each row is a {key, value} pair, and the keys must match the base bundle's keys
 * exactly, or the lookup falls through to the parent. A null key or null value makes the bundle
 * throw NullPointerException when it first loads. If a key appears twice, the later row wins.
 * getString casts the value to String, so every value here must be a String. Leading and trailing
 * spaces are part of the value and are kept. For example, "Mallnamn: " and " Redigera märkord"
 * both keep their spaces, so do not trim them when editing a translation.
 */
public class MJMStrings_sv extends ListResourceBundle {

    // The contents of this resource
    static final Object[][] contents = {

	{ "general.colon",				":" },
	{ "general.button.cancel",			"Avbryt" },
	{ "general.button.ok",				"OK" },
	{ "general.button.save",			"Spara" },

	{ "client.title", 				"Enterprise Manager-klient" },
	{ "client.prompt.servlet_url", 			"Ange URL-adressen för Enterprise Manager-servletprogrammet:" },
	{ "client.msg.connected", 			"Anslöt till Enterprise Manager-servletprogrammet: " },
	{ "client.msg.cant_connect", 			"Det gick inte att ansluta till Enterprise Manager-servletprogrammet:" },
	{ "client.msg.no_panels", 			"Det finns inga paneler att lägga till i klientgränssnittet." },
	{ "client.msg.exiting", 			"Avslutar..." },

	{ "panel.mapdefs.title", 			"Kartdefinitioner" },

	{ "panel.mapdefs.chooser.maps_files",		"Kartdefinitioner och geouppsättningsfiler" },
	{ "panel.mapdefs.chooser.mdf_files",		"Kartdefinitionsfiler" },
	{ "panel.mapdefs.chooser.gst_files",		"Geouppsättningsfiler" },
	{ "panel.mapdefs.chooser.named_res_tab",	"Namngiven" },

	{ "panel.mapdefs.new.description", 		"Ny" },

	{ "panel.mapdefs.load_title", 			"Öppna kartdefinition eller geouppsättning" },
	{ "panel.mapdefs.load.description", 		"Öppna..." },

	{ "panel.mapdefs.save_title", 			"Spara kartdefinition eller geouppsättning" },
	{ "panel.mapdefs.save.description",	 	"Spara..." },
	{ "panel.mapdefs.saveas.description",	 	"Spara som..." },
	{ "panel.mapdefs.save_named_layer.description", "Spara namngivet lager..." },

	{ "panel.mapdefs.print.description", 		"Skriv ut..." },
	{ "panel.mapdefs.map_options.description", 	"Kartalternativ..." },

	{ "panel.mapdefs.statusbar.label.zoom",		"Zoom:" },
	{ "panel.mapdefs.statusbar.label.center", 	"Mitt:" },

	{ "panel.mapdefs.preferences.title", 		 	"Inställningar" },
	{ "panel.mapdefs.preferences.description",	 	"Inställningar..." },
	{ "panel.mapdefs.preferences.directory.title",	 	"Ange standardkartkatalog" },
	{ "panel.mapdefs.preferences.label.default_maps_directory",	"Standardkartkatalog:" },
	{ "panel.mapdefs.preferences.label.mime_type",		 	"MIME-typ för fjärråtergivning:" },
	{ "panel.mapdefs.preferences.label.render_locally",	 	"Återge kartor lokalt" },
	{ "panel.mapdefs.preferences.label.render_remotely",	 	"Fjärråterge kartor" },

	{ "mapchooser.tab.recent.title",				"Senaste" },
	{ "mapchooser.tab.recent.label.recent_maps",			"Senaste kartor:" },
	{ "mapchooser.tab.recent.label.name",				"Namn" },
	{ "mapchooser.tab.recent.label.container",			"Behållare" },
	{ "mapchooser.tab.recent.label.type",				"Typ" },
	{ "mapchooser.tab.recent.type.file",				"Fil" },

	{ "mapchooser.tab.recent.title.no_map_selected",		"Det finns ingen vald karta" },
	{ "mapchooser.tab.recent.msg.no_map_selected",			"Välj en karta som du öppnat tidigare." },

	{ "mapchooser.tab.recent.title.no_maps",			"Inga kartor" },
	{ "mapchooser.tab.recent.msg.no_maps",				"Det finns inga kartor som du öppnat tidigare." },

	{ "mapchooser.tab.recent.button.remove",			"Ta bort" },

	{ "dialog.map_options.title", 				"Kartalternativ" },
	{ "dialog.map_options.label.units", 			"Längdenheter:" },
	{ "dialog.map_options.label.coordsys", 			"Visningskoordinatsystem:" },
	
	{ "dialog.save_named_layer.title",			"Spara namngivet lager" },
	{ "dialog.save_named_layer.label.choose_layer",		"Välj vilket lager du vill spara:" },
	{ "dialog.save_named_layer.button.next",		"Nästa >" },

	{ "wizard.addlayer.other_settings",			"Ange andra lagerinställningar" },
	{ "wizard.addlayer.title",				"Guiden Lägg till fjärrlager" },

	{ "panel.appbuilder.title", 				"Webbprogram" },
	{ "panel.appbuilder.button.newapp", 			"Nytt..." },
	{ "panel.appbuilder.button.delete", 			"Ta bort" },
	{ "panel.appbuilder.button.launch", 			"Starta" },

	{ "panel.appbuilder.label.confirm_deletion",		"Är du säker på att du vill ta bort det här webbprogrammet?" },
	{ "panel.appbuilder.label.deleted_war",			"WAR-filen har tagits bort." },
	{ "panel.appbuilder.label.deleted_context",		"Programsammanhanget har tagits bort." },
	{ "panel.appbuilder.label.deleted_war_and_context",	"WAR-filen och programsammanhanget har tagits bort." },

	{ "wizard.appbuilder.title", 				"Guiden Webbprogram" },

	{ "wizard.appbuilder.label.deployment_directory",	"Användningskatalog:" },
	{ "wizard.appbuilder.label.existing_web_applications",	"Befintliga webbprogram" },

	{ "wizard.appbuilder.step1.title",			"Allmän programinformation" },

	{ "wizard.appbuilder.error.title",			"Fel" },
	{ "wizard.appbuilder.error.could_not_create_war",	"Fel på server: Det gick inte att skapa WAR-filen." },

	{ "wizard.appbuilder.step1.label.setting_required",	"Obligatorisk inställning" },
	{ "wizard.appbuilder.step1.label.no_title",		"Ange ett namn för programmet." },

	{ "wizard.appbuilder.step1.label.fields_optional",	"Textfält som visas med den här färgen är valfria." },
	{ "wizard.appbuilder.step1.label.title",		"Namn:" },
	{ "wizard.appbuilder.step1.label.description",		"Beskrivning:" },

	{ "wizard.appbuilder.step2.label.no_widgets",		"Inga widget-element" },
	{ "wizard.appbuilder.step2.label.need_widget",		"Du måste lägga till minst ett widget-element till programmet." },

	{ "wizard.appbuilder.step2.title", 			"Programlayout" },

	{ "wizard.appbuilder.step2.panel.templates",		"Programmallar" },
	{ "wizard.appbuilder.step2.label.template",		"Mall:" },
	{ "wizard.appbuilder.step2.template.custom",		"Anpassa" },
	{ "wizard.appbuilder.step2.button.save_template",	"Spara mall som..." },

	{ "wizard.appbuilder.step2.label.widgets",		"Widget-element:" },
	{ "wizard.appbuilder.step2.button.add",			"Lägg till widget-element" },
	{ "wizard.appbuilder.step2.button.edit",		"Redigera widget-element..." },
	{ "wizard.appbuilder.step2.button.remove",		"Ta bort widget-element" },
	{ "wizard.appbuilder.step2.button.split",		"Dela cell..." },
	{ "wizard.appbuilder.step2.button.undo_split",		"Ångra delning" },

	{ "wizard.appbuilder.step2.panel.layout",		"Layout" },
	{ "wizard.appbuilder.step2.panel.jsp",			"JSP" },

	{ "wizard.appbuilder.step2.template_name.default",	"Min mall" },
	{ "wizard.appbuilder.step2.template_name.title",	"Ange mallnamn" },
	{ "wizard.appbuilder.step2.template_name.msg",		"Mallnamn: " },
	{ "wizard.appbuilder.step2.template_exists.title",	"Mallen finns redan" },
	{ "wizard.appbuilder.step2.template_exists.msg_1",	"Det finns redan en mall med det namnet." },
	{ "wizard.appbuilder.step2.template_exists.msg_2",	"Vill du skriva över den?" },

	{ "wizard.appbuilder.step2.reserved_name.title",	"Reserverat namn" },
	{ "wizard.appbuilder.step2.reserved_name.msg_1",	"Det angivna mallnamnet är ett reserverat namn." },
	{ "wizard.appbuilder.step2.reserved_name.msg_2",	"Du måste välja ett annat namn för mallen." },

	{ "wizard.appbuilder.step3.title", 			"Programanvändning" },

	{ "wizard.appbuilder.step3.label.name_of_war", 		"Webbarkivfil att skapa:" },
	{ "wizard.appbuilder.step3.label.name_of_jsp", 		"Huvud-JavaServer-sida att skapa:" },
	{ "wizard.appbuilder.step3.label.name_of_map", 		"Standardkartfil:" },
	{ "wizard.appbuilder.step3.label.deployment_location", 	"Användningsplats:" },
	{ "wizard.appbuilder.step3.label.url_of_final_app", 	"URL-adress för färdigt program:" },
	{ "wizard.appbuilder.step3.session_timeout", 		"Tidsgräns för session (minuter):" },

	{ "wizard.appbuilder.step3.label.mapxtreme_alias",	"MapXtreme-alias för servletprogramvidarebefordring:" },
	{ "wizard.appbuilder.step3.checkbox.use_forwarding",	"Använd servletprogramvidarebefordring till att återge pågående kartor" },

	{ "wizard.appbuilder.step3.button.deploy_standard",	"Använd på samma server som Enterprise Manager finns på" },
	{ "wizard.appbuilder.step3.button.deploy_custom",	"Välj anpassad användningsplats:" },

	{ "wizard.appbuilder.step3.title.choose_directory",	"Välj anpassad katalog" },
	{ "wizard.appbuilder.step3.title.choose_map",		"Välj karta" },
	{ "wizard.appbuilder.step3.label.url_is_undefined",	"URL-adressen är inte definierad när du använder på en anpassad plats." },

	{ "wizard.appbuilder.step3.msg.no_war",			"Du måste ange ett webbarkivfilnamn (WAR)." },
	{ "wizard.appbuilder.step3.msg.no_jsp",			"Du måste ange ett filnamn för huvud-JSP-sidan." },
	{ "wizard.appbuilder.step3.msg.no_map",			"Du måste välja en kartdefinitions- eller geouppsättningsfil." },
	{ "wizard.appbuilder.step3.msg.bad_timeout",		"Du måste ange ett värde för tidsgräns större än noll." },
	{ "wizard.appbuilder.step3.msg.bad_alias",		"Ogiltigt servletprogramalias. Du måste ange ett giltigt alias eller avmarkera Använd servletprogramvidarebefordring." },
	{ "wizard.appbuilder.step3.msg.war_has_been_created",	"Webbarkivfilen skapades på följande server:" },
	{ "wizard.appbuilder.step3.msg.restart_server",		"Du kan behöva utföra ytterligare steg innan filen används, t.ex. att starta om servern." },
	{ "wizard.appbuilder.step3.msg.once_application_is_deployed",	"När programmet används kommer du att få åtkomst till det på följande URL-adress:" },

	{ "wizard.appbuilder.step3.title.war_exists",		"WAR-filen finns" },
	{ "wizard.appbuilder.step3.msg.war_already_exists",	"Det finns redan en .WAR-fil med det angivna namnet. " },

	{ "wizard.appbuilder.step3.title.directory_exists",	"Katalogen finns" },
	{ "wizard.appbuilder.step3.msg.directory_exists",	"Det finns redan en katalog med det namn du angav för .WAR-filen. Om du använder en .WAR-fil med det namnet kan det medföra att innehållet i den befintliga katalogen skrivs över." },
	{ "wizard.appbuilder.step3.msg.want_to_proceed",	"Vill du fortsätta och skapa WAR-filen med det angivna namnet?" },

	{ "wizard.appbuilder.step3.title.reserved_name",	"Reserverat namn" },
	{ "wizard.appbuilder.step3.msg.reserved_name",		"Det WAR-namn du angav är ett reserverat namn. Du måste välja ett annat namn." },

	{ "wizard.appbuilder.step3.title.application_deployed",	"Programmet används" },

	{ "panel.namedres.title",			"Namngivna resurser" },
	{ "panel.namedres.button.edit_resource",	"Redigera resurs..." },

	{ "dialog.edit_resource.title",			"Redigera resurs" },
	{ "dialog.edit_resource.tab.general",		"General" },
	{ "dialog.edit_resource.tab.xml",		"XML" },
	{ "dialog.edit_resource.tab.metadata",		"Metadata" },

	{ "dialog.container_splitter.title", 		"Dela cell" },
	{ "dialog.container_splitter.button.horizontal",	"Horisontellt" },
	{ "dialog.container_splitter.button.vertical",	"Vertikalt" },

	{ "tags.no_editor.title",			"Inget redigeringsprogram" },
	{ "tags.no_editor.msg",				"Det gick inte att läsa in det anpassade redigeringsprogrammet för det här widget-elementet." },

	{ "tags.editor.title",				" Redigera märkord" },
	{ "tags.editor.attributes_caption",		"Märkordsattribut" },

	// Toolbar editor
	{ "tags.editor.toolbar.title",			"Verktygsfält för Redigera märkord" },
	{ "tags.editor.toolbar.available_tools.caption","Tillgängliga verktyg:" },
	{ "tags.editor.toolbar.include_tools.caption",	"Verktyg att ta med:" },
	{ "tags.editor.toolbar.radio.horizontal",	"Visa verktyg horisontellt" },
	{ "tags.editor.toolbar.radio.vertical",		"Visa verktyg vertikalt" },
   	{ "tags.editor.toolbar.label.spacing",		"Avstånd mellan verktyg: " },
   	{ "tags.editor.toolbar.label.pixels",		"(punkter)" },

	// layer control editor
	{ "tags.editor.layercontrol.title",		"Redigera märkord - Lagerkontroll" },

	// layer control layer list
	{ "tags.editor.layercontrollayerlist.title",	"Redigera märkord - Lagerkontrollista" },

	// legend list editor metadata
	{ "tags.editor.legendlist.title",		"Redigera märkord - Redigera förklaringslista" },

	// nested panel configurator button title
	{ "tags.nestedpanel.editbutton.title",		"Redigera attribut..." },

	// numeric text editor metadata
	{ "tags.editor.numerictext.title",		"Redigera märkord - Numeriska värden" },
	{ "tags.editor.numerictext.caption", 		"Visningsalternativ för numeriska värden" },
	{ "tags.editor.numerictext.label.round_to_nearest", 	"Avrunda till närmaste:" },
	{ "tags.editor.numerictext.label.no_rounding", 		"Ingen avrundning" }

};

    // Our public implementation.
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle calls this method
        // once, when it first builds its lookup table, and keeps the pairs it read. Changing the
        // array's rows after that point would not change the strings that an already loaded bundle
        // returns.
        return contents;
    }
}
