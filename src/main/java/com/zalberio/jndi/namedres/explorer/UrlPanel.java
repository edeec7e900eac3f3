/*
 * Lets the user enter a naming-repository URL and apply it to the shared NamedResourceManager.
 * Pressing Enter in the field and clicking Set take the same path: the Set handler passes the
 * field text to the manager's setURL and shows a NamingException in an error dialog. The panel
 * also listens to the manager's "url" property, so a URL set elsewhere is copied into the field
 * and applied through that same Set click.
 */
package com.zalberio.jndi.namedres.explorer;

import com.zalberio.util.VMInfo;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.naming.NamingException;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UrlPanel extends JPanel implements PropertyChangeListener {
	private static final ResourceBundle bundle = ResourceBundle.getBundle( "com.zalberio.jndi.namedres.NamedResourceStrings" );

	public static final String INIT_CTX_PROP = "init_ctx";

	private static final String invalidUrlTitle = bundle.getString( "explorer.title.invalid_url" );


	private JTextField urlField;
	private JButton setButton;
	private Container parentContainer;

    /**
     * Used internally for creating a new UrlPanel instance.
     *
     * @param parentContainer the container for which the Cursor changes
     * will be applied on cursor changes.
     */
	protected UrlPanel( Container parentContainer) {
		super();

        // initialize text fields
        urlField = new JTextField(35);
        setButton = new JButton(bundle.getString("explorer.set"));

		setBorder( BorderFactory.createTitledBorder( 
			BorderFactory.createEtchedBorder(), 
			bundle.getString( "explorer.named_resources_repository") ));
		setLayout( new GridBagLayout());

		this.parentContainer = parentContainer;

		GridBagConstraints constraints = new GridBagConstraints();

		// URL
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(5, 5, 5, 5);
		JLabel urlLabel = new JLabel( bundle.getString( "explorer.url"));
		add( urlLabel, constraints);
		// Registers only for the manager's "url" property; those events reach propertyChange
		// below, which casts the new value to String.
		NamedResourceManager.getManager().addPropertyChangeListener( "url", this);

		// Inside an applet the URL can't be typed, only filled in by the manager's url events.
		if( VMInfo.isInsideApplet()) {
			urlField.setEditable( false);
		}

		urlField.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				// doClick sends Enter through the Set button's listener, so both inputs share one
				// handler, including the button disabling.
				setButton.doClick();
			}
		});

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		add( urlField, constraints);
		
		// Set
		setButton.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				// Disabled while setURL runs and re-enabled in finally, even when setURL throws.
				setButton.setEnabled( false);

				try {
					NamedResourceManager.getManager().setURL( urlField.getText());
				}
				catch (NamingException ne) {
					ne.printStackTrace();
					JOptionPane.showMessageDialog( null, ne.getMessage(), 
						invalidUrlTitle, 
						JOptionPane.ERROR_MESSAGE);
				}
				finally {
					setButton.setEnabled( true);
					// This panel never sets a wait cursor itself; the finally only puts the
					// default cursor back on parentContainer.
					parentContainer.setCursor( Cursor.getDefaultCursor());
				}	
			}
		});
		constraints.gridx = 2;
		constraints.weightx = 0.0;
		add( setButton, constraints);
	}


	/**
	 * Copies the new URL into the field, then clicks Set, so the value goes through setURL exactly
	 * as if typed.
	 */
	public void propertyChange( PropertyChangeEvent event) {
		// update UrlField
		urlField.setText( (String) event.getNewValue());
		// apply the new URL through the Set button
		setButton.doClick();
	}
}
