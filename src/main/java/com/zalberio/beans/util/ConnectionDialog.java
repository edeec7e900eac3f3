package com.zalberio.beans.util;

import com.zalberio.dp.util.ConnectionDescriptor;
import com.zalberio.mapdefcontainer.JDBCMapDefContainer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The ConnectionDialog, which allows a user to fill in the connection parameters,
 * and save them in an instance of the ConnectionDescriptor class.
 * Besides the basic parameters such as driver and user, the dialog can also show
 * the connection pooling settings. The ConnectionDialog can also show the list of
 * custom properties for the current ConnectionDescriptor instance, and lets the
 * user edit, delete, or add new properties.
 */
public class ConnectionDialog extends JDialog
      implements ActionListener, ListSelectionListener {

   // Localized messages.
   private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
   private static final String newline = "\n";

   private static final String newConnectionTitle = bundle.getString("new_connection_title");
   private static final String editConnectionTitle = bundle.getString("edit_connection_title");
   private static final String colon = bundle.getString("colon");
   private static final String no = bundle.getString("no");
   private static final String pleaseSpecifyA = bundle.getString("please_specify_a");
   private static final String singleQuote = bundle.getString("single_quote");
   private static final String period = bundle.getString("period");

   private static final String nameLabelCaption = bundle.getString("name_label_caption");
   private static final String driverLabelCaption = bundle.getString("driver_label_caption");
   private static final String urlLabelCaption = bundle.getString("url_label_caption");
   private static final String userLabelCaption = bundle.getString("user_label_caption");
   private static final String passwordLabelCaption = bundle.getString("password_label_caption");
   private static final String prestartLabelCaption = bundle.getString("prestart_label_caption");
   private static final String maxLabelCaption = bundle.getString("max_label_caption");
   private static final String timeoutLabelCaption = bundle.getString("timeout_label_caption");

   private static final String invalidValue = bundle.getString("invalid_value");
   /**
    * Nothing is inserted between the parts, so any spacing must come from the bundle strings
    * themselves.
    */
   private static final String noNameMessage = new StringBuffer().append(no).append(nameLabelCaption).toString();
   private static final String nameRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(nameLabelCaption).append(singleQuote).append(period).toString();
   private static final String nameExists = bundle.getString("name_exists");
   private static final String nameExistsDetail = bundle.getString("connection_with_name_exists_1") + newline + bundle.getString("connection_with_name_exists_2");
   private static final String noDriverMessage = new StringBuffer().append(no).append(driverLabelCaption).toString();
   private static final String driverRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(driverLabelCaption).append(singleQuote).append(period).toString();
   private static final String noUrlMessage = new StringBuffer().append(no).append(urlLabelCaption).toString();
   private static final String urlRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(urlLabelCaption).append(singleQuote).append(period).toString();
   private static final String noUserMessage = new StringBuffer().append(no).append(userLabelCaption).toString();
   private static final String userRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(userLabelCaption).append(singleQuote).append(period).toString();
   private static final String noPasswordMessage = new StringBuffer().append(no).append(passwordLabelCaption).toString();
   private static final String passwordRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(passwordLabelCaption).append(singleQuote).append(period).toString();
   private static final String noPrestartMessage = new StringBuffer().append(no).append(prestartLabelCaption).toString();
   private static final String prestartRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(prestartLabelCaption).append(singleQuote).append(period).toString();
   private static final String noMaxMessage = new StringBuffer().append(no).append(maxLabelCaption).toString();
   private static final String maxRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(maxLabelCaption).append(singleQuote).append(period).toString();
   private static final String noTimeoutMessage = new StringBuffer().append(no).append(timeoutLabelCaption).toString();
   private static final String timeoutRequiredDetail = new StringBuffer().append(pleaseSpecifyA).append(singleQuote).append(timeoutLabelCaption).append(singleQuote).append(period).toString();

   private static final String invalidValueTitle = invalidValue;
   private static final String prestartExceedsMaxMessage = bundle.getString("cant_prestart_more_than_max_1")
         + newline + bundle.getString("cant_prestart_more_than_max_2")
         + newline + newline + bundle.getString("cant_prestart_more_than_max_3") + singleQuote + prestartLabelCaption + singleQuote + newline + bundle.getString("cant_prestart_more_than_max_4") + singleQuote + maxLabelCaption + singleQuote + period;
   private static final String invalidValueCaption = invalidValue;
   private static final String timeoutWarning = bundle.getString("an") + singleQuote + timeoutLabelCaption + singleQuote + bundle.getString("timeout_not_recommended_1")
         + newline + bundle.getString("timeout_not_recommended_2");

   private static final String predefinedKey = bundle.getString("predefined_key");
   private static final String keyPrefix = bundle.getString("the") + singleQuote;
   private static final String keyPredefinedSuffix = singleQuote + bundle.getString("key_is_predefined") + newline;
   private static final String chooseAnotherName = bundle.getString("please_choose_another_name");
   private static final String badValue = bundle.getString("bad_value");
   private static final String badPropertyValuePair = bundle.getString("bad_property_value_pair");

   private static final String connectionOkTitle = bundle.getString("connection_ok_title");
   private static final String connectionOkMessage = bundle.getString("connection_ok_msg");
   private static final String connectionFailedTitle = bundle.getString("connection_failed_title");
   private static final String connectionFailedPrefix = bundle.getString("connection_failed_msg") + newline + newline;
   private static final String failedToConnectMessage = bundle.getString("failed_to_connect_msg_1")
         + newline + bundle.getString("failed_to_connect_msg_2");

   /**
    * Column 0 holds the property key and column 1 its value; the reading and validation code
    * depends on this order.
    */
   private static final String[] propertyColumnHeaders = {
      bundle.getString("property_col_header"),
      bundle.getString("value_col_header")
   };

   // Dialog's owner and variables set in constructor.

   /** Owner of this dialog. */
   Window owner;
   /** Whether or not to display the Custom tab. */
   boolean showCustomTab;
   /** Whether or not to display the Pool tab. */
   boolean showPoolTab;

   // Variables set in showDialog().

   /** The model ConnectionDescriptor being edited. (Not modified.) */
   ConnectionDescriptor descriptor;
   /** List of existing connections, used to validate the names entered. */
   DefaultListModel existingConnections;
   /** True if the user accepted the dialog's values. */
   boolean confirmed = false;

   // General tab.
   JPanel generalPanel = new JPanel(new BorderLayout());
   JTextField nameField = new JTextField(10);
   JTextField driverField = new JTextField(20);
   JTextField urlField = new JTextField(20);
   JTextField userField = new JTextField(10);
   JPasswordField passwordField = new JPasswordField(10);
   JCheckBox xyCheckBox = new JCheckBox(bundle.getString("xy_check_caption"));
   JButton testButton = new JButton(bundle.getString("test_button_caption"));

   // Custom tab.
   JPanel customPanel = new JPanel(new BorderLayout());
   /**
    * The model starts with no rows; loadFields fills it each time the dialog is shown.
    */
   DefaultTableModel propertyTableModel = new DefaultTableModel(propertyColumnHeaders, 0);
   JTable propertyTable = new JTable(propertyTableModel);
   JButton newPropButton = new JButton(bundle.getString("new_prop_button_caption"));
   JButton deleteButton = new JButton(bundle.getString("delete_button_caption"));

   // Pool tab.
   FormPanel poolPanel = new FormPanel(3);
   /**
    * These fields are created and filled even when the Pool tab is hidden, because the OK path
    * always parses them.
    */
   JTextField prestartField = new JTextField(5);
   JTextField maxConnectionsField = new JTextField(5);
   JTextField timeoutField = new JTextField(5);

   // Tabbed pane.
   JTabbedPane tabbedPane = new JTabbedPane();

   // Button panel.
   JButton cancelButton = new JButton(bundle.getString("cancel_button_caption"));
   JButton okButton = new JButton(bundle.getString("ok_button_caption"));


   /**
    * Constructs a Dialog-modal ConnectionDialog.
    *
    * @param owner the owner of the ConnectionDialog
    */
   public ConnectionDialog(Dialog owner, boolean showCustomTab, boolean showPoolTab) {
      // The dialog is modal, so setVisible(true) in showDialog blocks until the dialog is hidden.
      super(owner, true);

      buildLayout(owner, showCustomTab, showPoolTab);
   }


   /**
    * Constructs a modal ConnectionDialog.
    *
    * @param owner the owner of the ConnectionDialog
    */
   public ConnectionDialog(Frame owner, boolean showCustomTab, boolean showPoolTab) {
      super(owner, true);

      buildLayout(owner, showCustomTab, showPoolTab);
   }


   /** Builds the basic layout of this dialog. */
   private void buildLayout(Window owner, boolean showCustomTab, boolean showPoolTab) {
      this.owner = owner;
      this.showCustomTab = showCustomTab;
      this.showPoolTab = showPoolTab;

      Container contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());

      // Form controls on general tab.
      FormPanel generalForm = new FormPanel(6);

      JLabel name = new JLabel(nameLabelCaption + colon);
      generalForm.addRow(new JLabel(nameLabelCaption + colon), nameField);
      generalForm.addRow(new JLabel(driverLabelCaption + colon), driverField);
      generalForm.addRow(new JLabel(urlLabelCaption + colon), urlField);
      generalForm.addRow(new JLabel(userLabelCaption + colon), userField);
      generalForm.addRow(new JLabel(passwordLabelCaption + colon), passwordField);
      generalForm.addRow(new JLabel(""), xyCheckBox);
      generalPanel.add(generalForm, BorderLayout.CENTER);

      JPanel testPanel = new JPanel();
      // Test and OK share actionPerformed; both validate and attempt a connection, and only the
      // step after the attempt differs.
      testButton.addActionListener(this);
      testPanel.add(testButton);
      generalPanel.add(testPanel, BorderLayout.SOUTH);

      tabbedPane.addTab(bundle.getString("general_tab_caption"), generalPanel);

      // Custom panel. (The headers are included in the column headers.)
      if (showCustomTab) {
         propertyTable.setPreferredScrollableViewportSize(new Dimension(300, 100));
         propertyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         propertyTable.getSelectionModel().addListSelectionListener(this);
         JScrollPane propertyScroll = new JScrollPane(propertyTable);
         customPanel.add(propertyScroll, BorderLayout.CENTER);

         JPanel buttonPanel = new JPanel();
         Dimension buttonSize = deleteButton.getPreferredSize();
         newPropButton.addActionListener(this);
         // The new-property button takes the delete button's preferred size so both buttons are
         // the same width.
         newPropButton.setPreferredSize(buttonSize);
         buttonPanel.add(newPropButton);
         deleteButton.addActionListener(this);
         buttonPanel.add(deleteButton);
         customPanel.add(buttonPanel, BorderLayout.SOUTH);

         tabbedPane.addTab(bundle.getString("custom_tab_caption"), customPanel);
      }

      // Connection pool.
      if (showPoolTab) {
         // The document is installed here, before loadFields sets any text, so loaded values go
         // into it.
         prestartField.setDocument(new IntegerDocument());
         poolPanel.addRow(new JLabel(prestartLabelCaption + colon), prestartField);
         maxConnectionsField.setDocument(new IntegerDocument());
         poolPanel.addRow(new JLabel(maxLabelCaption + colon), maxConnectionsField);
         timeoutField.setDocument(new IntegerDocument());
         poolPanel.addRow(new JLabel(timeoutLabelCaption + colon), timeoutField);
         tabbedPane.addTab(bundle.getString("pool_tab_caption"), poolPanel);
      }

      // Button panel.
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
      Dimension size = cancelButton.getPreferredSize();
      okButton.addActionListener(this);
      // OK takes Cancel's preferred size so both buttons match.
      okButton.setPreferredSize(size);
      buttonPanel.add(okButton);
      // Cancel clears the confirmation flag and hides the dialog, which ends the blocking call in
      // showDialog.
      cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
               confirmed = false;
               setVisible(false);
            }
         });
      buttonPanel.add(cancelButton);

      contentPane.add(tabbedPane, BorderLayout.CENTER);
      contentPane.add(buttonPanel, BorderLayout.SOUTH);

      // Pack runs before resizing is disabled, so the dialog stays at its packed size.
      pack();
      setResizable(false);
   }


   /**
    * Common code shared by showEdit() and showNew().
    *
    * @param descriptor            model connection descriptor to populate the form
    * @param existingConnections   list of existing connections used to check for name reuse
    * @param title                 dialog title
    */
   private boolean showDialog(ConnectionDescriptor descriptor, DefaultListModel existingConnections, String title) {
      this.descriptor = descriptor;
      this.existingConnections = existingConnections;
      setTitle(title);

      loadFields();

      // The stored owner positions the dialog on every showing.
      setLocationRelativeTo(owner);
      tabbedPane.setSelectedComponent(generalPanel);
      nameField.requestFocus();
      confirmed = false;
      // Blocks until Cancel, or OK after a successful save, hides the dialog.
      setVisible(true);

      // The flag shows whether OK stored a new descriptor.
      return confirmed;
   }


   /**
    * Modally runs the dialog allowing the user to edit an existing connection.
    * The model descriptor provided should be part of the list of existingConnections.
    *
    * @param descriptor            model connection descriptor to populate the form
    * @param existingConnections   list of existing connections used to check for name reuse
    */
   public boolean showEdit(ConnectionDescriptor descriptor, DefaultListModel existingConnections) {
      // The descriptor must be the same object that is in the list, because nameInUse skips it by
      // identity.
      return showDialog(descriptor, existingConnections, editConnectionTitle);
   }


   /**
    * Modally runs the dialog allowing the user to choose a new connection.
    *
    * @param existingConnections   list of existing connections used to check for name reuse
    */
   public boolean showNew(DefaultListModel existingConnections) {
      // A fresh descriptor is never in the list, so every existing name counts as a clash.
      return showDialog(new ConnectionDescriptor(), existingConnections, newConnectionTitle);
   }


   /**
    * Returns the connection descriptor. This will be assigned the values
    * entered by the user, and may not be the ConnectionDescriptor passed to the
    * showNew or showEdit methods.
    */
   public ConnectionDescriptor getConnectionDescriptor() {
      // After a confirmed OK this is a new object built from the form; before that, it is the
      // descriptor passed in.
      return descriptor;
   }


   /** Transfers ConnectionDescriptor values into form fields. */
   private void loadFields() {
      nameField.setText(descriptor.getName());
      driverField.setText(descriptor.getDriver());
      urlField.setText(descriptor.getURL());
      userField.setText(descriptor.getUser());
      passwordField.setText(descriptor.getPassword());
      xyCheckBox.setSelected(descriptor.isXY());

      // Transfer descriptor's custom keys to the property table.
      int count = propertyTableModel.getRowCount();
      // Rows are removed from the end so the remaining indices stay valid; this clears rows left
      // from an earlier showing.
      for (int i = count-1; i >= 0; i--)
         propertyTableModel.removeRow(i);
      Vector customKeys = descriptor.getCustomKeys();
      for (int i = 0; i < customKeys.size(); i++) {
         String key = (String)customKeys.elementAt(i);
         String value = descriptor.getProperty(key);
         Object[] row = {key, value};
         propertyTableModel.addRow(row);
      }
      // Reloading the table leaves no row selected, so Delete starts disabled.
      deleteButton.setEnabled(false);

      // Pool values become text here and are parsed back on OK. When the tab is hidden, they pass
      // through unchanged.
      prestartField.setText(String.valueOf(descriptor.getPrestartCount()));
      maxConnectionsField.setText(String.valueOf(descriptor.getMaximumConnections()));
      timeoutField.setText(String.valueOf(descriptor.getTimeoutPeriod()));
   }


   /** Validates all fields and reports the first problem found. */
   private boolean validateAll() {
      // Validate the other tabs only if the general tab validates.
      boolean valid = validateBasics();
      // Later tabs are checked only once the General tab passes, so only the first problem is
      // reported. Custom properties are checked before the pool settings.
      if (valid) {
         if (showCustomTab)
            valid = validateProperties();
         if (valid && showPoolTab)
            valid = validatePool();
      }

      return valid;
   }


   /** Validates the fields on the General tab and reports the first problem found. */
   private boolean validateBasics() {
      String title = null;
      String errorMessage = null;
      JTextField field = null;
      boolean valid = false;

      String name = nameField.getText();
      String driver = driverField.getText();
      String url = urlField.getText();
      String user = userField.getText();
      String password = new String(passwordField.getPassword());

      // The order of these checks decides which message appears when several fields are wrong:
      // name, name reuse, driver, URL, user, password.
      if (name.length() == 0) {
         title = noNameMessage;
         errorMessage = nameRequiredDetail;
         field = nameField;
      } else if (nameInUse(name)){
         title = nameExists;
         errorMessage = nameExistsDetail;
         field = nameField;
      } else if (driver.length() == 0) {
         title = noDriverMessage;
         errorMessage = driverRequiredDetail;
         field = driverField;
      } else if (url.length() == 0) {
         title = noUrlMessage;
         errorMessage = urlRequiredDetail;
         field = urlField;
      } else if (user.length() == 0) {
         title = noUserMessage;
         errorMessage = userRequiredDetail;
         field = userField;
      } else if (password.length() == 0) {
         title = noPasswordMessage;
         errorMessage = passwordRequiredDetail;
         field = passwordField;
      }

      if (errorMessage == null)
         valid = true;
      else {
         // The field is always set whenever a message is set, so requesting focus below is safe to
         // reach.
         JOptionPane.showMessageDialog(this, errorMessage, title, JOptionPane.WARNING_MESSAGE);
         tabbedPane.setSelectedComponent(generalPanel);
         field.requestFocus();
      }

      return valid;
   }


   /**
    * Returns true if the list of existing connections contains a connection whose name
    * equals the name parameter string (case-insensitive comparison). The descriptor
    * being edited itself is skipped, so keeping its own name does not count as reuse.
    *
    * @param name   String to search for.
    */
   private boolean nameInUse(String name) {
      boolean nameExists = false;

      // A null list disables the reuse check.
      if (existingConnections != null) {
         for (int i = 0; i < existingConnections.size(); i++) {
            ConnectionDescriptor desc = (ConnectionDescriptor)existingConnections.elementAt(i);
            // Identity comparison lets an edited connection keep its own name; a different object
            // with an equal name still clashes.
            if (descriptor == desc)
               continue;
            // The comparison ignores case, so "Main" and "main" clash.
            if (desc.getName().equalsIgnoreCase(name)) {
               nameExists = true;
               break;
            }
         }
      }

      return nameExists;
   }


   /** Validates the fields on the Custom tab and reports the first problem found. */
   private boolean validateProperties() {
      String title = null;
      String errorMessage = null;
      int badRow = -1;
      boolean valid = false;

      // Check to make sure none of the predefined keys have been used.
      Vector primaryKeys = (new ConnectionDescriptor()).getPrimaryKeys();

      for (int i = 0; i < propertyTableModel.getRowCount(); i++) {
         String key = (String)propertyTableModel.getValueAt(i, 0);
         String value = (String)propertyTableModel.getValueAt(i, 1);
         // The predefined-key check runs before the blank check, so it applies to every row.
         if (primaryKeys.contains(key)) {
            title = predefinedKey;
            errorMessage = keyPrefix + key + keyPredefinedSuffix + chooseAnotherName;
            badRow = i;
            break;
         }

         // Fully blank rows are silently removed from the table rather than reported. For example,
         // with rows ["",""] and ["a","1"], row 0 is removed and "a" is then checked at index 0.
         if (key.length() == 0 && value.length() == 0) {
            propertyTableModel.removeRow(i);
            // The next row has moved into this index.
            i--;
         } else if (key.length() == 0 || value.length() == 0) {
            title = badValue;
            errorMessage = badPropertyValuePair;
            badRow = i;
            break;
         }
      }

      if (errorMessage == null)
         valid = true;
      else {
         JOptionPane.showMessageDialog(this, errorMessage, title, JOptionPane.WARNING_MESSAGE);
         tabbedPane.setSelectedComponent(customPanel);
         // The bad row is always still in the table, since the loop stops before any removal at
         // that index.
         propertyTable.setRowSelectionInterval(badRow, badRow);
      }

      return valid;
   }


   /** Validates the fields on the Pool tab and reports the first problem found. */
   private boolean validatePool() {
      String title = null;
      String errorMessage = null;
      JTextField field = null;
      boolean valid = false;
      boolean warningAlreadyShown = false;

      // Empty fields are reported below instead of failing to parse.
      String prestartString = prestartField.getText();
      // An empty field is treated as 0 only so that parsing cannot fail; the empty check below
      // reports it first.
      int prestart = prestartString.length() == 0 ? 0 : Integer.parseInt(prestartString);
      String maxString = maxConnectionsField.getText();
      int max = maxString.length() == 0 ? 0 : Integer.parseInt(maxString);
      String timeoutString = timeoutField.getText();
      int timeout = timeoutString.length() == 0 ? 0 : Integer.parseInt(timeoutString);

      if (prestartString.length() == 0) {
         title = noPrestartMessage;
         errorMessage = prestartRequiredDetail;
         field = prestartField;
      } else if (maxString.length() == 0) {
         title = noMaxMessage;
         errorMessage = maxRequiredDetail;
         field = maxConnectionsField;
      } else if (timeoutString.length() == 0) {
         title = noTimeoutMessage;
         errorMessage = timeoutRequiredDetail;
         field = timeoutField;
      } else if (prestart > max) {
         title = invalidValueTitle;
         errorMessage = prestartExceedsMaxMessage;
         field = prestartField;
      } else if (timeout < 60) {
         // Ask whether a timeout value of less than a minute should be kept.
         int result = JOptionPane.showConfirmDialog(this, timeoutWarning, invalidValueCaption, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
         if (result == JOptionPane.NO_OPTION) {
            errorMessage = timeoutWarning;
            field = timeoutField;
            // The confirm dialog already showed this text, so the flag stops a second message.
            warningAlreadyShown = true;
         }
      }

      if (errorMessage == null)
         valid = true;
      else {
         // Suppress the dialog, since it has already been displayed.
         if (!warningAlreadyShown)
            JOptionPane.showMessageDialog(this, errorMessage, title, JOptionPane.WARNING_MESSAGE);
         tabbedPane.setSelectedComponent(poolPanel);
         field.requestFocus();
      }

      return valid;
   }


   /** Implementation of the ListSelectionListener interface. */
   public void valueChanged(ListSelectionEvent event) {
      // Delete is enabled only while a row is selected.
      int selectedRow = propertyTable.getSelectedRow();
      deleteButton.setEnabled(selectedRow != -1);
   }


   /** Implementation of the ActionListener interface. */
   public void actionPerformed(ActionEvent event) {
      // The cast holds because only the Test, New, Delete and OK buttons register this listener.
      JButton button = (JButton)event.getSource();

      if (button == newPropButton) {
         // Add a new property name-value pair to the connection descriptor.
         String[] newNameValuePair = {"", ""};
         // A new row starts with an empty key and value; if left that way, validateProperties
         // removes it.
         propertyTableModel.addRow(newNameValuePair);
         int newRow = propertyTableModel.getRowCount()-1;
         propertyTable.setRowSelectionInterval(newRow, newRow);
      } else if (button == deleteButton) {
         // Delete the selected property name-value pair from the connection descriptor.
         int selectedRow = propertyTable.getSelectedRow();
         propertyTableModel.removeRow(selectedRow);
         // Removing the row changes the selection, so the Delete button state is recomputed
         // directly.
         valueChanged(new ListSelectionEvent(propertyTable, selectedRow, selectedRow, false));
      } else {
         // This branch serves both Test and OK.
         if (validateAll()) {
            String name = nameField.getText();
            String driver = driverField.getText();
            String url = urlField.getText();
            String user = userField.getText();
            String password = new String(passwordField.getPassword());
            boolean xy = xyCheckBox.isSelected();
            // The form's values go into a new descriptor, so the descriptor passed in is never
            // modified.
            ConnectionDescriptor newDescriptor = new ConnectionDescriptor(name, driver, url, user, password, xy);

            // Test the connection.
            boolean connected = false;
            JDBCMapDefContainer container = null;
            String connectionErrorMessage = null;
            try {
               // Building the container is the connection test: success means no SQLException was
               // thrown.
               container = new JDBCMapDefContainer(newDescriptor);
               connected = true;
            } catch (SQLException sqle) {
               // Pass the exception's message to the user.
               connectionErrorMessage = sqle.getLocalizedMessage();
            } finally {
               // The test container is always disposed, whether or not the connection succeeded.
               if (container != null)
                  container.dispose();
               container = null;
            }

            // Test only reports the result; nothing is stored and the dialog stays open.
            if (button == testButton) {
               // Inform the user of a success or failure on the connection test.
               String messageTitle = connected ? connectionOkTitle : connectionFailedTitle;
               String message;
               if (connected)
                  message = connectionOkMessage;
               else
                  message = new StringBuffer().append(connectionFailedPrefix).append(connectionErrorMessage).toString();
               JOptionPane.showMessageDialog(this, message, messageTitle, connected ? JOptionPane.PLAIN_MESSAGE : JOptionPane.WARNING_MESSAGE);
            } else {
               // Check if we should override the connection failure.
               if (!connected) {
                  int result = JOptionPane.showConfirmDialog(this, failedToConnectMessage, connectionFailedTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                  // Yes keeps settings that failed to connect.
                  if (result == JOptionPane.YES_OPTION)
                     connected = true;
               }

               if (connected) {
                  // Assign the model descriptor and close the dialog.
                  for (int i = 0; i < propertyTableModel.getRowCount(); i++)
                     newDescriptor.setProperty((String)propertyTableModel.getValueAt(i, 0), (String)propertyTableModel.getValueAt(i, 1));

                  // These parses rely on non-empty text: it was either validated on the Pool tab
                  // or loaded from the descriptor.
                  newDescriptor.setPrestartCount(Integer.parseInt(prestartField.getText()));
                  newDescriptor.setMaximumConnections(Integer.parseInt(maxConnectionsField.getText()));
                  newDescriptor.setTimeoutPeriod(Integer.parseInt(timeoutField.getText()));

                  // The new descriptor replaces the reference only here, after a successful or
                  // accepted connection.
                  descriptor = newDescriptor;
                  confirmed = true;

                  // Hiding the dialog returns control to showDialog, which then returns true.
                  setVisible(false);
               }
            }
         }
      }
   }
}
