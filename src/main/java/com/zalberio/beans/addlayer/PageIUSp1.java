/*
 * Collects the connection details for an IUS database (host, port, server name, database name,
 * user and password) and, once all six are filled, gives the wizard an IusSpwDataProviderHelper
 * built from them with the thin driver type. validatePage checks the fields in a fixed order and
 * reports only the first empty one. setControlsFromLayer refills the fields for an existing layer:
 * it takes host, port, database and server from the pieces of the layer's JDBC URL, and user and
 * password from its connection properties.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.IntegerDocument;
import com.zalberio.dp.jdbc.DBDataProviderHelper;
import com.zalberio.dp.jdbc.DriverType;
import com.zalberio.dp.jdbc.iussw.IusSpwDataProviderHelper;
import com.zalberio.mapj.DataLayer;

import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PageIUSp1 extends AddLayerPage {

 	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");
	 
  	/**
  	 * Each "no" title is the bundle's "No", a space and the field label; the matching message
  	 * quotes the same label inside a please-specify sentence.
  	 */
  	static final String noHostMessage = bundle.getString("No") + ' ' + bundle.getString("ius_host");
  	static final String specifyHostMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("ius_host") + bundle.getString("single_quote") + bundle.getString("period");

  	static final String noPortMessage = bundle.getString("No") + ' ' + bundle.getString("ius_port");
  	static final String specifyPortMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("ius_port") + bundle.getString("single_quote") + bundle.getString("period");

 	static final String noServerNameMessage = bundle.getString("No") + ' ' + bundle.getString("server_name");
  	static final String specifyServerNameMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("server_name") + bundle.getString("single_quote") + bundle.getString("period");

 	static final String noDatabaseNameMessage = bundle.getString("No") + ' ' + bundle.getString("database_name");
  	static final String specifyDatabaseNameMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("database_name") + bundle.getString("single_quote") + bundle.getString("period");

 	static final String noUserNameMessage = bundle.getString("No") + ' ' + bundle.getString("user_name");
  	static final String specifyUserNameMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("user_name") + bundle.getString("single_quote") + bundle.getString("period");

 	static final String noPasswordMessage = bundle.getString("No") + ' ' + bundle.getString("password");
  	static final String specifyPasswordMessage = bundle.getString("Please_specify_a") + ' ' + bundle.getString("single_quote") + bundle.getString("password") + bundle.getString("single_quote") + bundle.getString("period");

  /**
  setting local variables.. contols which are unique to this page
  */
  
  /** label identifying IUS host text field */
  JLabel hostLabel = new JLabel(bundle.getString("ius_host") + bundle.getString("colon"));
  
  /** IUS host text field */
  JTextField hostField = new JTextField(10);
  
  /** label identifying IUS port number text field */
  JLabel portLabel = new JLabel(bundle.getString("ius_port") + bundle.getString("colon"));
  
  /** IUS port number text field */
  JTextField portField = new JTextField(5);
  
  /** label identifying IUS server name text field */
  JLabel serverNameLabel = new JLabel(bundle.getString("server_name") + bundle.getString("colon"));
  
  /** IUS server name text field */
  JTextField serverNameField = new JTextField(10);
  
  /** label identifying IUS database name text field */
  JLabel databaseNameLabel = new JLabel(bundle.getString("database_name") + bundle.getString("colon"));
  
  /** IUS database name text field */
  JTextField databaseNameField = new JTextField(10);
  
  /** label identifying IUS user name text field */
  JLabel userNameLabel = new JLabel(bundle.getString("user_name") + bundle.getString("colon"));
  
  /** IUS user name text field */
  JTextField userNameField = new JTextField(10);
  
  /** label identifying IUS password text field */
  JLabel passwordLabel = new JLabel(bundle.getString("password") + bundle.getString("colon"));
  
  /** IUS password text field */
  JPasswordField passwordField = new JPasswordField(10);
	/**
	setting variables unique to this layer set up page
	*/
public PageIUSp1(){
		setName("Specify IUS Data Source Information");
		
		setLayout(new GridBagLayout());

		// validatePage passes this field's text to Integer.parseInt, which throws on non-numeric
		// text or values outside the int range, so what this document accepts decides whether that
		// call can fail.
		portField.setDocument(new IntegerDocument());
		// Six rows are added below, one per label and field pair.
		FormPanel iusPanel = new FormPanel(6);
		iusPanel.addRow(hostLabel, hostField);
		iusPanel.addRow(portLabel, portField);
		iusPanel.addRow(serverNameLabel, serverNameField);
		iusPanel.addRow(databaseNameLabel, databaseNameField);
		iusPanel.addRow(userNameLabel, userNameField);
		iusPanel.addRow(passwordLabel, passwordField);

		add(iusPanel);

		// The component names take the colon from the bundle, while the rest of each name is fixed
		// text.
		hostField.setName("IUS Server Host" + bundle.getString("colon"));
		portField.setName("IUS Server Port" + bundle.getString("colon"));
		serverNameField.setName("Server Name" + bundle.getString("colon"));
		databaseNameField.setName("Database Name" + bundle.getString("colon"));
		userNameField.setName("User Name" + bundle.getString("colon"));
		passwordField.setName("Password" + bundle.getString("colon"));
}

	public boolean validatePage(AddLayerWizard theWizard) {
		
		String message = null;
		String title = null;
		
		String iusHost = hostField.getText();
		String iusPort = portField.getText();
		String iusServerName = serverNameField.getText();
		String iusDatabaseName = databaseNameField.getText();
		String iusUserName = userNameField.getText();
		// The password arrives as a char array and is made into a String so its length can be
		// checked and it can be passed to the helper.
		String iusPassword = new String(passwordField.getPassword());
		
		// Only the first empty field is reported: with a host but no port, the port messages are
		// shown and the later fields are not checked.
		if (iusHost.length() == 0) {
			title = PageIUSp1.noHostMessage;
			message = PageIUSp1.specifyHostMessage;
		}
		else if (iusPort.length() == 0) {
			title = PageIUSp1.noPortMessage;
			message = PageIUSp1.specifyPortMessage;
		}
		else if (iusServerName.length() == 0) {
			title = PageIUSp1.noServerNameMessage;
			message = PageIUSp1.specifyServerNameMessage;
		}
		else if (iusDatabaseName.length() == 0) {
			title = PageIUSp1.noDatabaseNameMessage;
			message = PageIUSp1.specifyDatabaseNameMessage;
		}
		else if (iusUserName.length() == 0) {
			title = PageIUSp1.noUserNameMessage;
			message = PageIUSp1.specifyUserNameMessage;
		}
		else if (iusPassword.length() == 0) {
			title = PageIUSp1.noPasswordMessage;
			message = PageIUSp1.specifyPasswordMessage;
		}
		
		if (message == null) {
			// The port text is non-empty here but is still parsed directly, and the helper always
			// uses DriverType.thin.
			theWizard.setDataProviderHelper(new IusSpwDataProviderHelper(iusHost, Integer.parseInt(iusPort), iusServerName, iusDatabaseName, iusUserName, iusPassword, DriverType.thin));
			return true;
		}
		else {
			// Shows the chosen title and message as a warning, and returning false keeps the
			// wizard on this page.
			JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
			return false;
		}
	}


  public void setControlsFromLayer(DataLayer existingLayer) {
	  	// The cast assumes the layer's provider helper is a DBDataProviderHelper.
	  	DBDataProviderHelper dbDph = (DBDataProviderHelper)existingLayer.getDataProviderRef().getDataProviderHelper();
  		// This method reads the parsed URL as: index 0 host, 1 port, 2 database name and 4 server
  		// name; index 3 is not used here.
  		String[] url_parms = AddLayerPage.parseJDBCUrl(dbDph.getUrl());
  	
	  	hostField.setText(url_parms[0]);
	  	portField.setText(url_parms[1]);
	  
	  	Properties props = dbDph.getConnectionProperties();
	  	// getProperty returns null for a missing key, and setText with null leaves the field
	  	// empty.
	  	userNameField.setText(props.getProperty("user"));
		passwordField.setText(props.getProperty("password"));
	  
		serverNameField.setText(url_parms[4]);
		databaseNameField.setText(url_parms[2]);

  }
}
