package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * Base (English) strings of the keys the map definition chooser and the resource properties
 * dialog read. Every locale's lookup ends here, so a key that a translation lacks shows this text.
 */
public class MJMStrings extends ListResourceBundle
{
	static final Object[][] contents = {
	{"general.colon", ":"},
	{"panel.mapdefs.chooser.gst_files", "Geoset Files"},
	{"dialog.edit_resource.tab.general", "General"},
	{"dialog.edit_resource.tab.xml", "XML"},
	{"dialog.edit_resource.tab.metadata", "Metadata"},
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
