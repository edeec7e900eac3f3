package com.zalberio.beans.util;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The number fields of the style editor: typed and pasted text follow the same rules (digits,
 * one decimal separator, a leading minus sign only where negatives are allowed).
 */
public class NumericDocumentTest
{
	private static String paste(NumericDocument doc, String before, String pasted) throws Exception
	{
		JTextField field = new JTextField(doc, before, 5);
		doc.insertString(doc.getLength(), pasted, null);
		return field.getText();
	}

	@Test
	public void typedAndPastedTextFollowTheSameRules() throws Exception
	{
		DecimalFormatSymbols s = new DecimalFormatSymbols();
		String minus = String.valueOf(s.getMinusSign());
		String dot = String.valueOf(s.getDecimalSeparator());

		assertEquals("12", paste(new NumericDocument(false, true), "", "12abc"));
		assertEquals("", paste(new NumericDocument(false, true), "", minus + "5"));
		assertEquals("2" + dot + "5", paste(new NumericDocument(false, true), "2" + dot + "5", "1" + dot + "5"));
		assertEquals(minus + "5" + dot + "25", paste(new NumericDocument(true, true), "", minus + "5" + dot + "25"));
		assertEquals("3", paste(new NumericDocument(true, true), "3", minus));
	}
}
