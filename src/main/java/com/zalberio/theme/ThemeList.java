package com.zalberio.theme;

import java.util.Iterator;
import java.util.Vector;

/**
 * A layer's themes, in order: index 0 is the top theme, applied last, so its
 * style wins where themes overlap. Listeners hear of every change.
 */
public class ThemeList extends AbstractThemeList {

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

	/** A list holding copies of the themes, without listeners. */
	public ThemeList copy() {
		return (ThemeList) copyInto(new ThemeList());
	}
}
