/*
 * Keeps the text an integer: each inserted string is checked character by character, and one bad
 * character rejects the whole insertion.
 */
package com.zalberio.beans.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that takes only digits, and a leading minus sign when negative values are allowed.
 */
public class IntegerDocument extends PlainDocument {

	private boolean allowNegative;

	public IntegerDocument() {
		this(false);
	}

	public IntegerDocument(boolean allowNegative) {
		this.allowNegative = allowNegative;
	}

	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
		if (str == null)
			return;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// A minus passes only as the first character of text inserted at offset 0, and only
			// when the text does not already start with one; for example, "-" before "12" gives
			// "-12", but not before "-12".
			boolean leadingMinus = allowNegative && c == '-' && offset + i == 0
				&& (getLength() == 0 || !getText(0, 1).equals("-"));
			if (!Character.isDigit(c) && !leadingMinus)
				return;
		}
		super.insertString(offset, str, a);
	}
}
