package com.zalberio.beans.util;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A popup menu holding a list of column names; selecting one hides the menu.
 */
public class ColumnSelectorMenu extends JPopupMenu implements ListSelectionListener
{
    /**
     * A JList of columns upon which to select.
     */
    protected JList list = null;

    String selectedColumn = null;

    /**
     * constructor
     */
    public ColumnSelectorMenu()
    {
        this(new Vector());
    }

    /**
     * constructor
     * @param items the column names to list
     */
    public ColumnSelectorMenu(Vector items)
    {
        list = new JList(items);
        list.addListSelectionListener(this);
        addScrollPane();
    }

    /**
     * Add a scroll pane around the JList of column names
     */
    protected void addScrollPane()
    {
        add( new JScrollPane(list));
    }

    /**
     * Get the selected column
     * @return  String containing the selected column, or
     *          null if no selected.
     */
    public String getSelectedColumn()
    {
        return selectedColumn;
    }

    public void setSelectedColumn(int index)
    {
        // Selecting an index fires valueChanged, which records the column and hides the menu.
        list.setSelectedIndex(index);
    }

    /**
     * valueChanged is called by JList when the user changes a field
     */
    public void valueChanged(ListSelectionEvent event)
    {
        // This runs on every selection change, including ones made by code. The value is null when
        // nothing is selected.
        selectedColumn = (String)list.getSelectedValue();
        // set visible false
        setVisible(false);
    }

}
