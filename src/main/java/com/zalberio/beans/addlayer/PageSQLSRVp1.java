/*
 * Collects the connection settings for a SQL Server data source in a five-row form and, once all
 * five are filled in, hands the wizard a SQLServerSpwDataProviderHelper built from them.
 * validatePage checks the fields in a fixed order, warns about the first empty one and moves focus
 * to it. setControlsFromLayer works the other way: it fills the form from an existing layer's
 * helper, splitting the JDBC URL into host and port and reading the user and password from the
 * helper's connection properties.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.IntegerDocument;
import com.zalberio.dp.jdbc.DBDataProviderHelper;
import com.zalberio.dp.jdbc.sqlserversw.SQLServerSpwDataProviderHelper;
import com.zalberio.mapj.DataLayer;

import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PageSQLSRVp1 extends AddLayerPage {
    private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");
    /**
     * Each field has a pair of warning strings built from bundle pieces: a dialog title of the
     * form No plus the field label, and a message of the form Please specify a, then the label
     * between two single-quote entries, then a period.
     */
    final static String noDriverClassMessage = resourceBundle.getString("No") + " " + resourceBundle.getString("sqlsrv_driver_class");
    final static String specifyDriverClassMessage =
            resourceBundle.getString("Please_specify_a") + " " + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("sqlsrv_driver_class") +  resourceBundle.getString("single_quote") +
                    resourceBundle.getString("period");

    final static String noHostMessage = resourceBundle.getString("No") + " " + resourceBundle.getString("sqlsrv_host");
    final static String specifyHostMessage =
            resourceBundle.getString("Please_specify_a") + " " + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("sqlsrv_host") +  resourceBundle.getString("single_quote") +
                    resourceBundle.getString("period");

    final static String noPortMessage = resourceBundle.getString("No") + " " + resourceBundle.getString("sqlsrv_port");
    final static String specifyPortMessage =
            resourceBundle.getString("Please_specify_a") + " " + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("sqlsrv_port") + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("period");

    final static String noUserNameMessage = resourceBundle.getString("No") + " " + resourceBundle.getString("user_name");
    final static String specifyUserNameMessage =
            resourceBundle.getString("Please_specify_a") + " " + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("user_name") + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("period");

    final static String noPasswordMessage = resourceBundle.getString("No") + " " + resourceBundle.getString("password");
    final static String specifyPasswordMessage =
            resourceBundle.getString("Please_specify_a") + " " + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("password") + resourceBundle.getString("single_quote") +
                    resourceBundle.getString("period");

    JLabel driverClassLabel, hostLabel, portLabel, userNameLabel, passwordLabel;
    JTextField driverClassField, hostField, portField, userNameField;
    JPasswordField passwordField;

    public PageSQLSRVp1() {
        super();
        setName("Specify SQL Server Data Source Information");
        this.setLayout(new GridBagLayout());

        driverClassLabel = new JLabel(resourceBundle.getString("sqlsrv_driver_class") + resourceBundle.getString("colon"));
        driverClassField = new JTextField(20);
        hostLabel = new JLabel(resourceBundle.getString("sqlsrv_host") + resourceBundle.getString("colon"));
        hostField = new JTextField(10);
        portLabel = new JLabel(resourceBundle.getString("sqlsrv_port") + resourceBundle.getString("colon"));
        portField = new JTextField(5);
        userNameLabel = new JLabel(resourceBundle.getString("user_name") + resourceBundle.getString("colon"));
        userNameField = new JTextField(10);
        passwordLabel = new JLabel(resourceBundle.getString("password") + resourceBundle.getString("colon"));
        passwordField = new JPasswordField(10);

        // The port field gets an IntegerDocument in place of its default document before any text
        // is entered, and validatePage later feeds this field's text to Integer.parseInt.
        portField.setDocument(new IntegerDocument());

        FormPanel editFields = new FormPanel(5);
        editFields.addRow(driverClassLabel, driverClassField);
        editFields.addRow(hostLabel, hostField);
        editFields.addRow(portLabel, portField);
        editFields.addRow(userNameLabel, userNameField);
        editFields.addRow(passwordLabel, passwordField);

        this.add(editFields);

        // Component names use fixed English text plus the bundle's colon, while the labels are
        // built entirely from the bundle.
        driverClassField.setName("SQL Server Driver Class" + resourceBundle.getString("colon"));
        hostField.setName("SQL Server Server Host" + resourceBundle.getString("colon"));
        portField.setName("SQL Server Server Port" + resourceBundle.getString("colon"));
        userNameField.setName("User Name" + resourceBundle.getString("colon"));
        passwordField.setName("Password" + resourceBundle.getString("colon"));
    }

    public boolean validatePage(AddLayerWizard wizard) {

        String message = null;
        String messageTitle = null;
        JTextField whichTextField = null;

        String driverClass = driverClassField.getText();
        String host = hostField.getText();
        String port = portField.getText();
        String userName = userNameField.getText();
        // getPassword returns a char array, so it is copied into a String to be checked for length
        // and passed to the helper.
        String passWord = new String(passwordField.getPassword());

        // Only the first empty field in the order driver class, host, port, user name, password is
        // reported; for example, with host and port both blank the warning names the host and
        // focus goes to hostField.
        if(driverClass.length() == 0) {
            messageTitle = noDriverClassMessage;
            message = specifyDriverClassMessage;
            whichTextField = driverClassField;
        } else if(host.length() == 0) {
            messageTitle = noHostMessage;
            message = specifyHostMessage;
            whichTextField = hostField;
        } else if(port.length() == 0) {
            messageTitle = noPortMessage;
            message = specifyPortMessage;
            whichTextField = portField;
        } else if(userName.length() == 0) {
            messageTitle = noUserNameMessage;
            message = specifyUserNameMessage;
            whichTextField = userNameField;
        } else if(passWord.length() == 0) {
            messageTitle = noPasswordMessage;
            message = specifyPasswordMessage;
            whichTextField = passwordField;
        }

        // message stays null only when every field is non-empty, so reaching the helper means all
        // five values are present.
        if(message == null) {
            wizard.setDataProviderHelper(new SQLServerSpwDataProviderHelper(host, Integer.parseInt(port), userName, passWord, driverClass));
            return true;
        }

        // On failure the warning dialog is shown first, titled with the matching No text, then
        // focus moves to the empty field and false is returned.
        JOptionPane.showMessageDialog(this, message, messageTitle, JOptionPane.WARNING_MESSAGE);

        if(whichTextField != null)
            whichTextField.requestFocus();

        return false;
    }


    public void setControlsFromLayer(DataLayer layer) {
        // The helper is cast to SQLServerSpwDataProviderHelper, so this only works for layers made
        // with that helper; its getters are then used through the DBDataProviderHelper type.
        DBDataProviderHelper spwDph = (SQLServerSpwDataProviderHelper) layer.getDataProviderRef().getDataProviderHelper();

        driverClassField.setText(spwDph.getDriverClass());
        // parseJDBCUrl yields an array whose first element fills the host field and whose second
        // fills the port field.
        String [] hostAndPort = AddLayerPage.parseJDBCUrl(spwDph.getUrl());
        hostField.setText(hostAndPort[0]);
        portField.setText(hostAndPort[1]);

        Properties props = spwDph.getConnectionProperties();

        // User name and password are read from the connection properties under the keys user and
        // password.
        userNameField.setText(props.getProperty("user"));
        passwordField.setText(props.getProperty("password"));
    }

}
