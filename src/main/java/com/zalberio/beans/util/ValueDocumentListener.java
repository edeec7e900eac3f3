/*
 * Routes every edit of a text document through readDocumentValue, which parses the full text as a
 * double, passes it to valueChanged and repaints the sample. valueChanged does nothing here, so
 * the value is used only where a subclass overrides it.
 */
package com.zalberio.beans.util;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ValueDocumentListener implements DocumentListener {
	private final LabelPositionPanel owner;

	protected ValueDocumentListener(LabelPositionPanel owner) {
		this.owner = owner;
	}

	public void changedUpdate(DocumentEvent e) {
		readDocumentValue(e);
	}

	public void insertUpdate(DocumentEvent e) {
		readDocumentValue(e);
	}

	public void removeUpdate(DocumentEvent e) {
		readDocumentValue(e);
	}

	private void readDocumentValue(DocumentEvent e) {
		Document doc = e.getDocument();

		// Text that fails to parse, such as a field emptied by deleting every character, throws.
		// The exception is swallowed, and both the hook and the repaint are skipped.
		try {
			String text = doc.getText(0, doc.getLength());
			double v = owner.getNumberFormat().parse(text).doubleValue();
			valueChanged(v);
			LabelPositionPanel.getSamplePanel(owner).repaint();
		} 
		catch (Exception ex) {
			;
		}
	}

	public void valueChanged(double d) {
		;
	}
}
