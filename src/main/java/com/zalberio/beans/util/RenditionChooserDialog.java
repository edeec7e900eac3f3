/*
 * Shows a modal dialog where the user picks a rendition type from a combo box and, for two of the
 * types, names a rendition column. The combo's index order (none, MapBasic, MapXtreme, Discover)
 * is used directly as the RenditionType integer value in both directions: showChooser selects
 * currentType.intValue(), and actionPerformed converts the selected index back with
 * RenditionType.getRenditionType. showChooser blocks while the dialog is visible, and
 * actionPerformed decides whether to hide it and set the accepted flag that showChooser returns.
 * After a true result, callers read the choice through getRendCol and getRendType.
 */
package com.zalberio.beans.util;

import com.zalberio.dp.RenditionType;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RenditionChooserDialog extends JDialog implements ActionListener, ItemListener {

    /**
     * i18n text strings
     */
    private static final ResourceBundle bundle = ResourceBundle
	    .getBundle("com.zalberio.beans.util.BeansUtilStrings");

    private static final String chooserTitle = bundle
	    .getString("Choose_Rendition_Column");

    private static final String singleQuote = bundle.getString("single_quote");

    private static final String typeNoneLabel = bundle
	    .getString("rendition_type_None");

    private static final String mapBasicLabel = bundle
	    .getString("rendition_type_MapBasic_Format");

    private static final String mapXtremeLabel = bundle
	    .getString("rendition_type_MapXtreme_Java_Format");

    private static final String discoverLabel = bundle.getString("rendition_type_Discover");

    /**
     * Number of entries in the full type list. Its indices must match the RenditionType integer
     * values.
     */
    private static final int typeCount = 4;

    /**
     * Discover must stay last, because showChooser removes it and appends it again at this
     * position.
     */
    private static final int discoverIndex = 3;

    private static final String columnTitle = bundle
	    .getString("Rendition_Column");

    private static final String needColumnMessage = bundle.getString("Need")
	    + " " + columnTitle;

    /**
     * Built once when the class loads from bundle pieces. It names the two type labels (MapBasic
     * and MapXtreme) for which an empty column is rejected in actionPerformed.
     */
    private static final String missingColumnMessage = bundle
	    .getString("You_must_specify_a")
	    + " "
	    + singleQuote
	    + columnTitle
	    + singleQuote
	    + " "
	    + bundle.getString("when")
	    + "\n"
	    + singleQuote
	    + mapBasicLabel
	    + singleQuote
	    + " "
	    + bundle.getString("or")
	    + " "
	    + singleQuote
	    + mapXtremeLabel
	    + singleQuote
	    + " "
	    + bundle.getString("is_specified") + bundle.getString("period");

    // application components
    JLabel typeLabel = new JLabel("     "
	    + bundle.getString("rendition_type")
	    + bundle.getString("colon"));

    JComboBox typeCombo;

    JLabel columnLabel = new JLabel("     "
	    + bundle.getString("column_label")
	    + bundle.getString("colon"));

    JTextField columnField = new JTextField(10);

    OkCancelPanel buttons = new OkCancelPanel();

    // application data
    boolean accepted = false;

    Window owner;

    String rendColumn;

    /**
     * Stays none until the user presses OK at least once.
     */
    RenditionType renditionType = RenditionType.none;

    DefaultComboBoxModel typeModel;

    /**
     * constructs a modal rendition chooser dialog owned by the given Dialog
     * 
     * @param owner
     */
    public RenditionChooserDialog(Dialog owner, int additionalTypes) {
	super(owner, chooserTitle, true);
	buildLayout(owner, additionalTypes);
    }

    /**
     * constructs a modal rendition chooser dialog owned by the given Frame
     * 
     * @param owner
     */
    public RenditionChooserDialog(Frame owner, int additionalTypes) {
	super(owner, chooserTitle, true);
	buildLayout(owner, additionalTypes);
    }

    /**
     * lays out the GUI
     */
    private void buildLayout(Window owner, int additionalTypes) {
	this.owner = owner;

	Insets labelInsets = new Insets(1, 5, 1, 0);
	Insets componentInsets = new Insets(1, 0, 1, 5);
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout(5, 5));

	JPanel dataPanel = new JPanel(new GridBagLayout());

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.WEST;
	gbc.insets = new Insets(1, 5, 1, 5);
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	contentPane.add(Box.createVerticalStrut(5), BorderLayout.NORTH);

	String[] typeStrings = new String[typeCount];
	typeStrings[0] = typeNoneLabel;
	typeStrings[1] = mapBasicLabel;
	typeStrings[2] = mapXtremeLabel;
	typeStrings[discoverIndex] = discoverLabel;
	typeModel = new DefaultComboBoxModel(typeStrings);
	typeCombo = new JComboBox(typeModel);

	gbc.gridwidth = 1;
	gbc.insets = labelInsets;
	dataPanel.add(typeLabel, gbc);
	// Added without constraints, so the layout places the strut with its default constraints
	// between the label and the combo.
	dataPanel.add(Box.createHorizontalStrut(10));
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = componentInsets;
	// The listener is attached after the model is set, so the combo's initial selection of index 0
	// fires no event. For that reason the column controls below are disabled by hand.
	typeCombo.addItemListener(this);
	dataPanel.add(typeCombo, gbc);
	
	gbc.gridwidth = 1;
	gbc.insets = labelInsets;
	columnLabel.setEnabled(false);
	dataPanel.add(columnLabel, gbc);
	dataPanel.add(Box.createHorizontalStrut(10));
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = componentInsets;
	columnField.setPreferredSize(new Dimension(0, 24));
	columnField.setEnabled(false);
	columnField.setEditable(false);
	dataPanel.add(columnField, gbc);
	
	contentPane.add(dataPanel, BorderLayout.CENTER);

	// If OkCancelPanel refuses the listener, the trace is printed and the dialog is still built.
	// Its buttons would then never hide it.
	try {
	    buttons.addActionListener(this);
	} catch (TooManyListenersException e) {
	    e.printStackTrace();
	}
	contentPane.add(buttons, BorderLayout.SOUTH);
	
	typeCombo.setName("Rendition Type" + bundle.getString("colon"));
	columnField.setName("Rendition Column" + bundle.getString("colon"));
	
	this.pack();
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent e) {
    	int idx = typeCombo.getSelectedIndex();
    	// The column is editable only for indices 1 and 2. Index 0 (none), Discover (3) and -1 (no
    	// selection) all disable it.
    	boolean enable = idx>0 && idx<discoverIndex;
    	columnLabel.setEnabled(enable);
    	columnField.setEnabled(enable);
    	columnField.setEditable(enable);
    }

    /**
     * shows the dialog and waits for the user to push a button. returns true if
     * the user pushed the OK button, false if it pushed cancel.
     */
    public boolean showChooser(String currentColumn,
	    RenditionType currentType, boolean excludeDiscover) {
	// DefaultComboBoxModel ignores removal of an absent element. Removing and then appending keeps
	// exactly one Discover entry and always puts it at index 3, even after an earlier call
	// excluded it.
	if(excludeDiscover)
		typeModel.removeElement(discoverLabel);
	else{
		typeModel.removeElement(discoverLabel);
		typeModel.addElement(discoverLabel);
	}
	columnField.setText(currentColumn);
	// With Discover excluded, only indices 0 to 2 exist. A Discover currentType then falls back
	// to index 0 (none).
	int typeIndex = currentType.intValue();
	// If the selection changes, itemStateChanged runs and enables or disables the column field to
	// match the preselected type.
	typeCombo.setSelectedIndex(typeIndex < typeModel.getSize() ? typeIndex : 0);
	GuiUtil.centerComponentOnOwner(owner, this);
	// Because the dialog is modal, setVisible(true) returns only after actionPerformed hides it.
	// Resetting accepted first makes a close without OK return false. If the dialog is already
	// showing, it is only raised, and the current flag is returned.
	if (!isVisible()) {
	    accepted = false;
	    setVisible(true);
	} else {
	    toFront();
	}
	return accepted;
    }

    public boolean showChooser(String currentColumn, RenditionType currentType) {
	return showChooser(currentColumn, currentType, false);
    }

    /**
     * ActionListener implementation
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
	// Reset on every button press, so a rejected OK leaves the dialog open with accepted still
	// false.
	accepted = false;
	if (evt.getActionCommand().equals("ok")) {
	    rendColumn = columnField.getText();
	    // This is the reverse of the index mapping in showChooser. For example, selected index 2
	    // gives RenditionType.mapxtreme.
	    renditionType = RenditionType.getRenditionType(typeCombo.getSelectedIndex());
	    // if the user selected a type which requires a valid column but
	    // didn't declare one
	    if ( (renditionType == RenditionType.mapbasic || renditionType == RenditionType.mapxtreme) && rendColumn.length() == 0) {
		// Only the warning is shown. The dialog stays visible, so the modal wait in showChooser
		// continues until a valid OK or a cancel.
		JOptionPane.showMessageDialog(this, missingColumnMessage,
			needColumnMessage, JOptionPane.WARNING_MESSAGE);
	    } else {
		setVisible(false);
		accepted = true;
	    }
	} else {
	    // Any command other than "ok" hides the dialog with accepted left false.
	    setVisible(false);
	}
    }

    /**
     * Returns the column text read at the last OK press, or null if OK was never pressed.
     */
    public String getRendCol() {
	return rendColumn;
    }

    public RenditionType getRendType() {
    	return renditionType;
    }
}
