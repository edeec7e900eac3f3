/*
 * A titled vertical panel where the user types column names, adds them to a list and removes the
 * selected one. The list can be read back as a String array, filled from an array, and saved to or
 * restored from Properties under a key prefix. The add handler appends the field text, and the
 * selection listener enables the remove button only while a row is selected. readValues and
 * writeValues share one key scheme, so values written can be read back.
 */
package com.zalberio.beans.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ColumnListPanel extends JPanel implements ListSelectionListener, PropertiesPersistable {

  static private final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

  /** The model of data to be maintained by the list widget. */
  private DefaultListModel listModel = new DefaultListModel();

  /** The displayed list widget. */
  private JList list = new JList(listModel);

  /** The text field input. */
  private JTextField inputField = new JTextField(10);

  /** The add button. */
  private JButton addButton = new JButton(bundle.getString("add"));

  /** The remove button. */
  private JButton removeButton = new JButton(bundle.getString("remove"));

  public ColumnListPanel(String title) {
    super();
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(new TitledBorder(title));

    add(new JLabel(bundle.getString("enter_column")));

    inputField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
      }
    });

    add(inputField); // text input
    JButton addButton = new JButton(bundle.getString("add")); //add button

    addButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        // Blank or whitespace-only input is ignored, but accepted text is stored untrimmed, unlike
        // addColumns, which trims.
        if (inputField.getText().trim().length() > 0) {
          listModel.addElement(inputField.getText());
          inputField.setText("");
        }
      }
    });

    add(addButton);
    list.setFixedCellHeight(20);

    list.setFixedCellWidth(23);
    add(new JScrollPane(list)); // scrollable column listing

    list.addListSelectionListener(this);

    removeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        // Runs only while the button is enabled, which updateRemoveButton limits to times when a
        // row is selected; the check is repeated after removal because the selection may be gone.
        listModel.removeElementAt(list.getSelectedIndex());
        updateRemoveButton();
      }
    });

    // Starts disabled because no row is selected yet.
    removeButton.setEnabled(false);
    add(removeButton);
  }

  public String[] getColumns() {
    String[] sa = new String[listModel.getSize()];
    Enumeration enumeration = listModel.elements();

    // Each element is cast to String; every adder in this class inserts strings.
    for (int i = 0; enumeration.hasMoreElements(); ++i) {
      sa[i] = (String) enumeration.nextElement();
    }

    return sa;
  }

  // ListSelectionListener inteface

  public void valueChanged(ListSelectionEvent ev) {
    updateRemoveButton();
  }

  private void updateRemoveButton() {
    removeButton.setEnabled(list.getSelectedIndex() >= 0);
  }

  // PropertiesPersistable interface

  public void readValues(Properties p, String prefix) {
    // A missing count property makes Integer.valueOf throw NumberFormatException; read entries are
    // appended after any already in the list.
    int numColumns = Integer.valueOf(p.getProperty(prefix + "_numcolumns")).intValue();

    for (int i = 0; i < numColumns; ++i) {
      String propertyName = prefix + "_column_" + String.valueOf(i + 1);

      try {
        // For a missing key, get returns null and its toString throws; that is rethrown with the
        // property name.
        listModel.addElement(p.get(propertyName).toString());
      } catch (Exception e) {
        throw new RuntimeException("Property " + propertyName + ", not found.");
      }
    }
  }

  public void writeValues(Properties p, String prefix) {
    int size = listModel.getSize();
    // Keys are 1-based: prefix "cols" with two entries writes cols_numcolumns=2, cols_column_1 and
    // cols_column_2, the layout readValues expects.
    p.put(prefix + "_numcolumns", String.valueOf(size));

    for (int i = 0; i < size; ++i) {
      String column = (String) listModel.getElementAt(i);
      p.put(prefix + "_column_" + String.valueOf(i + 1), column);
    }
  }

  /** Adds columns to the list. Empty or empty-like string values are not added.
   * @param columns columns to be added to the list.
   */
  public void addColumns(String[] columns) {
    if (columns != null) {
      for (int i = 0; i < columns.length; i++) {
        String column = columns[i];

        if (column != null) {
          // Leading and trailing spaces are removed before the blank check, so "  " is skipped and
          // " a " is stored as "a".
          column = column.trim();
          if (column != null && column.length() > 0) {
            listModel.addElement(column);
          }
        }
      }
    }
  }
}
