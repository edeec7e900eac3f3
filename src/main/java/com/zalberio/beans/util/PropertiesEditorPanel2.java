/*
 * Shows a Properties object as a two-column key/value table and, when editable, lets the user add,
 * delete and edit rows. setProperties copies the properties into the table, and getProperties
 * rebuilds a new Properties from the rows, so edits reach the caller only through getProperties.
 * Call validateView first: it drops fully blank rows and rejects reserved keys and half-filled
 * rows. The editable flag controls cell editing, whether the button panel is shown and the Delete
 * button's state.
 */
package com.zalberio.beans.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class PropertiesEditorPanel2 extends JPanel implements ListSelectionListener {

	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
	private static final String[] columnHeaders =
		{bundle.getString("property_col_header"),bundle.getString("value_col_header")};
	private static final String newline = "\n";
	private static final String quoteText = bundle.getString("single_quote");
	private static final String predefinedKeyTitle = bundle.getString("predefined_key");
	private static final String reservedKeyPrefix = bundle.getString("the") + quoteText;
	private static final String reservedKeySuffix = quoteText + bundle.getString("key_is_predefined") + newline;
	private static final String chooseAnotherNameMessage = bundle.getString("please_choose_another_name");

	private static final String badValueTitle = bundle.getString("bad_value");
	private static final String badPairMessage = bundle.getString("bad_property_value_pair");

	private DefaultTableModel tableModel;
	private JTable table;
	private JButton newButton;
	private JButton deleteButton;
	private Properties properties;
	private JPanel buttonPanel;
	/**
	 * The table model's isCellEditable reads this flag, so changing it switches editing for every
	 * cell at once.
	 */
	private boolean editable;
	private List reservedKeys;




	public PropertiesEditorPanel2(Properties props, Dimension preferredViewportSize, boolean allowEdit, List reservedList) {
		super(new BorderLayout());
		buttonPanel = new JPanel();
		editable = false;
		reservedKeys = reservedList;
		tableModel = new DefaultTableModel(columnHeaders,0) {
			public boolean isCellEditable(int row, int column) {
				return editable;
			}
		};
		table = new JTable(tableModel);
		newButton = new JButton(bundle.getString("new_prop_button_caption"));
		deleteButton = new JButton(bundle.getString("delete_button_caption"));
		table.setPreferredScrollableViewportSize(preferredViewportSize);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.getSelectionModel().addListSelectionListener(this);
		add(new JScrollPane(table), BorderLayout.CENTER);
		// The New button gets the Delete button's preferred size so both buttons match.
		Dimension size = deleteButton.getPreferredSize();

		newButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tableModel.addRow(new String[] {"",""});
				// Selecting the new last row fires the selection listener, which enables Delete.
				int newRow = tableModel.getRowCount()-1;
				table.setRowSelectionInterval(newRow, newRow);
			}
		});
		newButton.setPreferredSize(size);
		buttonPanel.add(newButton);

		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int rowToDelete = table.getSelectedRow();
				tableModel.removeRow(rowToDelete);
				// A removal can leave no row selected, so this call recomputes the Delete button's
				// state from the table at once.
				valueChanged(new ListSelectionEvent(table,rowToDelete,rowToDelete,false));
			}
		});
		buttonPanel.add(deleteButton);
		deleteButton.setEnabled(false); // no row is selected yet
		editable = allowEdit;
		if(editable) {
			add(buttonPanel,BorderLayout.SOUTH);
		}

		setProperties(props);
	}

	public PropertiesEditorPanel2(Dimension preferredViewportSize, List reservedList) {
		this(null,preferredViewportSize,false,reservedList);
	}

	public void setProperties(Properties props) {
		properties = props;
		updateViewFromModel();
	}

	public Properties getProperties() {
		// The result is a new object built from the table, not the one passed to setProperties.
		updateModelFromView();
		return properties;
	}

	public void setEditable(boolean value) {
		if(value && !editable) {
			add(buttonPanel,BorderLayout.SOUTH);
		}
		else if(!value && editable) {
			remove(buttonPanel);
		}
		validate();
		repaint();
		// valueChanged ignores its event and reads the table selection, so null works here. It
		// runs after editable is updated, so the Delete button follows the new mode.
		editable = value;
		valueChanged(null);
	}

	public void updateViewFromModel() {
		// Rows are removed from the end so the remaining indices don't shift during the loop.
		for(int i=tableModel.getRowCount()-1;i>=0;i--) {
			tableModel.removeRow(i);
		}
		if(properties != null) {
			// Rows follow the Properties enumeration order, which is not sorted.
			for(Enumeration en = properties.keys();en.hasMoreElements();){
				String key = (String) en.nextElement();
				String value = properties.getProperty(key);
				tableModel.addRow(new String[] {key, value});
			}
		}
	}

	public void updateModelFromView() {
		// A row that repeats an earlier key overwrites it, because setProperty keeps the last
		// value.
		properties = new Properties();
		for(int i=0;i<tableModel.getRowCount();i++) {
			String key = (String) tableModel.getValueAt(i,0);
			String value = (String) tableModel.getValueAt(i,1);
			properties.setProperty(key, value);
		}
	}

	public boolean validateView() {

		String title = null;
		String message = null;
		int badRow = -1;
		boolean result = false;
		if(editable) {
			for(int i=0;i<tableModel.getRowCount();i++) {
				String key = (String) tableModel.getValueAt(i,0);
				String value = (String) tableModel.getValueAt(i,1);
				// Each row is checked in order: a reserved key fails first, a row blank in both
				// columns is dropped, and a row blank in only one column fails. Only the first
				// failing row is reported and selected.
				if(reservedKeys != null && reservedKeys.contains(key)) {
					title = predefinedKeyTitle;
					message = reservedKeyPrefix + key + reservedKeySuffix + chooseAnotherNameMessage;
					badRow = i;
					break;
				}
				else if(key.length() == 0 && value.length() == 0) {
					// For example, with rows ("", "") and ("a", ""), row 0 is removed, the second
					// row moves to index 0 and fails as a bad pair with badRow 0.
					tableModel.removeRow(i);
					// the next row has moved into this index
					i--;
				}
				else if(key.length() == 0 || value.length() == 0) {
					title = badValueTitle;
					message = badPairMessage;
					badRow = i;
					break;
				}
			}
		}
		// A panel that is not editable never sets a message, so it always validates.
		if(message == null) {
			result = true;
		}
		else {
			JOptionPane.showMessageDialog(this,message,title,JOptionPane.WARNING_MESSAGE);
			table.setRowSelectionInterval(badRow,badRow);
		}
		return result;
	}

	public void valueChanged(ListSelectionEvent e) {
		if(editable) {
			// Delete is only tracked while editable; a read-only panel keeps the state it last
			// had.
			deleteButton.setEnabled(table.getSelectedRow() != -1);
		}
	}

}
