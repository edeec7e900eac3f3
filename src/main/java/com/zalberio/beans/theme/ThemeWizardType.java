package com.zalberio.beans.theme;

/**
 * The kind of theme the ThemeWizard builds: label themes (0), feature themes (1), or
 * either, chosen by the user on the wizard's first page (2).
 */
public enum ThemeWizardType {
	label(0),
	feature(1),
	featurelabel(2);

	private final int type;

	private ThemeWizardType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
