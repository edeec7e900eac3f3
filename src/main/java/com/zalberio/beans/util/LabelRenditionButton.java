package com.zalberio.beans.util;

import com.zalberio.dp.RenditionType;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * Button showing the label rendition column of a table and its format. Pressing it opens a
 * RenditionChooserDialog to choose the format (none, style clauses, rendition XML, from table data) and the column.
 */
public class LabelRenditionButton extends JButton implements ActionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	RenditionChooserDialog chooser;
	private RenditionType rendType = RenditionType.none;
	private String column = "";

	public LabelRenditionButton() {
		addActionListener(this);
		setToolTipText(bundle.getString("set"));
		updateLabel();
	}

	/**
	 * @param owner the window that owns the chooser dialog
	 * @param additionalTypes handed to the RenditionChooserDialog
	 */
	public void init(Window owner, int additionalTypes) {
		chooser = owner instanceof Dialog ? new RenditionChooserDialog((Dialog) owner, additionalTypes)
				: new RenditionChooserDialog((Frame) owner, additionalTypes);
	}

	public void setRendType(RenditionType type) {
		rendType = type == null ? RenditionType.none : type;
		updateLabel();
	}

	public RenditionType getRendType() {
		return rendType;
	}

	public void setLabelColumn(String column) {
		this.column = column == null ? "" : column;
		updateLabel();
	}

	public String getColumn() {
		return column;
	}

	private void updateLabel() {
		if (rendType == RenditionType.none)
			setText(bundle.getString("none"));
		else if (rendType == RenditionType.discover)
			setText(bundle.getString("search"));
		else
			setText(column);
	}

	public void actionPerformed(ActionEvent e) {
		if (chooser.showChooser(column, rendType)) {
			rendType = chooser.getRendType();
			column = rendType == RenditionType.mapbasic || rendType == RenditionType.mapxtreme ? chooser.getRendCol() : "";
			updateLabel();
		}
	}
}
