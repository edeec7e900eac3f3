/*
 * Exercises the connections manager window and its ConnectionDialog through their buttons. The
 * tests add a connection, save it and read it back on a second start, refuse a name that differs
 * only in case, prompt before saving a change, and run the Test button against a reachable and an
 * unreachable URL. Each test points FileUtilities.ROOT_DIR_PROPERTY at a temporary folder before
 * the manager starts, so the connections file lands there. Dialogs are found by class or title and
 * answered from the test thread.
 */
package com.zalberio.beans.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalberio.dp.util.ConnectionDescriptor;
import com.zalberio.dp.util.ConnectionsManager;
import com.zalberio.util.FileUtilities;

import static com.zalberio.test.Gui.*;

import java.awt.Frame;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The connections program's panel and the connection dialog, driven as a user would. Modal
 * dialogs are opened with invokeLater and driven from the test thread.
 */
public class ConnectionsPanelTest {

	/**
	 * Titles and messages are looked up here, so the dialog waits match the text the code shows in
	 * whatever locale resolves.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		// Also called in the middle of a test to stand for the program exiting, which is why the
		// property is set again before the next start.
		System.clearProperty(FileUtilities.ROOT_DIR_PROPERTY);
		disposeAll();
	}

	/** Closes a message dialog with its (first) button and returns its message text. */
	private static String answer(JDialog messageDialog) throws Exception {
		// The first button found inside the pane is clicked; the method waits until the dialog is
		// hidden so a later search does not find it again.
		JOptionPane pane = (JOptionPane)find(messageDialog, JOptionPane.class);
		String message = String.valueOf(pane.getMessage());
		click((AbstractButton)find(pane, AbstractButton.class));
		waitHidden(messageDialog);
		return message;
	}

	private static void fill(final ConnectionDialog d, final String name, final String url, final String timeout) throws Exception {
		// Runs on the event thread, where Swing text fields are set. Driver, user, password,
		// prestart 2 and maximum 5 are fixed so the read-back checks can test them; name, URL and
		// timeout vary by call.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				d.nameField.setText(name);
				d.driverField.setText("org.h2.Driver");
				d.urlField.setText(url);
				d.userField.setText("sa");
				d.passwordField.setText("secret");
				d.prestartField.setText("2");
				d.maxConnectionsField.setText("5");
				d.timeoutField.setText(timeout);
			}
		});
	}

	private static ConnectionsPanel startManager() throws Exception {
		// A one-element array lets the anonymous Runnable hand the manager out of invokeAndWait.
		final ConnectionsManager[] manager = new ConnectionsManager[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				manager[0] = new ConnectionsManager();
				manager[0].setVisible(true);
			}
		});
		// Searched only after invokeAndWait returns, so the window's content is already built.
		return (ConnectionsPanel)find(manager[0].getContentPane(), ConnectionsPanel.class);
	}

	@Test(timeout = 60000)
	public void connectionAddedSavedAndReadBack() throws Exception {
		System.setProperty(FileUtilities.ROOT_DIR_PROPERTY, folder.getRoot().getPath());

		ConnectionsPanel panel = startManager();
		// The temporary root starts empty, so no connections are loaded.
		assertEquals(0, panel.connections.size());
		click(panel.newButton);
		ConnectionDialog dialog = (ConnectionDialog)waitForDialog(ConnectionDialog.class, null);
		fill(dialog, "Local", "jdbc:h2:mem:manager", "120");
		click(dialog.okButton);
		waitHidden(dialog);
		assertEquals(1, panel.connections.size());

		// what the program's OK button does before it exits
		final ConnectionsPanel added = panel;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The test goes on right after this call, so saving with false must finish without
				// waiting on a dialog.
				added.saveConnections(false);
			}
		});
		// Disposing every window and clearing the root property stands for the program closing.
		closeWindows();

		// next start
		System.setProperty(FileUtilities.ROOT_DIR_PROPERTY, folder.getRoot().getPath());
		panel = startManager();
		assertEquals(1, panel.connections.size());
		// Each typed field comes back, including the numbers parsed from text: 2, 5 and 120.
		ConnectionDescriptor read = (ConnectionDescriptor)panel.connections.elementAt(0);
		assertEquals("Local", read.getName());
		assertEquals("org.h2.Driver", read.getDriver());
		assertEquals("jdbc:h2:mem:manager", read.getURL());
		assertEquals("sa", read.getUser());
		assertEquals("secret", read.getPassword());
		assertEquals(2, read.getPrestartCount());
		assertEquals(5, read.getMaximumConnections());
		assertEquals(120, read.getTimeoutPeriod());
		// After loading, the first connection is the selected one.
		assertEquals("jdbc:h2:mem:manager", panel.getSelectedConnection().getURL());

		// a second connection with the same name (other case) is refused
		click(panel.newButton);
		dialog = (ConnectionDialog)waitForDialog(ConnectionDialog.class, null);
		fill(dialog, "LOCAL", "jdbc:h2:mem:other", "120");
		click(dialog.okButton);
		// The name check ignores case, so "LOCAL" collides with "Local". The message opens over
		// the connection dialog, which is still showing after it is answered.
		answer(waitForDialog(JDialog.class, bundle.getString("name_exists")));
		assertTrue(dialog.isShowing());
		click(dialog.cancelButton);
		waitHidden(dialog);
		// Cancel after the refusal adds nothing.
		assertEquals(1, panel.connections.size());
	}

	/** Saving after a cancel asks first: No keeps the file as it was, Yes writes it. */
	@Test(timeout = 60000)
	public void savePrompt() throws Exception {
		System.setProperty(FileUtilities.ROOT_DIR_PROPERTY, folder.getRoot().getPath());
		final ConnectionsPanel panel = startManager();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The model is changed directly and modified is set by hand, so
				// saveConnections(true) has a change to ask about without going through the
				// dialog.
				panel.connections.addElement(new ConnectionDescriptor("A", "org.h2.Driver", "jdbc:h2:mem:a", "sa", "pw", true));
				panel.modified = true;
			}
		});
		// The file the panel writes under the root: it must be absent after No and present after
		// Yes.
		File file = new File(folder.getRoot(), "miconnections.properties");
		String title = bundle.getString("prompt_save_connections_title");
		String[] answers = {UIManager.getString("OptionPane.noButtonText"), UIManager.getString("OptionPane.yesButtonText")};
		for (int i = 0; i < answers.length; i++) {
			// Started with invokeLater because the prompt is modal and the call does not return
			// until it is answered.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					panel.saveConnections(true);
				}
			});
			JDialog prompt = waitForDialog(JDialog.class, title);
			click(button(prompt, answers[i]));
			waitHidden(prompt);
			// An empty invokeAndWait waits until the event thread has finished saveConnections
			// after the prompt closed, so the file check sees the result.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			// i is 0 for the No answer and 1 for Yes.
			assertEquals(i == 1, file.exists());
		}
	}

	@Test(timeout = 60000)
	public void testButtonOnReachableAndUnreachableUrl() throws Exception {
		// Built without an owner frame and shown with an empty list model, so no names exist to
		// clash with.
		final ConnectionDialog dialog = new ConnectionDialog((Frame)null, false, true);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// showNew is modal, so it is started with invokeLater and the test waits for the
				// dialog to appear.
				dialog.showNew(new DefaultListModel());
			}
		});
		waitForDialog(ConnectionDialog.class, null);

		// An in-memory H2 URL connects without a server, so Test must report success.
		fill(dialog, "Test", "jdbc:h2:mem:reachable", "120");
		click(dialog.testButton);
		assertEquals(bundle.getString("connection_ok_msg"),
			answer(waitForDialog(JDialog.class, bundle.getString("connection_ok_title"))));

		// nothing listens on port 1 of this machine
		fill(dialog, "Test", "jdbc:h2:tcp://127.0.0.1:1/nothing", "120");
		click(dialog.testButton);
		// The failure message must start with the bundle text and carry more than two further
		// characters, so a bare prefix with punctuation does not pass.
		String message = answer(waitForDialog(JDialog.class, bundle.getString("connection_failed_title")));
		assertTrue(message, message.startsWith(bundle.getString("connection_failed_msg")));
		assertTrue(message, message.length() > bundle.getString("connection_failed_msg").length() + 2);

		// Test leaves the dialog open and stores nothing
		assertTrue(dialog.isShowing());
		// Cancel closes the dialog that Test left open.
		click(dialog.cancelButton);
		waitHidden(dialog);
	}
}
