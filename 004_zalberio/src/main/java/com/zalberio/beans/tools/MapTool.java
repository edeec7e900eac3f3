package com.zalberio.beans.tools;

import java.awt.Cursor;
import java.beans.PropertyVetoException;

import javax.swing.Action;

/**
 * A tool that works on a map with the mouse. It is an Action, so it can sit on a
 * toggle button or menu item; selecting it shows its selected icon.
 */
public interface MapTool extends Action
{
	/**
	 * Selects or deselects the tool.
	 * @exception PropertyVetoException if a listener vetoes the change
	 */
	void setSelected(boolean s) throws PropertyVetoException;

	boolean isSelected();

	void setCursor(Cursor cursor);

	Cursor getCursor();
}
