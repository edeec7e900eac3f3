/*
 * Drives a ColumnListPanel on the event thread: names are typed and added with the add button,
 * more are passed to addColumns, and the list is written into Properties under the prefix "t". A
 * fresh panel then reads the same list back. The two-space, null and empty entries are expected to
 * add nothing and " AREA " to be trimmed. Reading must fail, naming the key, once one column key
 * is removed.
 */
package com.zalberio.beans.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalberio.test.Gui;

import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Columns typed into a ColumnListPanel are kept in Properties and read back. */
public class ColumnListPanelTest {

	/**
	 * The add button is found by its label text, so the "add" key must give the same text the
	 * panel shows.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	@Test(timeout = 30000)
	public void typedColumnsAreWrittenAndReadBack() throws Exception {
		final Properties p = new Properties();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ColumnListPanel panel = new ColumnListPanel("Columns");
				JTextField input = (JTextField)Gui.find(panel, JTextField.class);
				AbstractButton add = Gui.button(panel, bundle.getString("add"));
				String[] typed = {"NAME", "  ", "POP"};
				for (int i = 0; i < typed.length; i++) {
					input.setText(typed[i]);
					add.doClick();
				}
				// Mixes a padded name with null and empty entries, so addColumns must filter them
				// the way typed input is filtered.
				panel.addColumns(new String[] {" AREA ", null, ""});
				panel.writeValues(p, "t");
			}
		});
		// Three columns survive out of six entries: NAME, POP and AREA.
		assertEquals("3", p.getProperty("t_numcolumns"));

		ColumnListPanel read = new ColumnListPanel("Columns");
		read.readValues(p, "t");
		assertEquals(Arrays.asList(new String[] {"NAME", "POP", "AREA"}), Arrays.asList(read.getColumns()));

		p.remove("t_column_2");
		try {
			new ColumnListPanel("Columns").readValues(p, "t");
			throw new AssertionError("read a missing column");
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().indexOf("t_column_2") >= 0);
		}
	}
}
