/*
 * Modal dialog that edits one ColorStop. The caller loads the fields with setColorStop, then calls
 * showDialog, which blocks until a button is pressed and returns whether it was OK. After that,
 * getColorStop reads the color button and offset spinner back into a new ColorStop.
 */
package com.zalberio.beans.style;

import com.zalberio.beans.util.ColorButton;
import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.graphics.ColorStop;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog allowing the user to enter a single color stop.
 */

public class ColorStopDialog extends JDialog implements ActionListener {

	private static final ResourceBundle bundle =
		   ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	private static final Color defaultColor = Color.black;
	private static final Double defaultOffset = new Double(1.0);

	private ColorButton colorChooser = new ColorButton();
	/**
	 * Offsets are limited to 0.0 through 1.0 in steps of 0.01 and start at 1.0, matching
	 * defaultOffset.
	 */
	private JSpinner offsetSpinner = new JSpinner(new SpinnerNumberModel(1.0, 0.0, 1.0, 0.01));

	private boolean confirmed;

	/**
	 * The true argument makes the dialog modal, so show() in showDialog does not return until
	 * actionPerformed hides it.
	 */
	protected ColorStopDialog(Dialog d) {
		super(d, bundle.getString("color_stop"), true);
		JPanel mainPanel = new JPanel(new BorderLayout());
		FormPanel form = new FormPanel(2);
		colorChooser.setText(null);
		form.addRow(bundle.getString("color_value"), colorChooser);
		form.addRow(bundle.getString("offset_value"), offsetSpinner);
		offsetSpinner.setEditor(new JSpinner.NumberEditor(offsetSpinner, "0.00"));
		mainPanel.add(form, BorderLayout.CENTER);

		final OkCancelPanel buttonPanel = new OkCancelPanel();
		try {
			buttonPanel.addActionListener(this);
		} catch (TooManyListenersException e) {
			// skip
		}
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(mainPanel);
		pack();
	}

	protected ColorStop getColorStop() {
		// The cast to Double holds because the spinner model was built from double values.
		return new ColorStop(colorChooser.getColor(), ((Double)offsetSpinner.getValue()).doubleValue());
	}

	protected void setColorStop(ColorStop stop) {
		// A null stop resets both fields to black at offset 1.0 instead of keeping the previous
		// entry.
		if (stop != null) {
			colorChooser.setColor(stop.getColor());
			offsetSpinner.setValue(new Double(stop.getOffset()));
		}
		else {
			colorChooser.setColor(defaultColor);
			offsetSpinner.setValue(defaultOffset);
		}
	}

	protected boolean showDialog() {
		GuiUtil.centerComponentOnOwner(getOwner(), this);
		// The flag is reset first, so closing the dialog any way other than the OK button returns
		// false.
		confirmed = false;
		show();
		return confirmed;
	}

	public void actionPerformed(ActionEvent e) {
		// Any command other than "ok" counts as a cancel.
		confirmed = e.getActionCommand().equals("ok");
		hide();
	}
}
