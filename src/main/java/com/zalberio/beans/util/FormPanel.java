package com.zalberio.beans.util;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A form of labelled fields: rows of a label and a field of equal height, laid out by a
 * two-column SameHeightRowPanel.
 */
public class FormPanel extends JPanel {

	private SameHeightRowPanel rows;

	public FormPanel(int rowCount) {
		this(new SameHeightRowPanel(2, rowCount));
	}

	public FormPanel(int rowCount, int hgap, int vgap) {
		this(new SameHeightRowPanel(2, rowCount, hgap, vgap));
	}

	private FormPanel(SameHeightRowPanel rows) {
		super(new BorderLayout());
		this.rows = rows;
		add(rows, BorderLayout.NORTH);
	}

	public void addRow(JComponent label, JComponent field) {
		rows.addRow(new JComponent[] {label, field});
	}

	public void addRow(String label, JComponent field) {
		addRow(new JLabel(label), field);
	}
}
