package com.zalberio.beans.wizard;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * One page of a Wizard. A page is found by its key; its caption is shown above it. The int given
 * to the constructor is the mask of the buttons the page offers (FINISH, NEXT, PREVIOUS).
 */
public class WizardPage extends JPanel {

	public static final int FINISH = 1;
	public static final int NEXT = 2;
	public static final int PREVIOUS = 4;

	/**
	 * Colour of the labels of optional fields.
	 */
	public static final Color OPTIONAL_FIELD_COLOR = new Color(0, 0, 160);
	public static final Color optionalLabelColor = OPTIONAL_FIELD_COLOR;

	private String key;
	private String caption;
	private int buttons;
	private String nextPageName;
	private String previousPageName;

	public WizardPage(String key, String caption, int buttons) {
		this.key = key;
		this.caption = caption;
		this.buttons = buttons;
	}

	public String getKey() {
		return key;
	}

	protected void setKey(String key) {
		this.key = key;
	}

	public String getCaption() {
		return caption;
	}

	protected void setCaption(String caption) {
		this.caption = caption;
	}

	public int getButtons() {
		return buttons;
	}

	public String getNextPageName() {
		return nextPageName;
	}

	public void setNextPageName(String name) {
		nextPageName = name;
	}

	public String getPreviousPageName() {
		return previousPageName;
	}

	public void setPreviousPageName(String name) {
		previousPageName = name;
	}
}
