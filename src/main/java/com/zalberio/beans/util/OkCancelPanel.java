/*
 * Lays out OK and Cancel buttons at the right and passes their clicks to at most one listener, as
 * a new event whose source is this panel and whose command is the button's "ok" or "cancel".
 */
package com.zalberio.beans.util;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * OK and Cancel buttons at the right. One listener gets action command "ok" or "cancel".
 */
public class OkCancelPanel extends JPanel implements ActionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	private JButton okButton = new JButton(bundle.getString("ok_button_caption"));
	private JButton cancelButton = new JButton(bundle.getString("cancel_button_caption"));
	private ActionListener listener;

	public OkCancelPanel() {
		super(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		okButton.setActionCommand("ok");
		cancelButton.setActionCommand("cancel");
		// OK takes Cancel's preferred size so both buttons have the same size.
		Dimension size = cancelButton.getPreferredSize();
		okButton.setPreferredSize(size);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		add(okButton);
		add(cancelButton);
	}

	/** Sets the one listener of the panel. */
	public void addActionListener(ActionListener l) throws TooManyListenersException {
		// A second registration throws, and the first listener stays.
		if (listener != null)
			throw new TooManyListenersException();
		listener = l;
	}

	public void actionPerformed(ActionEvent e) {
		// Clicks made before a listener is set are dropped.
		if (listener != null)
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
	}
}
