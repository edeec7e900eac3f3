package com.zalberio.jndi.namedres.explorer;

import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.PropertiesEditorPanel2;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.util.GuiUtil;
import com.zalberio.xmlprot.XMLUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Properties dialog for a named resource.
 */
public class ResourcePropertiesDialog extends JDialog {
	private static final ResourceBundle bundle = ResourceBundle.getBundle( "com.zalberio.jndi.namedres.NamedResourceStrings");
	private static final ResourceBundle mjmBundle = ResourceBundle.getBundle( "com.zalberio.mjm.MJMStrings");
	
	/**
	 * The label text is followed by the localized colon and a space.
	 */
	private static final String colonSuffix = mjmBundle.getString( "general.colon") + " ";
	private static final String errorXmlMsg = bundle.getString( "explorer.msg.error_retrieving_xml");
	private static final String yesText = bundle.getString( "explorer.msg.yes");
	private static final String noText = bundle.getString( "explorer.msg.no");
	private static final String noMapTitle = bundle.getString( "explorer.title.no_map");
	private static final String noMapMsg = bundle.getString( "explorer.msg.no_map");
	private static final Font labelFont = GuiUtil.getFont( Font.PLAIN);

	private NamedResource resource;
	private boolean confirmed = false;
	private Frame owner;
	private JTabbedPane tabs = new JTabbedPane();
	private JTextField nameField = new JTextField( 20);
	private JLabel typeLabel = new JLabel();
	private JLabel versionLabel = new JLabel();
	private JLabel readOnlyLabel = new JLabel();
	private JTextArea xmlArea = new JTextArea();
	private PropertiesEditorPanel2 metadataEditor = 
		new PropertiesEditorPanel2( new Dimension( 250, 200), null);

	/**
     * Creates a new ResourcePropertiesDialog.
     *
     * @param owner the frame owning the dialog
     */
	protected ResourcePropertiesDialog( Frame owner) {
		// The dialog is modal, so setVisible in editResource blocks until hide is called.
		super( owner, bundle.getString( "explorer.properties.title"), true);
		this.owner = owner;
				
		// general tab
		FormPanel tab1 = new FormPanel( 4);
		tab1.setBorder( BorderFactory.createEmptyBorder( 15, 15, 0, 15));
		tab1.addRow( 
			createLabel( bundle.getString( "explorer.resource.name")), 
			nameField);
		tab1.addRow( 
			createLabel( bundle.getString( "explorer.resource.type")), 
			typeLabel);
		tab1.addRow( 
			createLabel( bundle.getString( "explorer.resource.version")), 
			versionLabel);
		tab1.addRow( 
			createLabel( bundle.getString( "explorer.resource.readonly")), 
			readOnlyLabel);
		tabs.addTab( mjmBundle.getString( "dialog.edit_resource.tab.general"), tab1);

		// XML tab
		xmlArea.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED));
		xmlArea.setFont( new Font( "Courier", Font.PLAIN, 10));
		xmlArea.setEditable( false);
		JScrollPane scrollPane = new JScrollPane( xmlArea);
		scrollPane.setPreferredSize( new Dimension( 300, 250));
		tabs.addTab( mjmBundle.getString( "dialog.edit_resource.tab.xml"), scrollPane);
		// metadata tab
		metadataEditor.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
		tabs.addTab( mjmBundle.getString( "dialog.edit_resource.tab.metadata"), metadataEditor);
		
		getContentPane().add( tabs, BorderLayout.CENTER);
		
		// create Ok and Cancel buttons
		OkCancelPanel okCancelPanel = new OkCancelPanel();
		try {
			okCancelPanel.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent e) {
					// Any command other than "ok" closes the dialog as cancelled. confirmed is set
					// before validation, and a failed validation leaves the dialog open with
					// confirmed reset to false.
					confirmed = e.getActionCommand().equals( "ok");
					if( confirmed) {
						if( validateInput()) {
							saveFields();
							// Hiding the dialog returns control to editResource, which then
							// returns confirmed.
							hide();
						}
						else {
							confirmed = false;
						}
					}
					else {
						hide();
					}
				}
			});
		}
		catch( TooManyListenersException tmle) {
            tmle.printStackTrace();
        }

		getContentPane().add( okCancelPanel, BorderLayout.SOUTH);

		pack();
	}

	/** 
     * Brings up the edit dialog with the content of the NamedResource
     * passed. The dialog is blocking.
     *
     * @param resource the NamedResource to edit
     * @return true if dialog confirmed, false if dialog cancelled
     */
	protected boolean editResource( NamedResource resource) {
		// The resource is edited in place. saveFields writes to this object only when OK passes
		// validation.
		this.resource = resource;
		this.confirmed = false;
		
		loadFields();
		GuiUtil.centerComponentOnOwner( owner, this);
		this.setVisible( true);
		
		return confirmed;
	}

	/**
     * Loads the fields from the associated NamedResource.
     */
	private void loadFields() {
		// general properties
		this.nameField.setText( resource.getAtomicName());
		// For read-only resources, the name and metadata are not editable and validateInput
		// accepts them unchecked.
		this.nameField.setEditable( !resource.isReadOnly());
		this.typeLabel.setText( resource.getType());
		this.versionLabel.setText( resource.getFormattedVersion());
		this.readOnlyLabel.setText( (resource.isReadOnly()) ? yesText : noText);
		
		// XML output
		try {
			// If XML output fails, a message is shown in the XML tab instead of failing the whole
			// dialog.
			xmlArea.setText( XMLUtils.outputString( resource.getElement(), true));
		}
		catch( IOException ioe) {
			ioe.printStackTrace();
			xmlArea.setText( errorXmlMsg);
		}
		
		// metadata
		this.metadataEditor.setProperties( resource.getMetadata());
		this.metadataEditor.setEditable( !resource.isReadOnly());
	}

	/**
     * Validates input on the dialog in tabs that represent 
     * a mutable object model.
     */
	private boolean validateInput() {
		int badTabIndex = -1;
		if( !resource.isReadOnly()) {
			// resource name
			if( nameField.getText().length() == 0) {
				// Only an empty name is rejected. A name of only spaces passes.
				JOptionPane.showMessageDialog( this, noMapMsg, 
					noMapTitle, JOptionPane.WARNING_MESSAGE);
				// Tab indexes follow the addTab order in the constructor: 0 is general and 2 is
				// metadata. Reordering the tabs means updating these indexes.
				tabs.setSelectedIndex( 0);
				nameField.requestFocus();
				return false;
			}
		
			// metadata fields
			if( !metadataEditor.validateView()) {
				tabs.setSelectedIndex( 2);
				return false;
			}
		}
		return true;
	}

	/**
     * Stores input back in the NamedResource
     */
	private void saveFields() {
		// For read-only resources the fields cannot be edited, so the loaded values are written
		// back unchanged.
		resource.setAtomicName( nameField.getText());
		resource.setMetadata( metadataEditor.getProperties());
	}

	private JLabel createLabel( String label) {
		JLabel newLabel = new JLabel( label + colonSuffix );
		newLabel.setFont( labelFont);
		return newLabel;
	}
}
