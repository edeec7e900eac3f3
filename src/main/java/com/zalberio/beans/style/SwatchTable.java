package com.zalberio.beans.style;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
   Basic Swatch Table
*/
public class SwatchTable extends JTable
{
    /// number of columns in our swatch table
    static int COLUMNS = 6;

    /// array of swatches to show; can be null
    private Swatch[] swatches = null;

    /// currently selected swatch
    private Swatch selectedSwatch = null;

    /**
     * Zero until a swatch is selected in the table.
     */
    private int selectedGeomType = 0;

    /// special swatch, shown as a blank entry in the table
    private Swatch emptySwatch = null;

    private PropertyChangeSupport changeSupport = null;

    // constants
    final static int ROW_HEIGHT = 40;



    /** Constructor that sets up a table without swatches */
    public SwatchTable()
    {
        // With no swatches the model has zero rows.
        this(null, null, false);
    }

    /** constructs a table using an array of swatches
        @param swatcharr array of swatches
        @param selectionSwatch swatch that takes over the selection
        @param tall true for taller rows */
    public SwatchTable(Swatch[] swatcharr, Swatch selectionSwatch, boolean tall)
    {
        setPreferredScrollableViewportSize(new Dimension(214, 242));

        // hook up array of swatches
        swatches = swatcharr;

        // current selection
        selectedSwatch = selectionSwatch;

	// empty swatch
        emptySwatch = new Swatch("", null, 0);

        // set up model
        initModel();

        // changes
        changeSupport = getChangeSupport();

        // set up rendering etc
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(false);

	setRowHeight(tall ? 57 : ROW_HEIGHT);
        setTableHeader(null);
        setIntercellSpacing(new Dimension(2, 2));

        // set single selection mode
        setCellSelectionEnabled(true);
        // With row and column selection off, single cell selection picks exactly one swatch.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	// renderer that shows the swatches; edits are not allowed
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
	    {
		// Cells draw the Swatch component itself, so the default text display is replaced.
		public void setValue(Object o)
		{
		    if (o != null && o instanceof Swatch)
			System.out.println("Error; edits not allowed.");
		}


		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
		{
		    Swatch swatch = null;

		    // Row-major index with six columns: row 1, column 2 is swatch 8.
		    int index = col + row * COLUMNS;

		    // fill in the blanks if necessary
		    if (swatches != null && index < swatches.length)
			swatch = swatches[index];
		    else
			swatch = emptySwatch;

		    // did we find a valid swatch
		    Swatch s = (Swatch) value;
		    // Only cells holding a rendition get the selected or unselected look. Empty cells are
		    // left as they are.
		    if (s.getRendition() != null)
			swatch.showSelected(isSelected);

		    // select a swatch
		    if (isSelected && hasFocus && s.getRendition() != null)
		    {
			// Selection is picked up while painting. Only text and geometry type are copied into
			// selectedSwatch, which must be non-null here. The event fires on every repaint of the
			// focused, selected cell.
			selectedSwatch.setText(s.getText());
			selectedGeomType = s.getGeometryType();
			selectedSwatch.setGeometryType(selectedGeomType);
			fireSwatchChanged(s);
		    }

		    return swatch;
		}
	    };

	setDefaultRenderer(Swatch.class, renderer);
    }

    // fire changes
    /* package */ void fireSwatchChanged(Swatch newSwatch)
    {
	// An old value of null makes PropertyChangeSupport always fire, even for the same swatch.
	getChangeSupport().firePropertyChange("", null, newSwatch);
    }


    // add listener
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Listeners added here receive only swatch changes from fireSwatchChanged, not the table's
        // other property changes.
        getChangeSupport().addPropertyChangeListener(listener);
    }


    // remove listener
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        getChangeSupport().removePropertyChangeListener(listener);
    }


    // broadcaster
    /* package */ void notifySwatchChanged(Swatch newSwatch)
    {
	fireSwatchChanged(newSwatch);
    }


    // get changes
    private PropertyChangeSupport getChangeSupport()
    {
        if (changeSupport == null)
            changeSupport = new PropertyChangeSupport(this);
        return changeSupport;
    }

    // set up data model for this table
    private void initModel()
    {
        setModel(
            new AbstractTableModel()
            {
                public int getColumnCount()
                {
                    return COLUMNS;
                }

                public int getRowCount()
                {
                    int rows = 0;

                    // Rounded up: 13 swatches give 3 rows, with the last row padded by 5 empty
                    // cells.
                    if (swatches != null)
                        rows = ((int) Math.ceil((double) swatches.length / COLUMNS));
                    return rows;
                }

                public Class getColumnClass(int columnIndex)
                {
                    return Swatch.class;
                }

                public Object getValueAt(int row, int col)
                {
                    Swatch s;

                    // Cells past the end of the array show emptySwatch.
                    int index = col + row * COLUMNS;
                    // fill in the blanks if necessary
                    if (swatches != null && index < swatches.length)
                        s = swatches[index];
                    else
                        s = emptySwatch;
                    return s;
                }
            });
    }

    /** returns the swatch the user has selected.
	@return returns the selected swatch
	@see #getSelectedGeomType */
    public Swatch getSelectedSwatch(){ return selectedSwatch; }

    /** returns the geom type of the swatch the user has selected.
	@return an int containing the selected geometry type
	@see #getSelectedSwatch */
    public int getSelectedGeomType(){ return selectedGeomType; }
}
