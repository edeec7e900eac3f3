package com.zalberio.labeltheme;

import java.util.EventObject;
import java.util.Vector;

import com.zalberio.theme.ThemeListListener;

/** A layer's label themes in order; index 0 is the top one. Listeners hear of every change. */
public class LabelThemeList {

	private Vector themes = new Vector();
	private transient Vector listeners = new Vector();

	public int size() {
		return themes.size();
	}

	public LabelTheme elementAt(int i) {
		return (LabelTheme) themes.elementAt(i);
	}

	public void add(LabelTheme theme) {
		themes.addElement(theme);
		fireChanged();
	}

	/** Removes the theme; notify tells whether the listeners hear of it. */
	public void remove(LabelTheme theme, boolean notify) {
		if (themes.removeElement(theme) && notify) {
			fireChanged();
		}
	}

	public void move(int from, int to) {
		Object theme = themes.elementAt(from);
		themes.removeElementAt(from);
		themes.insertElementAt(theme, to);
		fireChanged();
	}

	/** A list holding the same label themes, without listeners. */
	public LabelThemeList copy() {
		LabelThemeList c = new LabelThemeList();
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
