/*
 * Shows the folder's resources as a three-column table of name, type and version, and turns row
 * selection into the selected resource. The base class builds a filtered List model when a folder
 * is chosen, then calls modelChanged, which passes that List into the private table model and
 * disables the tool-bar actions. When the table selection changes, the selected row index is
 * mapped back to a NamedResource and passed to setSelectedResource, which notifies listeners and
 * enables the actions.
 */
package com.zalberio.jndi.namedres.explorer;

import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.util.GuiUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * A ResourcePanel which renders the list of resources in a JTable.
 *
 */
public class ResourceTablePanel extends ResourcePanelBase {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");
    private ResourceTableModel tableModel = new ResourceTableModel();
    private JTable table = new JTable(tableModel);

    /**Constructs an empty <code>ResourceTablePanel</code>. */
    public ResourceTablePanel() {

        // configure the table
        table.setShowVerticalLines(false);
        table.setRowHeight(20);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setColumnSelectionAllowed(false);
        // JTable reports -1 from getSelectedRow when nothing is selected, and getResourceAt turns
        // that into null, so clearing the selection disables the actions.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                setSelectedResource(tableModel.getResourceAt(table.getSelectedRow()));
            }
        });

        // configure the cell renderer; the name column is bold and left aligned
        table.setDefaultRenderer(String.class, new TableCellRenderer() {
            private final Font regularFont = GuiUtil.getFont(Font.PLAIN);
            private final Font boldFont = GuiUtil.getFont(Font.BOLD);
            // A single JLabel is reconfigured and returned for every cell, so each property that
            // varies by cell must be set on every call.
            private JLabel label = new JLabel();

            {
                label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
                // Without opacity the label would not paint its background, and the blue selection
                // highlight would not show.
                label.setOpaque(true);
            }

            public Component getTableCellRendererComponent(JTable table,
                                                           Object value,
                                                           boolean isSelected,
                                                           boolean hasFocus,
                                                           int row,
                                                           int column) {
                label.setHorizontalAlignment(column == 0 ? JLabel.LEFT : JLabel.CENTER);
                label.setFont(column == 0 ? boldFont : regularFont);
                label.setText((String)value);
                label.setForeground(isSelected ? Color.white : Color.black);
                label.setBackground(isSelected ? Color.blue : Color.white);
                return label;
            }
        });
        JScrollPane scrollPane = new JScrollPane(table);
        table.setPreferredScrollableViewportSize(new Dimension(320, 200));

        add(scrollPane);
    }

    /**
     * Update the model for this view from the model list
     */
    public void modelChanged() {
        // Keeps a reference to the same List that getModel returns, so the delete action's removal
        // from getModel followed by modelChanged is reflected in the table.
        tableModel.setRows(getModel());
        // The rows may have shifted after a reload, so the actions stay off until a row is
        // selected again.
        setActionsEnabled(false);
    }

    /** A TableModel backed by a List of NamedResources */
    private final class ResourceTableModel extends AbstractTableModel {
        private final String[] columnNames = {
            bundle.getString("explorer.resource.name"),
            bundle.getString("explorer.resource.type"),
            bundle.getString("explorer.resource.version")
        };

        private List rows;

        void setRows(List rows) {
            this.rows = rows;
            fireTableDataChanged();
        }

        public NamedResource getResourceAt(int rowIndex) {
            // Guards both -1 and an index left over from a longer list; with 5 rows, index 5
            // returns null rather than throwing.
            if (rowIndex >= getRowCount() || rowIndex < 0) {
                return null;
            }
            else {
                return rows == null ? null : (NamedResource)rows.get(rowIndex);
            }
        }

        public Class getColumnClass(int columnIndex) {
            return String.class;
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        public int getRowCount() {
            return rows == null ? 0 : rows.size();
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            String value = null;
            if (rows != null) {
                NamedResource resource = (NamedResource)rows.get(rowIndex);
                // Column indexes follow the order of columnNames: 0 is name, 1 is type and 2 is
                // version. Any other index leaves the value null.
                switch (columnIndex) {
                    case 0: value = resource.getAtomicName(); break;
                    case 1: value = resource.getType(); break;
                    case 2: value = resource.getFormattedVersion(); break;
                }
            }
            return value;
        }
    }
}
