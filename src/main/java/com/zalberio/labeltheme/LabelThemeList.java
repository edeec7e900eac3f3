package com.zalberio.labeltheme;

import com.zalberio.theme.AbstractThemeList;

/** A layer's label themes in order; index 0 is the top one. Listeners hear of every change. */
public class LabelThemeList extends AbstractThemeList {

	public LabelTheme elementAt(int i) {
		return (LabelTheme) themes.elementAt(i);
	}

	public void add(LabelTheme theme) {
		themes.addElement(theme);
		fireChanged();
	}

	/** A list holding copies of the label themes, without listeners. */
	public LabelThemeList copy() {
		return (LabelThemeList) copyInto(new LabelThemeList());
	}
}
