package com.zalberio.beans.tools;

import java.awt.Cursor;

import javax.swing.Action;

/**
 * A tool that works on a map with the mouse. It is an Action, so it can sit on a
 * toggle button or menu item; selecting it shows its selected icon.
 */
public interface MapTool extends Action
{
	boolean isSelected();

	Cursor getCursor();
}
