/*
 * Supplies the Named Resources explorer's messages, dialog titles, labels, tooltips and
 * style-dialog captions as one fixed table of key/value pairs. ListResourceBundle reads that table
 * through getContents the first time a key is looked up, and then answers getString and getObject
 * from it. The table is a static final field, so every instance of this class hands back the same
 * array. The texts are ordinary String values, and no formatting is applied to them on the way
 * out.
 */
package com.zalberio.jndi.namedres;

import java.util.ListResourceBundle;

/**
 * Bundle found by ResourceBundle.getBundle for base name
 * com.zalberio.jndi.namedres.NamedResourceStrings and the zh_TW locale. The class name suffix is
 * what selects it, so renaming the class drops it from that lookup. Keys absent here are looked up
 * in the parent bundles along the locale fallback chain.
 */
public class NamedResourceStrings_zh_TW  extends ListResourceBundle  {
  /**
   * Each row is a two-element pair: a String key first, then its value. ListResourceBundle throws
   * NullPointerException if a key or value is null, and if a key appears twice the later row wins.
   * Keys match exactly and case-sensitively, so explorer.msg.yes and explorer.msg.Yes are
   * different keys. Values come back exactly as written here. For example, explorer.url returns
   * "URL: " with its trailing space, explorer.msg.invalid_url starts with a space, and the \n
   * escape in explorer.msg.context_exists makes that string two lines.
   */
  static final Object[][] contents = {
				{"protocol.unsupported_request_type", "Unsupported XML_PROTOCOL_REQUEST: "},
				{"explorer.named_resources_repository", "Named Resources Repository Location"},
				{"explorer.url", "URL: "},
				{"explorer.set", "Set"},
				{"explorer.msg.invalid_url", " is not a valid URL."},
				{"explorer.title.invalid_url", "Invalid URL"},
				{"explorer.msg.invalid_repository", "Please specify a valid 'Named Resources Repository Location'."},
				{"explorer.title.invalid_repository", "No Repository"},
				{"explorer.msg.repository_empty", "Your named resources repository is empty."},
	      {"explorer.title.repository_empty", "Repository Empty"},
	      {"explorer.msg.no_contexts", "You need to create a context to save the resource into."},
	      {"explorer.title.no_contexts", "No Contexts"},
	      {"explorer.msg.no_context_selected.load", "Please select a context to load a resource from."},
	      {"explorer.msg.no_context_selected.save", "Please select a context to save the resource to."},
	      {"explorer.title.no_context_selected", "No Context Selected"},
	      {"explorer.msg.context_empty", "The selected context does not have any resources to load."},
	      {"explorer.title.context_empty", "Context Empty"},
	      {"explorer.msg.no_resource_selected", "Please select a resource to load."},
	      {"explorer.title.no_resource_selected", "No Resource Selected"},
	      {"explorer.msg.no_map", "Please specify a 'Name'."},
	      {"explorer.title.no_map", "No Name"},
  
	      {"explorer.label.contexts", "Contexts:"},
	      {"explorer.tooltip.new_context", "Create New Context"},
	      {"explorer.tooltip.delete_context", "Delete Context"},
	      {"explorer.msg.context_name", "Please enter a name for the new context:"},
	      {"explorer.msg.context_exists", "The context already exists.\nPlease specify a different name."},
	      {"explorer.title.context_exists", "Context Exists"},
	      {"explorer.msg.cant_create_context", "Error creating context: "},
	      {"explorer.msg.cant_delete_context", "Error deleting context: "},
	      {"explorer.msg.confirm_delete_context", "Are you sure you want to delete this context, and everything in it?"},
	      {"explorer.title.confirm_delete", "Confirm Deletion"},
	      {"explorer.title.error", "Error"},  
	      {"explorer.label.resources", "Resources:"},
	      {"explorer.tooltip.delete_resource", "Delete Resource"},
	      {"explorer.tooltip.properties", "Properties..."}, 
	      {"explorer.properties.title", "Resource Properties"}, 
	      {"explorer.msg.confirm_delete_resource", "Are you sure you want to delete this resource?"},
	      {"explorer.msg.cant_delete_resource", "Error deleting resource: "},
	      {"explorer.msg.error_update_resource", "Error updating resource: "},
	      {"explorer.msg.error_retrieving_xml", "<Error retrieving XML - see console for details>"},	
	      {"explorer.resource.name", "Name"},
	      {"explorer.resource.type", "Type"},
	      {"explorer.resource.version", "Version"},
	      {"explorer.resource.readonly", "Read-Only"},
  	      {"explorer.msg.yes", "Yes"},
  	      {"explorer.msg.no", "No"},
	      
  	      {"explorer.button.load", "Load"},
  	      {"explorer.button.save", "Save"},
  	      {"explorer.button.cancel", "Cancel"},
  	      {"explorer.label.name", "Name:"},
  	      {"explorer.title.style", "Select a Style"},
  	      {"explorer.label.style.selected_style", "Selected Style"},
  	      {"explorer.label.style.show_sample_as", "Show Sample as:"},
  	      {"explorer.label.style.default_style", "Default Style"},
  	      {"explorer.label.style.custom_style", "Custom Style"},
  	      {"explorer.label.style.fill_style", "Fill Style"},
  	      {"explorer.label.style.line_style", "Line Style"},
  	      {"explorer.label.style.symbol_style", "Symbol Style"},
  	      {"explorer.label.style.fill_color", "Fill color:"},
  	      {"explorer.label.style.line_thickness", "Line thickness:"},
  	      {"explorer.label.style.line_color", "Line color:"},
  	      {"explorer.label.style.symbol_color", "Symbol color:"},
  	      {"explorer.label.style.symbol_size", "Symbol size:"}

  	      
  };


  /**
   * ListResourceBundle calls this to read the pairs; other code does not normally call it. It
   * returns the shared static array itself, not a copy, so writing into the returned rows changes
   * the array that every instance of this class returns.
   */
  public Object[][] getContents() {
    // Every call yields the same array object, so the set of keys and their order are fixed when
    // the class initializes.
    return contents;
  }
}
