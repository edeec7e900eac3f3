package com.zalberio.beans.util;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A <code>JPanel</code> subclass that lays out several rows, where all
 * the components in a row have the same height.
 * (The panel inside the panel is a bit messy, but works.)
 * <br><br>
 * Typically used in the following (rather inflexible) manner:
 * <pre>
 * SameHeightRowPanel p = new SameHeightRowPanel(3, 2);
 * JComponent[] row1 = new JComponent[] {
 *   new JButton("0, 0"), new JButton("1, 0"), new JButton("2, 0")
 * };
 * p.addRow(row1);
 * JComponent[] row2 = new JComponent[] {
 *   new JButton("0, 1"), new JButton("1, 1"), new JButton("2, 1")
 * };
 * p.addRow(row2);
 * </pre>
 */
public final class SameHeightRowPanel extends JPanel {
    /**
     * default horizontal gap within a column
     */
    private static final int DEFAULT_ROW_HGAP = 2;
    /**
     * default vertical gap between rows
     */
    private static final int DEFAULT_ROW_VGAP = 3;
    /**
     * the panels for each column - this is table data at this level...
     */
    private JPanel[] m_panels;

    /**
     * construct with the given number of columns, rows, and horizontal
     * and vertical row gaps.
     */
    public SameHeightRowPanel(int cols, int rows, int hgap, int vgap) {
        // Each column is its own single-column GridLayout panel, so every cell in a column gets
        // the same height, and addRow makes each row share one preferred height.
        m_panels = new JPanel[cols];
        for (int col = 0; col < cols; col++) {
            m_panels[col] = new JPanel(new GridLayout(rows, 1, hgap, vgap));
            add(m_panels[col]);
        }
    }

    /**
     * construct with the given number of columns and rows
     */
    public SameHeightRowPanel(int cols, int rows) {
        this(cols, rows, DEFAULT_ROW_HGAP, DEFAULT_ROW_VGAP);
    }

    /**
     * add a row of components - the length of the row must be the
     * same as the number of columns specified in the constructor
     */
    public void addRow(JComponent[] comps) {
        int cols = comps.length;
        if (cols != m_panels.length) {
            // A row whose length differs from the column count is dropped without error.
            return;
        }
        // Starting below any real height means the first component's height always wins; with zero
        // columns neither loop runs.
        int largestHeight = Integer.MIN_VALUE;
        for (int col = 0; col < cols; col++) {
            largestHeight = Math.max(largestHeight, comps[col].getPreferredSize().height);
        }
        for (int col = 0; col < comps.length; col++) {
            Dimension d = comps[col].getPreferredSize();
            // Widths keep their preferred values and only heights are raised, e.g. preferred
            // heights 20, 25 and 22 all become 25.
            d.height = largestHeight;
            comps[col].setPreferredSize(d);
            // Component i goes to column panel i, so rows fill top to bottom in the order addRow
            // is called.
            m_panels[col].add(comps[col]);
        }
    }
}
