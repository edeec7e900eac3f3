package com.zalberio.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

/** Small Swing helpers shared by the beans. */
public class GuiUtil {

	/** Number format of the default locale, for numbers shown in and read from fields. */
	public static final NumberFormat NUMBER_FORMAT = NumberFormat.getInstance();

	private GuiUtil() {
	}

	/** Centres c over its owner (on the screen when there is no owner). */
	public static void centerComponentOnOwner(Component owner, Component c) {
		if (owner == null || !owner.isShowing()) {
			centerComponentOnScreen(c);
			return;
		}
		Point p = owner.getLocationOnScreen();
		Dimension o = owner.getSize();
		Dimension s = c.getSize();
		c.setLocation(p.x + (o.width - s.width) / 2, p.y + (o.height - s.height) / 2);
	}

	public static void centerComponentOnScreen(Component c) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension s = c.getSize();
		c.setLocation(Math.max(0, (screen.width - s.width) / 2), Math.max(0, (screen.height - s.height) / 2));
	}

	/** Shows the message as a warning, then puts the focus on the field and selects its text. */
	public static void conveyFieldErrorToUser(JComponent field, String msg) {
		ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
		JOptionPane.showMessageDialog(field, msg, bundle.getString("validate_title"), JOptionPane.WARNING_MESSAGE);
		field.requestFocus();
		if (field instanceof JTextComponent) {
			((JTextComponent) field).selectAll();
		}
	}

	/** The look and feel's label font in the given style. */
	public static Font getFont(int style) {
		return getLabelFont().deriveFont(style);
	}

	public static Font getFont(int style, float size) {
		return getLabelFont().deriveFont(style, size);
	}

	private static Font getLabelFont() {
		Font f = UIManager.getFont("Label.font");
		return f == null ? new Font("Dialog", Font.PLAIN, 12) : f;
	}

	public static Window getWindowAncestor(Component c) {
		return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
	}

	/**
	 * Gives each column at least the width of its header and of minWidths[i], and sizes the
	 * table's viewport to show all columns and visibleRows rows.
	 */
	public static void sizeTableToFitColumnHeaders(JTable table, int visibleRows, int[] minWidths) {
		TableColumnModel columns = table.getColumnModel();
		int total = 0;
		for (int i = 0; i < columns.getColumnCount(); i++) {
			TableColumn column = columns.getColumn(i);
			Component header = table.getTableHeader().getDefaultRenderer()
				.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, i);
			int width = header.getPreferredSize().width + 2 * columns.getColumnMargin();
			if (minWidths != null && i < minWidths.length) {
				width = Math.max(width, minWidths[i]);
			}
			column.setPreferredWidth(width);
			total += width;
		}
		table.setPreferredScrollableViewportSize(new Dimension(total, visibleRows * table.getRowHeight()));
	}
}
