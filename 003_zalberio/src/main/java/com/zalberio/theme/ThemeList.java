package com.zalberio.theme;

import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

/**
 * A layer's themes, in order: index 0 is the top theme, applied last, so its
 * style wins where themes overlap. Listeners hear of every change.
 */
public class ThemeList {

	private Vector themes = new Vector();
	private transient Vector listeners = new Vector();

	public int size() {
		return themes.size();
	}

	public Theme elementAt(int i) {
		return (Theme) themes.elementAt(i);
	}

	public Iterator iterator() {
		return new Vector(themes).iterator();
	}

	/** Appends the theme at the bottom of the list. */
	public void add(Theme theme) {
		themes.addElement(theme);
		fireChanged();
	}

	/** Inserts the theme at the index; 0 puts it on top. */
	public void insert(Theme theme, int index) {
		themes.insertElementAt(theme, index);
		fireChanged();
	}

	public void remove(Theme theme) {
		remove(theme, true);
	}

	/** Removes the theme; notify tells whether the listeners hear of it. */
	public void remove(Theme theme, boolean notify) {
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

	/** A list holding the same themes, without listeners. */
	public ThemeList copy() {
		ThemeList c = new ThemeList();
		c.themes.addAll(themes);
		return c;
	}

	public void addThemeListListener(ThemeListListener l) {
		if (!listeners.contains(l)) {
			listeners.addElement(l);
		}
	}

	private void fireChanged() {
		EventObject e = new EventObject(this);
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((ThemeListListener) copy.elementAt(i)).themeListChanged(e);
		}
	}
}
