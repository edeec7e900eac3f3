/*
 * Wizard page that collects a JDBC driver class, connection URL, user name and password for an X/Y
 * data source. validatePage checks the four fields in that order and warns about the first empty
 * one. When all are filled, it passes them to applyConnection, which sets an XYDataProviderHelper
 * on the wizard. setControlsFromLayer does the reverse, filling the fields from an existing
 * layer's provider helper and its connection properties.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.databinding.DataBindingDataProviderHelper;
import com.zalberio.dp.databinding.JDBCDataProviderHelper;
import com.zalberio.dp.jdbc.DBDataProviderHelper;
import com.zalberio.dp.jdbc.xy.XYDataProviderHelper;
import com.zalberio.mapj.DataLayer;

import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PageXYp1 extends AddLayerPage {
    static private final ResourceBundle bundle =
            ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    /**
     * Each title and message is assembled from bundle pieces, for example "No" + " " + the
     * driver-class word, and is built once at class load.
     */
    static final String noDriverClassTitle =
            bundle.getString("No") + " " + bundle.getString("driver_class");
    static final String driverClassMessage =
            bundle.getString("Please_specify_a") + " " + bundle.getString("single_quote")
            + bundle.getString("driver_class") + bundle.getString("single_quote") + bundle.getString("period");

    static final String noUrlTitle =
            bundle.getString("No") + " " + bundle.getString("connection_url");
    static final String urlMessage =
            bundle.getString("Please_specify_a") + " " + bundle.getString("single_quote")
            + bundle.getString("connection_url") + bundle.getString("single_quote") + bundle.getString("period");

    static final String noUserTitle =
            bundle.getString("No") + " " + bundle.getString("user_name");
    static final String userMessage =
            bundle.getString("Please_specify_a") + " " + bundle.getString("single_quote")
            + bundle.getString("user_name") + bundle.getString("single_quote") + bundle.getString("period");

    static final String noPasswordTitle =
            bundle.getString("No") + " " + bundle.getString("password");
    static final String passwordMessage =
            bundle.getString("Please_specify_a") + " " + bundle.getString("single_quote")
            + bundle.getString("password") + bundle.getString("single_quote") + bundle.getString("period");

    public PageXYp1() {
        setName("Specify X/Y Data Source Information");
        setLayout(new GridBagLayout());

        // Rows are added in the same order that validatePage checks the fields.
        FormPanel connectionPanel = new FormPanel(4);
        connectionPanel.addRow(driverClassLabel, driverClassField);
        connectionPanel.addRow(urlLabel, urlField);
        connectionPanel.addRow(userLabel, userField);
        connectionPanel.addRow(passwordLabel, passwordField);
        add(connectionPanel);

        // These are component names made of fixed English text plus the bundle's colon; the
        // visible label text comes from the label fields below.
        driverClassField.setName("JDBC Driver Class" + bundle.getString("colon"));
        urlField.setName("JDBC Connection URL" + bundle.getString("colon"));
        userField.setName("User Name" + bundle.getString("colon"));
        passwordField.setName("Password" + bundle.getString("colon"));
    }


    public boolean validatePage(AddLayerWizard wiz) {
        // Check the connection parameter fields.
        String driverClass = driverClassField.getText();
        String jdbcUrl = this.urlField.getText();
        String userName = userField.getText();
        // The password is copied from the field's char array into a String for the empty check and
        // the provider helper.
        String password = new String(passwordField.getPassword());

        String title = null;
        String message = null;
        // Only the first empty field is reported. Example: with both URL and user name empty, only
        // the URL message appears. An empty password is rejected like the others.
        if (driverClass.length() == 0) {
            title = noDriverClassTitle;
            message = driverClassMessage;
        } else if (jdbcUrl.length() == 0) {
            title = noUrlTitle;
            message = urlMessage;
        } else if (userName.length() == 0) {
            title = noUserTitle;
            message = userMessage;
        } else if (password.length() == 0) {
            title = noPasswordTitle;
            message = passwordMessage;
        }

        // Any message means a field was missing: warn and keep the wizard on this page.
        if (message != null) {
            JOptionPane.showMessageDialog(this, message, title,
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        applyConnection(wiz, driverClass, jdbcUrl, userName, password);
        return true;
    }

    /**
     * Protected, so a subclass can register a different provider helper for the same four values.
     */
    protected void applyConnection(AddLayerWizard wizard, String jdbcDriverName, String url, String user, String password) {
        wizard.setDataProviderHelper(new XYDataProviderHelper(jdbcDriverName, url, user, password));
    }

    public void setControlsFromLayer(DataLayer layer) {
        Properties ps = null;
        DataProviderHelper dph = layer.getDataProviderRef().getDataProviderHelper();
        // For a data-binding provider, the connection comes from its join helper and is cast to
        // JDBCDataProviderHelper; otherwise the helper is cast to DBDataProviderHelper. Any other
        // type throws ClassCastException.
        if (dph instanceof DataBindingDataProviderHelper) {
            dph = ((DataBindingDataProviderHelper) dph).getJoinDataProviderHelper();
            JDBCDataProviderHelper jdbcDph = (JDBCDataProviderHelper) dph;
            driverClassField.setText(jdbcDph.getDriverClass());
            urlField.setText(jdbcDph.getURL());
            ps = jdbcDph.getConnectionProperties();
        } else {
            DBDataProviderHelper dbDph = (DBDataProviderHelper) dph;
            driverClassField.setText(dbDph.getDriverClass());
            urlField.setText(dbDph.getUrl());
            ps = dbDph.getConnectionProperties(); // may be null
        }

        // With no connection properties, the user and password fields keep their earlier contents.
        // A key missing from the properties yields null, which setText treats as empty.
        if (ps != null) {
            userField.setText(ps.getProperty("user"));
            passwordField.setText(ps.getProperty("password"));
        }

    }


    JLabel driverClassLabel = new JLabel(bundle.getString("driver_class") +
                                         bundle.getString("colon"));
    /**
     * The constructor arguments are preferred widths in columns: 28 for the driver and URL fields,
     * 10 for the user and password fields.
     */
    JTextField driverClassField = new JTextField(28);
    JLabel urlLabel = new JLabel(bundle.getString("connection_url") +
                                 bundle.getString("colon"));
    JTextField urlField = new JTextField(28);

    JLabel userLabel = new JLabel(bundle.getString("user_name") +
                                  bundle.getString("colon"));
    JTextField userField = new JTextField(10);

    JLabel passwordLabel = new JLabel(bundle.getString("password") +
                                      bundle.getString("colon"));
    JPasswordField passwordField = new JPasswordField(10);
}
