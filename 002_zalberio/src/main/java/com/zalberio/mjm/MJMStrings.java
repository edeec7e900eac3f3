package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * Base (English) strings for the Enterprise Manager client and the dialogs that share them (map
 * definition chooser, resource properties). Every locale's lookup ends here, so a key that a
 * translation lacks shows this text.
 */
public class MJMStrings extends ListResourceBundle
{
	static final Object[][] contents = {
	// General
	{"general.colon", ":"},
	{"general.button.cancel", "Cancel"},
	{"general.button.ok", "OK"},
	{"general.button.save", "Save"},

	// Client
	{"client.title", "Enterprise Manager Client"},
	{"client.prompt.servlet_url", "Enter the URL of the Enterprise Manager servlet:"},
	{"client.msg.connected", "Successfully connected to the Enterprise Manager servlet: "},
	{"client.msg.cant_connect", "Error connecting to the Enterprise Manager servlet:"},
	{"client.msg.no_panels", "No panels could be added to the client user interface."},
	{"client.msg.exiting", "Exiting..."},

	// Map Definitions Panel
	{"panel.mapdefs.title", "Map Definitions"},
	{"panel.mapdefs.chooser.maps_files", "Map Definition and Geoset Files"},
	{"panel.mapdefs.chooser.mdf_files", "Map Definition Files"},
	{"panel.mapdefs.chooser.gst_files", "Geoset Files"},
	{"panel.mapdefs.chooser.named_res_tab", "Named Resource"},
	{"panel.mapdefs.new.description", "New"},
	{"panel.mapdefs.load_title", "Open Map Definition or Geoset"},
	{"panel.mapdefs.load.description", "Open..."},
	{"panel.mapdefs.save_title", "Save Map Definition or Geoset"},
	{"panel.mapdefs.save.description", "Save..."},
	{"panel.mapdefs.saveas.description", "Save As..."},
	{"panel.mapdefs.save_named_layer.description", "Save Named Layer..."},
	{"panel.mapdefs.print.description", "Print..."},
	{"panel.mapdefs.map_options.description", "Map Options..."},
	{"panel.mapdefs.statusbar.label.zoom", "Zoom:"},
	{"panel.mapdefs.statusbar.label.center", "Center:"},

	// Map Definitions Panel Preferences Dialog
	{"panel.mapdefs.preferences.title", "Preferences"},
	{"panel.mapdefs.preferences.description", "Preferences..."},
	{"panel.mapdefs.preferences.directory.title", "Select Default Maps Directory"},
	{"panel.mapdefs.preferences.label.default_maps_directory", "Default maps directory:"},
	{"panel.mapdefs.preferences.label.mime_type", "MIME type for remote rendering:"},
	{"panel.mapdefs.preferences.label.render_locally", "Use local renderer"},
	{"panel.mapdefs.preferences.label.render_remotely", "Use remote renderer"},

	// Map Chooser Recently Opened Tab
	{"mapchooser.tab.recent.title", "Recent"},
	{"mapchooser.tab.recent.label.recent_maps", "Recently opened maps:"},
	{"mapchooser.tab.recent.label.name", "Name"},
	{"mapchooser.tab.recent.label.container", "Container"},
	{"mapchooser.tab.recent.label.type", "Type"},
	{"mapchooser.tab.recent.type.file", "File"},
	{"mapchooser.tab.recent.title.no_map_selected", "No Map Selected"},
	{"mapchooser.tab.recent.msg.no_map_selected", "Please select one of the recently opened maps."},
	{"mapchooser.tab.recent.title.no_maps", "No Maps"},
	{"mapchooser.tab.recent.msg.no_maps", "There are no recently opened maps."},
	{"mapchooser.tab.recent.button.remove", "Remove"},

	// Map Options Dialog
	{"dialog.map_options.title", "Map Options"},
	{"dialog.map_options.label.units", "Distance units:"},
	{"dialog.map_options.label.coordsys", "Display CoordSys:"},

	// Save Named Layer Dialog
	{"dialog.save_named_layer.title", "Save Named Layer"},
	{"dialog.save_named_layer.label.choose_layer", "Choose the layer to save:"},
	{"dialog.save_named_layer.button.next", "Next >"},

	// Add Layer wizard
	{"wizard.addlayer.other_settings", "Specify other layer settings"},
	{"wizard.addlayer.title", "Add Remote Layer Wizard"},

	// Web applications
	{"panel.appbuilder.title", "Web Applications"},
	{"panel.appbuilder.button.newapp", "Create New Web Application..."},
	{"panel.appbuilder.button.delete", "Delete"},
	{"panel.appbuilder.button.launch", "Launch"},
	{"panel.appbuilder.label.confirm_deletion", "Are you sure you want to delete this web application?"},
	{"panel.appbuilder.label.deleted_war", "The WAR file has been deleted."},
	{"panel.appbuilder.label.deleted_context", "The application context has been deleted."},
	{"panel.appbuilder.label.deleted_war_and_context", "The WAR file and the application context have been deleted."},
	{"wizard.appbuilder.title", "Web Application Wizard"},
	{"wizard.appbuilder.label.deployment_directory", "Deployment directory:"},
	{"wizard.appbuilder.label.existing_web_applications", "Existing Web Applications"},
	{"wizard.appbuilder.step1.title", "General Application Information"},
	{"wizard.appbuilder.error.title", "Error"},
	{"wizard.appbuilder.error.could_not_create_war", "Error on server: the WAR file could not be created."},
	{"wizard.appbuilder.step1.label.setting_required", "Setting Required"},
	{"wizard.appbuilder.step1.label.no_title", "Please specify a title for the application."},
	{"wizard.appbuilder.step1.label.fields_optional", "Text fields in this color are optional."},
	{"wizard.appbuilder.step1.label.title", "Title:"},
	{"wizard.appbuilder.step1.label.description", "Description:"},
	{"wizard.appbuilder.step2.label.no_widgets", "No Widgets"},
	{"wizard.appbuilder.step2.label.need_widget", "You must add at least one widget to your application."},
	{"wizard.appbuilder.step2.title", "Application Layout"},
	{"wizard.appbuilder.step2.panel.templates", "Application Templates"},
	{"wizard.appbuilder.step2.label.template", "Template:"},
	{"wizard.appbuilder.step2.template.custom", "Custom"},
	{"wizard.appbuilder.step2.button.save_template", "Save Template As..."},
	{"wizard.appbuilder.step2.label.widgets", "Widgets:"},
	{"wizard.appbuilder.step2.button.add", "Add Widget"},
	{"wizard.appbuilder.step2.button.edit", "Edit Widget..."},
	{"wizard.appbuilder.step2.button.remove", "Remove Widget"},
	{"wizard.appbuilder.step2.button.split", "Split Cell..."},
	{"wizard.appbuilder.step2.button.undo_split", "Undo Split"},
	{"wizard.appbuilder.step2.panel.layout", "Layout"},
	{"wizard.appbuilder.step2.panel.jsp", "JSP"},
	{"wizard.appbuilder.step2.template_name.default", "My Template"},
	{"wizard.appbuilder.step2.template_name.title", "Specify Template Name"},
	{"wizard.appbuilder.step2.template_name.msg", "Template name: "},
	{"wizard.appbuilder.step2.template_exists.title", "Template Exists"},
	{"wizard.appbuilder.step2.template_exists.msg_1", "A template with this name already exists."},
	{"wizard.appbuilder.step2.template_exists.msg_2", "Do you want to overwrite it?"},
	{"wizard.appbuilder.step2.reserved_name.title", "Reserved Name"},
	{"wizard.appbuilder.step2.reserved_name.msg_1", "The specified template name is reserved."},
	{"wizard.appbuilder.step2.reserved_name.msg_2", "Please specify a different name for the template."},
	{"wizard.appbuilder.step3.title", "Application Deployment"},
	{"wizard.appbuilder.step3.label.name_of_war", "Web archive file to create:"},
	{"wizard.appbuilder.step3.label.name_of_jsp", "Main JavaServer Page to create:"},
	{"wizard.appbuilder.step3.label.name_of_map", "Default map file:"},
	{"wizard.appbuilder.step3.label.deployment_location", "Deployment location:"},
	{"wizard.appbuilder.step3.label.url_of_final_app", "URL of the finished application:"},
	{"wizard.appbuilder.step3.session_timeout", "Session timeout (minutes):"},
	{"wizard.appbuilder.step3.label.mapxtreme_alias", "MapXtreme alias for servlet forwarding:"},
	{"wizard.appbuilder.step3.checkbox.use_forwarding", "Use servlet forwarding to render maps dynamically"},
	{"wizard.appbuilder.step3.button.deploy_standard", "Deploy on the Enterprise Manager server"},
	{"wizard.appbuilder.step3.button.deploy_custom", "Specify a custom deployment location:"},
	{"wizard.appbuilder.step3.title.choose_directory", "Specify Custom Location"},
	{"wizard.appbuilder.step3.title.choose_map", "Choose Map"},
	{"wizard.appbuilder.step3.label.url_is_undefined", "The URL is undefined when deploying to a custom location."},
	{"wizard.appbuilder.step3.msg.no_war", "Please specify a Web Archive (WAR) file name."},
	{"wizard.appbuilder.step3.msg.no_jsp", "Please specify a file name for the main JSP."},
	{"wizard.appbuilder.step3.msg.no_map", "Please choose a map definition or geoset file."},
	{"wizard.appbuilder.step3.msg.bad_timeout", "Please specify a timeout value greater than zero."},
	{"wizard.appbuilder.step3.msg.bad_alias", "Invalid servlet alias. Please specify a valid alias, or clear 'Use servlet forwarding to render maps dynamically'."},
	{"wizard.appbuilder.step3.msg.war_has_been_created", "A Web archive file has been created on the server:"},
	{"wizard.appbuilder.step3.msg.restart_server", "Deploying the file may need further steps, such as restarting the server."},
	{"wizard.appbuilder.step3.msg.once_application_is_deployed", "Once the application is deployed, it will be reachable at a URL such as:"},
	{"wizard.appbuilder.step3.title.war_exists", "WAR File Exists"},
	{"wizard.appbuilder.step3.msg.war_already_exists", "A .WAR file with the name you specified already exists. "},
	{"wizard.appbuilder.step3.title.directory_exists", "Directory Exists"},
	{"wizard.appbuilder.step3.msg.directory_exists", "A directory with the name you specified for the WAR file already exists. Deploying a WAR file with this name may overwrite the contents of the existing directory."},
	{"wizard.appbuilder.step3.msg.want_to_proceed", "Do you want to proceed and create the WAR file with the specified name?"},
	{"wizard.appbuilder.step3.title.reserved_name", "Reserved Name"},
	{"wizard.appbuilder.step3.msg.reserved_name", "The WAR name you specified is reserved. Please choose another name."},
	{"wizard.appbuilder.step3.title.application_deployed", "Application Deployed"},

	// Named resources
	{"panel.namedres.title", "Named Resources"},
	{"panel.namedres.button.edit_resource", "Edit Resource..."},
	{"dialog.edit_resource.title", "Edit Resource"},
	{"dialog.edit_resource.tab.general", "General"},
	{"dialog.edit_resource.tab.xml", "XML"},
	{"dialog.edit_resource.tab.metadata", "Metadata"},
	{"dialog.container_splitter.title", "Split Cell"},
	{"dialog.container_splitter.button.horizontal", "Horizontal"},
	{"dialog.container_splitter.button.vertical", "Vertical"},

	// Tag editors
	{"tags.no_editor.title", "No Editor"},
	{"tags.no_editor.msg", "An error occurred while loading the custom editor for this widget."},
	{"tags.editor.title", " Tag Editor"},
	{"tags.editor.attributes_caption", "Tag Attributes"},
	{"tags.editor.toolbar.title", "Toolbar Tag Editor"},
	{"tags.editor.toolbar.available_tools.caption", "Available tools:"},
	{"tags.editor.toolbar.include_tools.caption", "Tools to include:"},
	{"tags.editor.toolbar.radio.horizontal", "Arrange tools horizontally"},
	{"tags.editor.toolbar.radio.vertical", "Arrange tools vertically"},
	{"tags.editor.toolbar.label.spacing", "Tool spacing: "},
	{"tags.editor.toolbar.label.pixels", "(pixels)"},
	{"tags.editor.layercontrol.title", "Layer Control Tag Editor"},
	{"tags.editor.layercontrollayerlist.title", "Layer Control Layer List Tag Editor"},
	{"tags.editor.legendlist.title", "Legend List Tag Editor"},
	{"tags.nestedpanel.editbutton.title", "Edit Attributes..."},
	{"tags.editor.numerictext.title", "Numeric Tag Editor"},
	{"tags.editor.numerictext.caption", "Numeric Display Options"},
	{"tags.editor.numerictext.label.round_to_nearest", "Round number to nearest:"},
	{"tags.editor.numerictext.label.no_rounding", "No rounding"},
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
