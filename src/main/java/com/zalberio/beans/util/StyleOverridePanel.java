/*
 * Edits one style override in a ThemeList. setModel finds the OverrideTheme that carries the
 * localized override name, and the swatch shows its common rendition. The select button opens a
 * style chooser, whose result replaces the swatch's rendition. updateModelFromView writes a chosen
 * rendition back as a new OverrideTheme in place of the old one, so setModel must run first to
 * supply the list.
 */
package com.zalberio.beans.util;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.style.Swatch;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.theme.OverrideTheme;
import com.zalberio.theme.Theme;
import com.zalberio.theme.ThemeList;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JButton;

public class StyleOverridePanel extends PropertiesEditorPanel implements ActionListener {

	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

	private static final String overrideStyleName =
		bundle.getString("displayopts_style_override");

	private static final Dimension swatchSize = new Dimension(100,50);

	private Swatch swatch;
	private JButton selectButton;
	/**
	 * The field is static, so one chooser dialog is built when first needed and reused by every
	 * instance.
	 */
	private static StyleChooserDialog styleChooser;
	private ThemeList themeList;
	private OverrideTheme overrideTheme;
	/**
	 * Set only when the chooser returns a rendition; setModel clears it, so a panel where nothing
	 * was chosen leaves the list unchanged.
	 */
	private boolean styleChanged;

	public StyleOverridePanel() {
		swatch = new Swatch("",new RenditionImpl(),3,-1,swatchSize);
		selectButton = new JButton(bundle.getString("displayopts_button_select_style"));
		setLayout(new FlowLayout(FlowLayout.CENTER,10,0));
		add(swatch);
		add(selectButton);
		selectButton.addActionListener(this);
	}

	public void setModel(Object model) {
		overrideTheme = null;
		styleChanged = false;
		themeList = (ThemeList)model;
		for(Iterator it = themeList.iterator();it.hasNext();) {
			Theme theme = (Theme) it.next();
			// Only the first OverrideTheme with exactly this name is taken. If none matches,
			// overrideTheme stays null and the swatch shows a new default RenditionImpl.
			if(theme instanceof OverrideTheme && theme.getName().equals(overrideStyleName)) {
				overrideTheme = (OverrideTheme) theme;
				break;
			}
		}
		updateViewFromModel();
	}

	public void updateViewFromModel() {
		Rendition rendition = (overrideTheme == null ? new RenditionImpl() : overrideTheme.getCommonRendition());
		swatch.setRendition(rendition);
		swatch.setGeometryType(overrideTheme == null ? 3 : Swatch.guessGeometryType(rendition));
	}

	public boolean updateModelFromView() {
		Rendition rendition = swatch.getRendition();
		if(styleChanged && rendition != null) {
			OverrideTheme newOverrideTheme = new OverrideTheme(rendition, overrideStyleName);
			// The theme found by setModel is removed before the new one is added; the method
			// returns true in every case.
			if(overrideTheme != null) {
				themeList.remove(overrideTheme);
			}
			themeList.add(newOverrideTheme);
		}
		return true;
	}

	public void actionPerformed(ActionEvent e) {
		if(styleChooser == null) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The cast needs this panel's top-level ancestor to be a Dialog. The wait cursor
			// covers the dialog's construction.
			styleChooser = new StyleChooserDialog((Dialog)getTopLevelAncestor(),true);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		Rendition newRendition = styleChooser.showChooser(swatch.getRendition());
		// A null result leaves the swatch and styleChanged as they were.
		if(newRendition != null) {
			styleChanged = true;
			swatch.setRendition(newRendition);
			swatch.setGeometryType(Swatch.guessGeometryType(newRendition));
			swatch.setText("");
		}
	}

}
