package com.zalberio.beans.util;

import com.zalberio.dp.util.ConnectionDescriptor;
import com.zalberio.dp.util.ConnectionInfo;
import com.zalberio.dp.util.ConnectionsPropertiesFile;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The list of named database connections of the connections file in a root directory, with
 * the selected connection's details. When editable, New, Edit and Delete change the list through
 * a ConnectionDialog; saveConnections writes the changes back to the file.
 */
public class ConnectionsPanel extends JPanel implements ActionListener, ListSelectionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	Window owner;
	boolean showCustomTab;
	boolean showPoolTab;
	ConnectionsPropertiesFile connectionsFile;
	/** True while the list holds changes that are not saved. */
	boolean modified = false;

	DefaultListModel connections = new DefaultListModel();
	JList connectionList = new JList(connections);
	JButton newButton = new JButton(bundle.getString("new_button_caption"));
	JButton editButton = new JButton(bundle.getString("edit_button_caption"));
	JButton deleteButton = new JButton(bundle.getString("delete_button_caption"));
	JTextField driverField = new JTextField(25);
	JTextField urlField = new JTextField(25);
	JTextField userField = new JTextField(25);
	JPasswordField passwordField = new JPasswordField(25);
	ConnectionDialog connectionDialog;

	/**
	 * An editable panel.
	 *
	 * @param rootDirectory  the directory of the connections file
	 * @param showCustomTab  whether the connection dialog shows the custom properties
	 * @param showPoolTab    whether the connection dialog shows the pool settings
	 */
	public ConnectionsPanel(Frame owner, String rootDirectory, boolean showCustomTab, boolean showPoolTab) {
		this(owner, rootDirectory, true, showCustomTab, showPoolTab);
	}

	public ConnectionsPanel(Frame owner, String rootDirectory, boolean editable, boolean showCustomTab, boolean showPoolTab) {
		buildLayout(owner, rootDirectory, editable, showCustomTab, showPoolTab);
	}

	public ConnectionsPanel(Dialog owner, String rootDirectory, boolean editable, boolean showCustomTab, boolean showPoolTab) {
		buildLayout(owner, rootDirectory, editable, showCustomTab, showPoolTab);
	}

	private void buildLayout(Window owner, String rootDirectory, boolean editable, boolean showCustomTab, boolean showPoolTab) {
		this.owner = owner;
		this.showCustomTab = showCustomTab;
		this.showPoolTab = showPoolTab;
		connectionsFile = new ConnectionsPropertiesFile(rootDirectory);

		setLayout(new BorderLayout(5, 5));
		connectionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		connectionList.addListSelectionListener(this);
		connectionList.setVisibleRowCount(6);
		JScrollPane listScroll = new JScrollPane(connectionList);
		listScroll.setPreferredSize(new Dimension(200, 120));
		add(listScroll, BorderLayout.CENTER);

		if (editable) {
			JPanel buttons = new JPanel(new GridLayout(3, 1, 0, 5));
			newButton.addActionListener(this);
			editButton.addActionListener(this);
			deleteButton.addActionListener(this);
			buttons.add(newButton);
			buttons.add(editButton);
			buttons.add(deleteButton);
			JPanel buttonColumn = new JPanel(new BorderLayout());
			buttonColumn.add(buttons, BorderLayout.NORTH);
			add(buttonColumn, BorderLayout.EAST);
		}

		FormPanel info = new FormPanel(4);
		JTextField[] fields = {driverField, urlField, userField, passwordField};
		for (int i = 0; i < fields.length; i++)
			fields[i].setEditable(false);
		info.addRow(bundle.getString("driver_caption"), driverField);
		info.addRow(bundle.getString("url_caption"), urlField);
		info.addRow(bundle.getString("user_caption"), userField);
		info.addRow(bundle.getString("password_caption"), passwordField);
		info.setBorder(BorderFactory.createTitledBorder(bundle.getString("connection_info_panel_caption")));
		add(info, BorderLayout.SOUTH);

		updateView();
	}

	/**
	 * Reads the connections file into the list, dropping unsaved changes, and selects the first
	 * connection. An absent file gives an empty list.
	 */
	public void refreshConnections() {
		load();
		if (!connections.isEmpty())
			connectionList.setSelectedIndex(0);
		updateView();
	}

	/**
	 * Reads the connections file again unless the list holds unsaved changes; the selected
	 * connection stays selected.
	 */
	public void reloadConnections() {
		if (modified)
			return;
		ConnectionInfo selected = getSelectedConnection();
		load();
		for (int i = 0; selected != null && i < connections.size(); i++) {
			if (((ConnectionInfo)connections.elementAt(i)).getName().equals(selected.getName()))
				connectionList.setSelectedIndex(i);
		}
		updateView();
	}

	private void load() {
		try {
			connectionsFile.load();
			connectionsFile.initListModel(connections);
			newButton.setEnabled(true);
		} catch (IOException e) {
			connections.removeAllElements();
			// an absent file is an empty list; one that cannot be read must not be overwritten
			boolean unreadable = connectionsFile.exists();
			newButton.setEnabled(!unreadable);
			if (unreadable)
				JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), null, JOptionPane.ERROR_MESSAGE);
		}
		modified = false;
	}

	/**
	 * Writes changed connections to the file. When prompt is true (the panel was cancelled), the
	 * user is asked first; answering no drops the changes.
	 */
	public void saveConnections(boolean prompt) {
		if (!modified)
			return;
		if (prompt) {
			int result = JOptionPane.showConfirmDialog(this,
				bundle.getString("prompt_save_connections_msg_1") + "\n" + bundle.getString("prompt_save_connections_msg_2"),
				bundle.getString("prompt_save_connections_title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result != JOptionPane.YES_OPTION)
				return;
		}
		try {
			connectionsFile.save(connections);
			modified = false;
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), null, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The selected connection, or null. */
	public ConnectionInfo getSelectedConnection() {
		return (ConnectionInfo)connectionList.getSelectedValue();
	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		int index = connectionList.getSelectedIndex();

		if (source == newButton) {
			if (getConnectionDialog().showNew(connections)) {
				connections.addElement(connectionDialog.getConnectionDescriptor());
				connectionList.setSelectedIndex(connections.size() - 1);
				modified = true;
			}
		} else if (source == editButton && index != -1) {
			ConnectionDescriptor descriptor = (ConnectionDescriptor)connections.elementAt(index);
			if (getConnectionDialog().showEdit(descriptor, connections)) {
				connections.setElementAt(connectionDialog.getConnectionDescriptor(), index);
				connectionList.setSelectedIndex(index);
				modified = true;
			}
		} else if (source == deleteButton && index != -1) {
			connections.removeElementAt(index);
			connectionList.setSelectedIndex(Math.min(index, connections.size() - 1));
			modified = true;
		}
		updateView();
	}

	public void valueChanged(ListSelectionEvent event) {
		updateView();
	}

	private ConnectionDialog getConnectionDialog() {
		if (connectionDialog == null) {
			if (owner instanceof Dialog)
				connectionDialog = new ConnectionDialog((Dialog)owner, showCustomTab, showPoolTab);
			else
				connectionDialog = new ConnectionDialog((Frame)owner, showCustomTab, showPoolTab);
		}
		return connectionDialog;
	}

	/** Shows the selected connection's details and enables Edit and Delete when one is selected. */
	private void updateView() {
		ConnectionDescriptor selected = (ConnectionDescriptor)connectionList.getSelectedValue();
		editButton.setEnabled(selected != null);
		deleteButton.setEnabled(selected != null);
		driverField.setText(selected == null ? "" : selected.getDriver());
		urlField.setText(selected == null ? "" : selected.getURL());
		userField.setText(selected == null ? "" : selected.getUser());
		passwordField.setText(selected == null ? "" : selected.getPassword());
	}
}
