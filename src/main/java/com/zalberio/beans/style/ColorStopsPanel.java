package com.zalberio.beans.style;

import com.zalberio.beans.util.DoubleClickAdapter;
import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.util.GuiUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel the allows user to add/remove/move and edit individual color stops as well as specifying the spread method to
 * be used by the associated gradient.
 * <P>Once created, the <CODE>setGradient</CODE> method should be called to fill the stops table and set the spread
 * method.
 * <P>Property change listeners are notified via the <CODE>colorStopsProperty</CODE> or the <CODE>
 * spreadMethodProperty</CODE> property names.
 */
public class ColorStopsPanel  extends JPanel
		implements ListSelectionListener, ActionListener {
	
	//property names
	protected static final String colorStopsProperty = "color_stops";
	protected static final String spreadMethodProperty = "spread_method";
	
	//string used by this panel and sub panels
	private static final ResourceBundle strings = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
	/**
	 * The index order pad, reflect, repeat must match both mappings in setGradient and
	 * actionPerformed.
	 */
	private static final String[] spreadNames = {strings.getString("pad"), strings.getString("reflect"),
																strings.getString("repeat")};
	
	//the number of rows which will be visible in stopsTable
	private static final int visibleRows = 6;
	private static final int[] tableSize = {50, 50};
	
	//commands
	private static final String spreadsCommand = "spreads";
	private static final String newStopCommand = "new_stop";
	private static final String editStopCommand = "edit_stop";
	private static final String deleteStopCommand = "delete_stop";
	private static final String upStopCommand = "up_stop";
	private static final String downStopCommand = "down_stop";
	
	// thin line drawn around the color cells
	private static final Border blackBorder = BorderFactory.createLineBorder(Color.black);
	// border for selected color stops
	private static Border selectedBorder;
	
	// border for unselected color stops
	private static Border plainBorder;
	
	//the model underlying the color stop table
    private ColorStopTableModel stopsModel = new ColorStopTableModel();
    //the PropertyChangeSupport object which will be used to fire property changes to
    //any PropertyChangeListener objects
    private PropertyChangeSupport changeSupport;
    //the table holding the stops
    private JTable stopsTable = new JTable(stopsModel);
    //edit, delete, up and down buttons
    private JButton editButton = new JButton(strings.getString("edit_button_caption"));
    private JButton deleteButton = new JButton(strings.getString("delete_button_caption"));
    private JButton upButton = new JButton(strings.getString("up_button_caption"));
    private JButton downButton = new JButton(strings.getString("down_button_caption"));
    
    //the combo used to set the current spreadMethod
    private JComboBox spreadCombo = new JComboBox(spreadNames);

	// Color stop dialog which is created lazily. 
	private ColorStopDialog stopDialog;
	
	/**
	 * Class objects are loaded on first use through classForName and cached. They key both the default
	 * renderers and getColumnClass.
	 */
	static Class colorClass;
	static Class doubleClass;

    public ColorStopsPanel() {
        setLayout(new GridBagLayout());
        
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.CENTER;
        gc.insets = new Insets(5, 5, 5, 5);
        
        // Its own PropertyChangeSupport, with add/remove overridden to use it, means listeners
        // hear only the color_stops and spread_method names and not the component's own bound
        // properties such as border.
        changeSupport = new PropertyChangeSupport(this);
        setBorder(BorderFactory.createCompoundBorder(
        	BorderFactory.createTitledBorder(strings.getString("color_stops")),
					BorderFactory.createEmptyBorder(3, 2, 2, 2)));
		
		// create borders
		selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
			stopsTable.getSelectionBackground());
		// These static borders are rebuilt by every new panel, so all panels use the colours of
		// the latest table. They must exist before the renderers below, because ColorStopRenderer
		// combines them in its constructor.
		plainBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, stopsTable.getBackground());
		
		// create table
        stopsTable.setRowMargin(2);
        // Single selection: every handler acts on getSelectedRow alone.
        stopsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        GuiUtil.sizeTableToFitColumnHeaders(stopsTable, visibleRows, tableSize);
        // set table renderers
        stopsTable.setDefaultRenderer((colorClass == null ? ColorStopsPanel.colorClass = classForName("java.awt.Color") :
        															ColorStopsPanel.colorClass), new ColorStopRenderer());
        // The renderers are keyed by class, so they only apply because getColumnClass reports
        // Color and Double.
        stopsTable.setDefaultRenderer((doubleClass == null ? ColorStopsPanel.doubleClass = classForName("java.lang.Double") :
        															ColorStopsPanel.doubleClass), new NumberRenderer());
        // add table
        gc.gridwidth = GridBagConstraints.RELATIVE;
        // RELATIVE makes the table next-to-last in its row; the button column then takes
        // REMAINDER.
        add(new JScrollPane(stopsTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        	JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gc);
        
        // create panel of buttons to be used to manage the list of ColorStops
        JPanel stopsButtons = new JPanel(new GridLayout(5, 1, 0, 3));
        // create new colorstop button
        JButton b = new JButton(strings.getString("new_button_caption"));
        b.setActionCommand(newStopCommand);
        b.addActionListener(this);
        stopsButtons.add(b);
        // create edit button
        editButton.setEnabled(false);
        editButton.setActionCommand(editStopCommand);
        editButton.addActionListener(this);
        stopsButtons.add(editButton);
        // create delete button
        deleteButton.setEnabled(false);
        deleteButton.setActionCommand(deleteStopCommand);
        deleteButton.addActionListener(this);
        stopsButtons.add(deleteButton);
        // create up button
        upButton.setEnabled(false);
        upButton.setActionCommand(upStopCommand);
        upButton.addActionListener(this);
        stopsButtons.add(upButton);
        // create down button
        downButton.setEnabled(false);
        downButton.setActionCommand(downStopCommand);
        downButton.addActionListener(this);
        stopsButtons.add(downButton);
        // add buttons to panel
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        add(stopsButtons, gc);
		// add some space between lower items and upper floor.
		// Added with default constraints.
		add(Box.createVerticalStrut(8));
        
        // create spread panel
        JLabel spreadLabel = new JLabel(strings.getString("spread_method"));
        gc.anchor = GridBagConstraints.EAST;
		gc.fill = GridBagConstraints.NONE;
        gc.gridwidth = GridBagConstraints.RELATIVE;
        add(spreadLabel, gc);
         
		// add combo and listener
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = GridBagConstraints.REMAINDER;
		add(spreadCombo, gc);
		// The action listener is attached by setGradient, not here, so the combo fires nothing
		// until a gradient has been set.
		spreadCombo.setActionCommand(spreadsCommand);

        // add selection listener
        stopsTable.getSelectionModel().addListSelectionListener(this);
        // add mouse listener so that we can tell if user double clicks on table
        stopsTable.addMouseListener(new DoubleClickAdapter() {
            public void mouseDoubleClicked(MouseEvent e) {
                // Routes a double-click through the same path as the edit button.
                ColorStopsPanel.this.actionPerformed(new ActionEvent(this, 0, editStopCommand));
            }
        });
    }
    
    /**
     * Notifies panel of gradient it is being used to edit, either when panel is first created or whenever the
     * selected gradient changes.
     * @param g the gradient whose color stops and spread method will be displayed by the panel.
     */
	protected void setGradient(AbstractGradient g) {
		// The model keeps and edits the list returned by getColorStops.
		stopsModel.setStops(g.getColorStops());
		// It is necessary to deactivate the ActionListener because the changing
		// of index on the combo causes an event to be fired which is unnecessary.
		spreadCombo.removeActionListener(this);
        SpreadMethod sm = g.getSpreadMethod();
		// Any spread method other than PAD or REFLECT shows as index 2.
		spreadCombo.setSelectedIndex((sm  == SpreadMethod.PAD) ? 0 : (sm == SpreadMethod.REFLECT) ? 1 : 2);
		spreadCombo.addActionListener(this);
	}
    
    /**
     * Add a property change listener to this panel which will be notified when the stops or the spread change.
     * @param listener 
     */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}
	
    /**
     * Remove a property change listener from this panel.
     * @param listener 
     */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
	
    /**
     * ListSelectionEvent handler.
     * @param e 
     */
    public void valueChanged(ListSelectionEvent e) {
        int i = stopsTable.getSelectedRow();
        int rows = stopsTable.getRowCount();
        boolean selected = (i != -1);
        editButton.setEnabled(selected);
        // Delete needs more than two rows, so at least two stops always remain.
        deleteButton.setEnabled(selected && (rows > 2));
        // Also false when nothing is selected, since i is -1 then.
        upButton.setEnabled(i > 0);
        downButton.setEnabled(selected && i < rows - 1);
    }
	
	/**
	 * Action event handler.
	 * @param e 
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		
		if (command.equals(newStopCommand)) {
			if (showStopDialog(null)) {
				// The add triggers a property change, and the dialog's rebuild calls setGradient
				// and setStops, which reset the table's selection. The new row is therefore
				// selected afterwards.
				stopsModel.addStop(stopDialog.getColorStop());
				// New stops always go to the end, whatever their offset.
				int i = stopsModel.getRowCount() - 1;
				stopsTable.getSelectionModel().setSelectionInterval(i, i);
			}
		} else if (command.equals(editStopCommand)) {
			int i = stopsTable.getSelectedRow();
			if (showStopDialog(stopsModel.getStop(i))) {
				// Replaces the stop in place. If the dialog is cancelled, the row keeps its stop.
				stopsModel.setStop(i, stopDialog.getColorStop());
			}
		} else if (command.equals(deleteStopCommand)) {
			stopsModel.removeStop(stopsTable.getSelectedRow());
		} else if (command.equals(upStopCommand)) {
			int i = stopsTable.getSelectedRow();
			stopsModel.moveStopUp(i);
            // Reselects the moved stop after the rebuild has cleared the selection. The up button
            // is enabled only for i > 0.
            stopsTable.getSelectionModel().setSelectionInterval(i - 1, i - 1);
		} else if (command.equals(downStopCommand)) {
			int i = stopsTable.getSelectedRow();
			stopsModel.moveStopDown(i);
            // Same for down; the button is enabled only when i is below the last row.
            stopsTable.getSelectionModel().setSelectionInterval(i + 1, i + 1);
		} else if (command.equals(spreadsCommand)) {
			int i = spreadCombo.getSelectedIndex();
			SpreadMethod value = (i == 0) ? SpreadMethod.PAD : (i == 1) ? SpreadMethod.REFLECT : SpreadMethod.REPEAT;
			// A null old value means PropertyChangeSupport always fires, even if the method is
			// unchanged.
			changeSupport.firePropertyChange(spreadMethodProperty, null, value);
		}
	}
	
	/**
	 * Created once and reused. A null stop is passed for a new stop.
	 */
	private boolean showStopDialog(ColorStop stop) {
		if (stopDialog == null) {
			// The top-level ancestor is the GradientDialog holding this panel, which is a Dialog.
			stopDialog = new ColorStopDialog((Dialog) (getTopLevelAncestor()));
		}
		
		stopDialog.setColorStop(stop);
		return stopDialog.showDialog();
	}
    
    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
	static ResourceBundle getStrings() { return strings; }
	/**
	 * Gives inner classes access to the private support object.
	 */
	static PropertyChangeSupport getChangeSupport(ColorStopsPanel panel) { return panel.changeSupport; }
	static Border getSelectedBorder() { return selectedBorder; }
	static Border getBlackBorder() { return blackBorder; }
	static Border getPlainBorder() { return plainBorder; }

	class NumberRenderer extends JLabel implements TableCellRenderer {
		private final ColorStopsPanel owner;
		
		public NumberRenderer() { 
			super("", SwingConstants.CENTER);
			owner = ColorStopsPanel.this;
		}
		
		public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
			setText(GuiUtil.NUMBER_FORMAT.format(obj));
			// Reads the static borders at paint time, so they follow the latest panel's colours.
			setBorder(isSelected ? getSelectedBorder() : getPlainBorder());
			return this;
		}
	}
	
	/**
	 * Inner cell renderer class.
	 */
    class ColorStopRenderer extends JLabel implements TableCellRenderer {
    	private final ColorStopsPanel owner;
        // custom border for when a row/cell is selected
        private Border selectedBorder;
        // custom border for when a row/cell is deselected
        private Border plainBorder;

		// constructor
		public ColorStopRenderer() {
			owner = ColorStopsPanel.this;
			// set opaque so we can paint the component's entire background
			setOpaque(true);

			// create the actual cell borders with an additional thin line
			selectedBorder = BorderFactory.createCompoundBorder(ColorStopsPanel.getSelectedBorder(),
				ColorStopsPanel.getBlackBorder());
			plainBorder = BorderFactory.createCompoundBorder(ColorStopsPanel.getPlainBorder(),
				ColorStopsPanel.getBlackBorder());
		}

		/**
		 * @see TableCellRenderer
		 */
		public Component getTableCellRendererComponent(JTable table, Object color,
			boolean isSelected, boolean hasFocus, int row, int column) {

			// set cell background to specified color
			setBackground((Color)color);
			// set border
			setBorder(isSelected ? selectedBorder : plainBorder);

			return this;
		}
	}
	
	/**
	 * Inner class used as the model for the color stop table.
	 */
    class ColorStopTableModel extends AbstractTableModel implements TableModelListener {
    	private final ColorStopsPanel owner;
        // headers for the 2 columns
        private final String[] columnNames;
        private List stops;
        /**
         * Tracked separately from stops.size(); every mutator keeps the two equal.
         */
        private int rowCount;
        
        /**
         * ColorStopTableModel constructor.
		 */
        ColorStopTableModel() {
        	owner = ColorStopsPanel.this;
        	
        	columnNames = new String[] {getStrings().getString("color"), getStrings().getString("offset")};       	
            stops = new ArrayList();
            rowCount = 0;
        }
        
        public int getRowCount() { return rowCount; }
        public int getColumnCount() { return columnNames.length; }
        public Class getColumnClass(int c) {
			switch (c) {
				case 0 :
					return (ColorStopsPanel.colorClass == null ?
						ColorStopsPanel.colorClass = ColorStopsPanel.classForName("java.awt.Color") :
						ColorStopsPanel.colorClass);
				case 1 :
					return (ColorStopsPanel.doubleClass == null ?
						ColorStopsPanel.doubleClass = ColorStopsPanel.classForName("java.lang.Double") :
						ColorStopsPanel.doubleClass);
				default :
					return super.getColumnClass(c);
			}
        }
        public String getColumnName(int col) { return columnNames[col]; }
        
        public Object getValueAt(int r, int c) {
			ColorStop stop = getStop(r);
			// The offset is boxed as Double so it matches the Double column class and its
			// renderer.
			return c == 0 ? (Object)stop.getColor() : (Object)new Double(stop.getOffset());
        }
        
        ColorStop getStop(int i) { return (ColorStop)stops.get(i); }
        
        void setStop(int i, ColorStop stop) {
        	stops.set(i, stop);
        	fireTableRowsUpdated(i, i);
    	}
        
        List getStops() { return stops; }
        
        // replace the list of color stops shown by the table
        void setStops(List list) {
        	stops = list;
			rowCount = stops.size();
			// The model listens to itself only from here on, so edits before the first setStops
			// fire no color_stops event. Removing before firing stops the refresh from echoing
			// back to the dialog that caused it. Removing and re-adding keeps exactly one
			// registration.
			removeTableModelListener(this);
			fireTableDataChanged();
			// add the listener again
			addTableModelListener(this);
		}
		
		void addStop(ColorStop stop) {
			stops.add(stop);
			++rowCount;
            fireTableRowsInserted(rowCount - 1, rowCount - 1);
		}
		
		void removeStop(int i) {
			stops.remove(i);
			--rowCount;
            fireTableRowsDeleted(i, i);
		}
		
		void moveStopUp(int i) {
			// Swaps with the row above: [a,b,c] with i=2 becomes [a,c,b]. Requires i >= 1.
			ColorStop stop = (ColorStop)stops.remove(i);
			stops.add(i - 1, stop);
			fireTableRowsUpdated(i - 1, i);
		}
		
		void moveStopDown(int i) {
			// After the removal, index i+1 is one past the old neighbour: [a,b,c] with i=0 becomes
			// [b,a,c]. Requires i < size-1.
			ColorStop stop = (ColorStop)stops.remove(i);
			stops.add(i + 1, stop);
			fireTableRowsUpdated(i, i + 1);
		}

        /**
		 * Listen for changes in underlying table model.
		 * @param e event from table model.
		 */
        public void tableChanged(TableModelEvent e) {
			// Fire property change event with reference to the updated stops.
       		getChangeSupport(ColorStopsPanel.this).firePropertyChange(colorStopsProperty, null, stops);
        }
    }

}
