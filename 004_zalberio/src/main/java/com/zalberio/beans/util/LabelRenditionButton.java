package com.zalberio.beans.util;

import com.zalberio.dp.RenditionType;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Button showing the label rendition column of a table and its format. Pressing it opens a small
 * dialog to choose the format (none, MapBasic, MapXtreme) and the column. A column is required
 * unless the format is none.
 */
public class LabelRenditionButton extends JButton implements ActionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	private static final RenditionType[] TYPES = { RenditionType.none, RenditionType.mapbasic, RenditionType.mapxtreme };
	private static final String[] TYPE_NAMES = { bundle.getString("rendition_type_None"),
			bundle.getString("rendition_type_MapBasic_Format"), bundle.getString("rendition_type_MapXtreme_Java_Format") };

	private Window owner;
	private RenditionType rendType = RenditionType.none;
	private String column = "";

	public LabelRenditionButton() {
		addActionListener(this);
		updateLabel();
	}

	/**
	 * @param owner the window that owns the chooser dialog
	 * @param mode 0 (the only mode the callers use): choose the format and type in the column
	 */
	public void init(Window owner, int mode) {
		this.owner = owner;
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
		if (rendType == RenditionType.none) {
			setText(bundle.getString("none"));
		} else {
			setText(column + " (" + TYPE_NAMES[indexOf(rendType)] + ")");
		}
	}

	private static int indexOf(RenditionType type) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] == type) {
				return i;
			}
		}
		return 0;
	}

	public void actionPerformed(ActionEvent e) {
		final JDialog dialog = owner instanceof Dialog ? new JDialog((Dialog) owner, bundle.getString("Choose_Rendition_Column"), true)
				: new JDialog((Frame) owner, bundle.getString("Choose_Rendition_Column"), true);
		final JComboBox typeCombo = new JComboBox(TYPE_NAMES);
		typeCombo.setName("rendition_type");
		typeCombo.setSelectedIndex(indexOf(rendType));
		final JTextField columnField = new JTextField(column, 20);
		columnField.setName("column");
		FormPanel form = new FormPanel(2);
		form.addRow(new JLabel(bundle.getString("rendition_type")), typeCombo);
		form.addRow(new JLabel(bundle.getString("column_label")), columnField);
		OkCancelPanel buttons = new OkCancelPanel();
		try {
			buttons.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					if ("ok".equals(ev.getActionCommand())) {
						String col = columnField.getText().trim();
						if (typeCombo.getSelectedIndex() != 0 && col.length() == 0) {
							GuiUtil.conveyFieldErrorToUser(columnField, bundle.getString("You_must_specify_a") + " "
									+ bundle.getString("Rendition_Column"));
							return;
						}
						rendType = TYPES[typeCombo.getSelectedIndex()];
						column = col;
						updateLabel();
					}
					dialog.dispose();
				}
			});
		} catch (TooManyListenersException ex) {
			// a new panel has no listener yet
		}
		dialog.getContentPane().add(form, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}
}
