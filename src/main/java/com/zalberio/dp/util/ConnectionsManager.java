/*
 * A standalone window that shows a ConnectionsPanel for the root directory found by FileUtilities,
 * with an OkCancelPanel along the bottom. The OK button, the Cancel button and the window's close
 * box all lead to exitApplication, which saves the connections, hides and disposes the frame, and
 * then ends the whole JVM.
 */
package com.zalberio.dp.util;

import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.beans.util.ConnectionsPanel;
import com.zalberio.util.GuiUtil;
import com.zalberio.util.FileUtilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JFrame;

public class ConnectionsManager extends javax.swing.JFrame implements ActionListener
{
    private static final ResourceBundle      resourceBundle   = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
    private static final String              caption          = resourceBundle.getString("connections_manager_caption");
    private static final String 		     connectionFailedTitle = resourceBundle.getString("connection_failed_title");
    private static final String 		     failedToConnectMessage = resourceBundle.getString("failed_to_connect_msg_1");

    ConnectionsPanel connectionsPanel = null;
    OkCancelPanel buttonPanel    = new OkCancelPanel();
    boolean confirmed;
    String rootDirectory;

    public ConnectionsManager()
    {
        super(caption);
        confirmed = false;

        Container container = getContentPane();
        container.setLayout(new BorderLayout());

        rootDirectory = FileUtilities.findRootDirectory();

        connectionsPanel = new ConnectionsPanel(this, rootDirectory, true, true);
        connectionsPanel.refreshConnections();

        container.add(connectionsPanel, BorderLayout.CENTER);

        try
        {
			// If the button panel refuses this listener, the exception is ignored and the frame is
			// still built and shown.
			buttonPanel.addActionListener(this);
		}
        catch (TooManyListenersException exp){}

        container.add(buttonPanel,BorderLayout.SOUTH);

        // The frame is packed before it is centred, so the centring works from its final size.
        pack();
        this.setResizable(false);

		GuiUtil.centerComponentOnScreen(this);

        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window is handled like Cancel, with confirm set to false.
                exitApplication(false);
            }
        });
    }

    protected void exitApplication(boolean confirm)
    {
        // saveConnections is passed the inverse of confirm: true after Cancel or close, false
        // after OK.
        connectionsPanel.saveConnections(!confirm);
        confirmed = confirm;
        setVisible(false);
        dispose();
		System.exit(0);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the action command "ok" counts as confirmation; any other command exits with
        // confirm false.
        exitApplication(e.getActionCommand().equals("ok"));
    }

    public static void main(String[] args)
    {
        ConnectionsManager connectionsManager = new ConnectionsManager();
        connectionsManager.setVisible(true);
    }
}
