package com.zalberio.theme;

import java.util.EventObject;
import java.util.Vector;

import com.zalberio.util.ZoomConstraints;

/**
 * The themes or label themes of a layer, in order: index 0 is the top one.
 * Listeners hear of every change.
 */
public abstract class AbstractThemeList {

	protected Vector themes = new Vector();
	private transient Vector listeners = new Vector();

	public int size() {
		return themes.size();
	}

	/** Removes the theme; notify tells whether the listeners hear of it. */
	public void remove(Object theme, boolean notify) {
		if (themes.removeElement(theme) && notify) {
			fireChanged();
		}
	}

	/** Moves the theme at from to the index to. */
	public void move(int from, int to) {
		Object theme = themes.elementAt(from);
		themes.removeElementAt(from);
		themes.insertElementAt(theme, to);
		fireChanged();
	}

	public void addThemeListListener(ThemeListListener l) {
		if (!listeners.contains(l)) {
			listeners.addElement(l);
		}
	}

	protected void fireChanged() {
		EventObject e = new EventObject(this);
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((ThemeListListener) copy.elementAt(i)).themeListChanged(e);
		}
	}

	/** Fills the empty list c with copies of the themes (a theme of another kind is shared); c has no listeners. */
	protected AbstractThemeList copyInto(AbstractThemeList c) {
		for (int i = 0; i < themes.size(); i++) {
			Object theme = themes.elementAt(i);
			c.themes.addElement(theme instanceof ZoomConstraints ? ((ZoomConstraints) theme).clone() : theme);
		}
		return c;
	}
}
