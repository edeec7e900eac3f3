package com.zalberio.beans.tools;

import java.io.Serializable;
import java.util.ResourceBundle;

/**
 * Which layers a selection tool selects in: the visible selectable layers, all
 * selectable layers, or only the first selectable layer with features.
 */
public class SelectionMode implements Serializable
{
	public static final SelectionMode VISIBLE = new SelectionMode("Visible_Selectable_Layers");
	public static final SelectionMode ALL = new SelectionMode("All_Selectable_Layers");
	public static final SelectionMode FIRST = new SelectionMode("First_Selectable_Layer");

	private String key;

	private SelectionMode(String key)
	{
		this.key = key;
	}

	/** Keeps the constants unique after deserialisation, since they are compared with ==. */
	private Object readResolve()
	{
		return key.equals(VISIBLE.key) ? VISIBLE : key.equals(ALL.key) ? ALL : FIRST;
	}

	public String toString()
	{
		return ResourceBundle.getBundle("com.zalberio.beans.tools.MapToolsStrings").getString(key);
	}
}
