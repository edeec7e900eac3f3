/*
 * Drives the ResourceChooserPanel explorer as a user would, over a folder repository and over
 * NamedResourceServlet in Jetty; the Parameterized runner runs every test once for each kind.
 * setUp builds a repository with maps, styles and mistyles contexts and two resources in maps,
 * points the shared NamedResourceManager at it, and shows the panel in a frame on the event
 * thread. tearDown disposes the frame, detaches the panel's listeners from the manager, restores
 * the manager's URL and stops Jetty. Helpers find components by type and name, open and answer
 * option dialogs, and select tree nodes and table rows, with UI changes mostly made through
 * invokeAndWait.
 */
package com.zalberio.jndi.namedres.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalberio.beans.util.PropertiesEditorPanel2;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceContextFactory;
import com.zalberio.test.Gui;
import com.zalberio.test.Web;
import com.zalberio.util.FileUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.jetty.server.Server;
import org.jdom.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The explorer panels driven as a user would, on a folder repository and on NamedResourceServlet.
 */
@RunWith(Parameterized.class)
public class ExplorerTest
{
	/**
	 * Each run is labelled with its kind, "file" or "http".
	 */
	@Parameters(name = "{0}")
	public static Collection repositories()
	{
		return Arrays.asList(new Object[][] {{"file"}, {"http"}});
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String kind;
	private File repo;
	private Server server;
	private JFrame frame;
	private ResourceChooserPanel panel;
	private JTree tree;
	/**
	 * Collects the action command of every action event the panel fires; the chooser test expects
	 * exactly one approve.
	 */
	private List actions = new ArrayList();

	public ExplorerTest(String kind)
	{
		this.kind = kind;
	}

	@Before
	public void setUp() throws Exception
	{
		repo = tmp.newFolder("resources");
		new File(repo, "maps").mkdir();
		new File(repo, "styles").mkdir();
		new File(repo, "mistyles").mkdir();
		// world has version "2"; red is a Style placed in maps, so the type filter test has one
		// resource to keep and one to drop.
		write(new File(repo, "maps/world.xml"), "<NamedResource type=\"Map\" version=\"2\"><Content><MapDefinition/></Content></NamedResource>");
		write(new File(repo, "maps/red.xml"), "<NamedResource type=\"Style\"><Content><Style/></Content></NamedResource>");
		// The http run replaces the file URL with the servlet's URL, which serves the same folder,
		// so the file checks hold in both runs.
		String url = "file:///" + repo.getAbsolutePath();
		if (kind.equals("http"))
		{
			server = Web.start(repo.getParentFile());
			url = Web.url(server, "/namedresource");
		}
		// The manager is shared, so it has to point at this repository before the panel is built.
		NamedResourceManager.getManager().setURL(url);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				panel = new ResourceChooserPanel(true);
				panel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
						actions.add(e.getActionCommand());
					}
				});
				frame = new JFrame();
				frame.getContentPane().add(panel);
				frame.pack();
				frame.setVisible(true);
				tree = (JTree)find(panel, JTree.class, "Contexts:");
			}
		});
	}

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				// If setUp failed before the frame existed, there is nothing to dispose.
				if (frame == null) return;
				frame.dispose();
				// the manager keeps its listeners; later users of it should not drive these panels
				NamedResourceManager.getManager().removePropertyChangeListener("url", (UrlPanel)find(panel, UrlPanel.class, null));
				NamedResourceManager.getManager().removePropertyChangeListener("context",
					(ContextExplorerPanel)find(panel, ContextExplorerPanel.class, null));
			}
		});
		// the repositories of this test go away: later users of the manager get the configured URL
		NamedResourceManager.getManager().setURL(FileUtilities.getNamedResourcesProviderURL());
		// Only the http run started a server.
		if (server != null) server.stop();
	}

	private static void write(File f, String text) throws Exception
	{
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}

	/**
	 * Depth-first search that returns the first match, or null when nothing matches. A null name
	 * matches any component of the type, and a button also matches by its action command, so
	 * buttons can be found by command as well as by name.
	 */
	private static Component find(Container c, Class type, String name)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (type.isInstance(children[i]) && (name == null || name.equals(children[i].getName())
				|| (children[i] instanceof AbstractButton && name.equals(((AbstractButton)children[i]).getActionCommand()))))
			{
				return children[i];
			}
			if (children[i] instanceof Container)
			{
				Component found = find((Container)children[i], type, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * invokeAndWait returns only after r has run, so the test thread sees its effects.
	 */
	private static void onEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks a button whose action opens a modal dialog; returns the dialog once it shows. */
	private static JDialog clickForDialog(AbstractButton button) throws Exception
	{
		Gui.click(button);
		return Gui.waitForDialog(JDialog.class, null);
	}

	/** Answers an option pane: types the text (if any) and presses the button of that text. */
	private static void answer(final JDialog dialog, final String text, final String buttonText) throws Exception
	{
		onEdt(new Runnable() {
			public void run()
			{
				// The text goes into the dialog's first text field. waitHidden below blocks until
				// the dialog closes, so whatever the answer triggered has run before the caller
				// asserts.
				if (text != null) ((JTextField)find(dialog, JTextField.class, null)).setText(text);
				Gui.button(dialog, buttonText).doClick();
			}
		});
		Gui.waitHidden(dialog);
	}

	/**
	 * Walks down from the root one name of the "/"-separated path at a time, comparing each
	 * child's toString. A missing name makes next null, which ends the walk, so the result is
	 * null; with duplicate names, the last child wins.
	 */
	private DefaultMutableTreeNode node(String path)
	{
		DefaultMutableTreeNode n = (DefaultMutableTreeNode)tree.getModel().getRoot();
		String[] names = path.split("/");
		for (int i = 0; i < names.length && n != null; i++)
		{
			DefaultMutableTreeNode next = null;
			for (int c = 0; c < n.getChildCount(); c++)
			{
				if (names[i].equals(n.getChildAt(c).toString())) next = (DefaultMutableTreeNode)n.getChildAt(c);
			}
			n = next;
		}
		return n;
	}

	private void select(final String path) throws Exception
	{
		onEdt(new Runnable() {
			public void run()
			{
				// A path that does not match a node makes node return null, and this line then
				// throws.
				tree.setSelectionPath(new TreePath(node(path).getPath()));
			}
		});
	}

	/**
	 * Gives the child names in model order, formatted like "[a, b]".
	 */
	private static String children(TreeNode n)
	{
		List names = new ArrayList();
		for (int i = 0; i < n.getChildCount(); i++) names.add(n.getChildAt(i).toString());
		return names.toString();
	}

	/**
	 * Compares column 0 of each row and selects every match, so the last match stays selected;
	 * with no match, the selection is unchanged.
	 */
	private void selectRow(final String name) throws Exception
	{
		onEdt(new Runnable() {
			public void run()
			{
				JTable table = (JTable)find(panel, JTable.class, null);
				for (int r = 0; r < table.getRowCount(); r++)
				{
					if (name.equals(table.getValueAt(r, 0))) table.setRowSelectionInterval(r, r);
				}
			}
		});
	}

	@Test(timeout = 60000)
	public void contextExplorerCreatesAndDeletesAContext() throws Exception
	{
		// Expected in name order, although the folders were made as maps, styles, mistyles.
		assertEquals("[maps, mistyles, styles]", children((TreeNode)tree.getModel().getRoot()));
		// the product's own styles cannot be deleted
		select("mistyles");
		assertFalse(((JButton)find(panel, JButton.class, "Delete Context")).isEnabled());
		select("maps");
		assertTrue(((JButton)find(panel, JButton.class, "Delete Context")).isEnabled());
		// Button texts come from UIManager, so the answer matches whatever the look and feel
		// shows.
		answer(clickForDialog((JButton)find(panel, JButton.class, "Create New Context")), "europe",
			UIManager.getString("OptionPane.okButtonText"));
		// The new context exists on disk in both runs, since the servlet serves the same folder.
		assertTrue(new File(repo, "maps/europe").isDirectory());
		assertEquals("[europe]", children(node("maps")));

		select("maps/europe");
		// Deleting asks for confirmation, which is answered with the yes button.
		answer(clickForDialog((JButton)find(panel, JButton.class, "Delete Context")), null,
			UIManager.getString("OptionPane.yesButtonText"));
		assertFalse(new File(repo, "maps/europe").exists());
		assertEquals("[]", children(node("maps")));
		// After the delete, the selection goes back to the parent, maps.
		assertEquals("maps", panel.getSelectedContext().getNameInNamespace());
	}

	@Test(timeout = 60000)
	public void newContextWorksAfterASaveIntoAContextWithSubContexts() throws Exception
	{
		select("maps");
		answer(clickForDialog((JButton)find(panel, JButton.class, "Create New Context")), "europe",
			UIManager.getString("OptionPane.okButtonText"));
		// a save into maps as the panel's user makes it: bind, then refresh on the next setup
		panel.getSelectedContext().bind("atlas", new NamedResource("Map", new Element("MapDefinition")));
		onEdt(new Runnable() {
			public void run()
			{
				panel.refreshResources();
				panel.setup(false);
				// the user clicks the row of the sub-context
				tree.setSelectionRow(tree.getRowForPath(new TreePath(node("maps").getPath())) + 1);
			}
		});
		// Gui.later starts the click on the event thread without waiting for it, because the modal
		// dialog it opens would block an invokeAndWait; Gui.await below waits until the click has
		// finished.
		Object[] clicked = Gui.later(new Gui.Task() {
			public Object run()
			{
				((JButton)find(panel, JButton.class, "Create New Context")).doClick(0);
				return null;
			}
		});
		answer(Gui.waitForDialog(JDialog.class, null), "paris", UIManager.getString("OptionPane.okButtonText"));
		Gui.await(clicked);
		// paris lands under europe, the sub-context chosen by its row just below maps.
		assertEquals("[paris]", children(node("maps/europe")));
	}

	@Test(timeout = 60000)
	public void resourceChooserReturnsTheSelectedResource() throws Exception
	{
		onEdt(new Runnable() {
			public void run()
			{
				panel.setup(true);
			}
		});
		select("maps");
		selectRow("world");
		onEdt(new Runnable() {
			public void run()
			{
				((JButton)find(panel, JButton.class, "Load")).doClick();
			}
		});
		// Load fires exactly one action, with the command "approve".
		assertEquals("[approve]", actions.toString());
		NamedResource res = panel.getSelectedResource();
		assertEquals("world", res.getAtomicName());
		assertEquals("Map", res.getType());
		// "2" is the version attribute written into world.xml in setUp.
		assertEquals("2", res.getFormattedVersion());
		assertEquals("MapDefinition", res.getElement().getName());
		assertEquals("maps", panel.getSelectedContext().getNameInNamespace());

		// only styles with a type filter
		panel.setFilter(new TypeFilter("Style"));
		// Moving to styles and back to maps reloads the maps table with the filter applied, so
		// only the Style red remains.
		select("styles");
		select("maps");
		assertEquals(1, ((JTable)find(panel, JTable.class, null)).getRowCount());
		assertEquals("red", ((JTable)find(panel, JTable.class, null)).getValueAt(0, 0));
	}

	@Test(timeout = 60000)
	public void propertiesDialogRenamesAndEditsMetadata() throws Exception
	{
		select("maps");
		selectRow("world");
		final JDialog dialog = clickForDialog((JButton)find(panel, JButton.class, "Properties..."));
		onEdt(new Runnable() {
			public void run()
			{
				((JTextField)find(dialog, JTextField.class, null)).setText("atlas");
				PropertiesEditorPanel2 meta = (PropertiesEditorPanel2)find(dialog, PropertiesEditorPanel2.class, null);
				// Delete needs a selected row (it used to start enabled and throw on removeRow(-1))
				assertFalse(((JButton)find(meta, JButton.class, "Delete")).isEnabled());
				((JButton)find(meta, JButton.class, "New")).doClick();
				JTable table = (JTable)find(meta, JTable.class, null);
				// The row added by New is row 0, filled with the author property.
				table.setValueAt("author", 0, 0);
				table.setValueAt("ann", 0, 1);
				((JButton)find(dialog, JButton.class, "ok")).doClick();
			}
		});
		Gui.waitHidden(dialog);
		// The rename removes world.xml; the result is then read through a separate folder context,
		// which works in both runs because the files are shared.
		assertFalse(new File(repo, "maps/world.xml").exists());
		NamedResource res = (NamedResource)NamedResourceContextFactory.createInitialContext("file:///" + repo.getAbsolutePath()).lookup("maps/atlas");
		assertEquals("ann", res.getMetadata().getProperty("author"));
		assertEquals("Map", res.getType());
		// Once the dialog has closed, the panel's table shows the new name.
		assertEquals("atlas", ((JTable)find(panel, JTable.class, null)).getValueAt(1, 0));
	}

	@Test(timeout = 60000)
	public void urlPanelSwitchesTheRepository() throws Exception
	{
		// A second folder repository holds only roads; the http run also switches to this file
		// URL.
		File other = tmp.newFolder("other");
		new File(other, "roads").mkdir();
		final String otherUrl = "file:///" + other.getAbsolutePath();
		select("maps");
		onEdt(new Runnable() {
			public void run()
			{
				UrlPanel urlPanel = (UrlPanel)find(panel, UrlPanel.class, null);
				((JTextField)find(urlPanel, JTextField.class, null)).setText(otherUrl);
				((JButton)find(urlPanel, JButton.class, null)).doClick();
			}
		});
		// Pressing the UrlPanel's button moves the shared manager to the typed URL.
		assertEquals(otherUrl, NamedResourceManager.getManager().getURL());
		assertEquals("[roads]", children((TreeNode)tree.getModel().getRoot()));
		// The old selection in maps does not exist in the new repository, so no context stays
		// selected.
		assertEquals(null, panel.getSelectedContext());
	}
}
