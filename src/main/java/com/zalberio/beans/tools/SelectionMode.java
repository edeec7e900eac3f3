package com.zalberio.beans.tools;

import java.io.Serializable;

/**
 * Which layers a selection tool selects in: the visible selectable layers, all
 * selectable layers, or only the first selectable layer with features.
 */
public class SelectionMode implements Serializable
{
	public static final SelectionMode VISIBLE = new SelectionMode();
	public static final SelectionMode ALL = new SelectionMode();
	public static final SelectionMode FIRST = new SelectionMode();

	private SelectionMode()
	{
	}
}
