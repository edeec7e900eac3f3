package com.zalberio.beans.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.beans.util.ColorButton;
import com.zalberio.graphics.NamedRendition;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceUtil;
import com.zalberio.util.FileUtilities;

import com.zalberio.test.Gui;
import com.zalberio.test.Repository;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.naming.Context;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The style chooser on a folder repository holding two styles, driven as a user would: in open
 * mode a style is picked, edited or the dialog cancelled; in save-as mode a style is saved under a
 * new name in a new folder, and over an existing one after the replace question.
 */
public class StyleChooserDialogTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Context repository;
	private StyleChooserDialog dialog;

	@Before
	public void setUp() throws Exception
	{
		repository = Repository.styles(tmp.getRoot());
		Rendition area = new RenditionImpl();
		area.setValue(Rendition.FILL, Color.red);
		area.setValue(Rendition.STROKE, Color.black);
		area.setValue(Rendition.STROKE_WIDTH, 1f);
		NamedResource areaResource = new NamedResource(area);
		areaResource.getMetadata().setProperty("author", "ann");
		NamedResourceUtil.saveNamedResource(repository, "styles/red_area", areaResource, false);
		Rendition line = new RenditionImpl();
		line.setValue(Rendition.STROKE, Color.blue);
		line.setValue(Rendition.STROKE_WIDTH, 2f);
		NamedResourceUtil.saveNamedResource(repository, "styles/blue_line", new NamedResource(line), false);

		dialog = (StyleChooserDialog)Gui.edt(new Gui.Task() {
			public Object run()
			{
				return new StyleChooserDialog(new JFrame(), true);
			}
		});
	}

	@After
	public void tearDown() throws Exception
	{
		System.clearProperty(FileUtilities.ROOT_DIR_PROPERTY);
		Gui.disposeAll();
	}

	private Object[] show(final Rendition start, final boolean loadMode) throws Exception
	{
		Object[] shown = Gui.later(new Gui.Task() {
			public Object run()
			{
				return dialog.showChooser(start, loadMode);
			}
		});
		Gui.waitForDialog(StyleChooserDialog.class, null);
		return shown;
	}

	/** Selects the folder in the context tree ("" for the root). */
	private void openFolder(final String name) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				JTree tree = (JTree)Gui.find(dialog, JTree.class);
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getModel().getRoot();
				for (int i = 0; i < node.getChildCount() && name.length() > 0; i++)
				{
					TreeNode child = node.getChildAt(i);
					if (name.equals(child.toString()))
					{
						node = (DefaultMutableTreeNode)child;
						break;
					}
				}
				tree.setSelectionPath(new TreePath(node.getPath()));
				return null;
			}
		});
	}

	/** Clicks the swatch of that name in the swatch table, then waits until the editor shows it. */
	private void pickSwatch(final String name) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				SwatchTable table = (SwatchTable)Gui.find(dialog, SwatchTable.class);
				for (int r = 0; r < table.getRowCount(); r++)
				{
					for (int c = 0; c < table.getColumnCount(); c++)
					{
						if (name.equals(((Swatch)table.getValueAt(r, c)).getText()))
						{
							table.requestFocusInWindow();
							table.changeSelection(r, c, false, false);
						}
					}
				}
				return null;
			}
		});
		Gui.waitUntil(new Gui.Task() {
			public Object run()
			{
				return Boolean.valueOf(name.equals(nameField().getText()));
			}
		});
	}

	private JTextField nameField()
	{
		List fields = Gui.findAll(dialog, JTextField.class);
		for (int i = 0; i < fields.size(); i++)
		{
			if ("Name:".equals(((JTextField)fields.get(i)).getName()))
				return (JTextField)fields.get(i);
		}
		throw new AssertionError("no name field");
	}

	/** Clicks the dialog's button of that component name (Load, Save, Cancel). */
	private void press(String name) throws Exception
	{
		List buttons = Gui.findAll(dialog, AbstractButton.class);
		for (int i = 0; i < buttons.size(); i++)
		{
			if (name.equals(((AbstractButton)buttons.get(i)).getName()))
			{
				Gui.click((AbstractButton)buttons.get(i));
				return;
			}
		}
		throw new AssertionError("no button " + name);
	}

	/** Closes the window as its close button does. */
	private static void closeWindow(final java.awt.Window window) throws Exception
	{
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
				return null;
			}
		});
	}

	/** Answers the option pane that shows with the button of that text. */
	private static void answer(final String buttonText) throws Exception
	{
		final JDialog pane = Gui.waitForDialogWith(JOptionPane.class);
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				Gui.button(pane, buttonText).doClick();
				return null;
			}
		});
		Gui.waitHidden(pane);
	}

	@Test(timeout = 60000)
	public void openModePicksEditsAndCancels() throws Exception
	{
		// picking a style gives a reference to it by name
		Object[] shown = show(null, true);
		openFolder("styles");
		pickSwatch("red_area");
		press("Load");
		Rendition picked = (Rendition)Gui.await(shown);
		assertTrue(picked instanceof NamedRendition);
		assertEquals(Color.red, picked.getValue(Rendition.FILL));
		assertEquals(Color.black, picked.getValue(Rendition.STROKE));

		// an edited style comes back as the edited rendition
		shown = show(null, true);
		openFolder("styles");
		pickSwatch("red_area");
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				JPanel brush = null;
				List panels = Gui.findAll(dialog, JPanel.class);
				for (int i = 0; i < panels.size(); i++)
					if ("Brush".equals(((JPanel)panels.get(i)).getName()))
						brush = (JPanel)panels.get(i);
				// the fill's "..." button (in colour mode) opens the colour chooser
				List buttons = Gui.findAll(brush, JButton.class);
				for (int i = 0; i < buttons.size(); i++)
				{
					JButton b = (JButton)buttons.get(i);
					if (!(b instanceof ColorButton) && "...".equals(b.getText()))
						pickColor(b, Color.green);
				}
				List fields = Gui.findAll(dialog, JTextField.class);
				for (int i = 0; i < fields.size(); i++)
					if ("Thickness:".equals(((JTextField)fields.get(i)).getName()))
						((JTextField)fields.get(i)).setText("3");
				return null;
			}
		});
		press("Load");
		Rendition edited = (Rendition)Gui.await(shown);
		assertTrue(!(edited instanceof NamedRendition));
		assertEquals(Color.green, edited.getValue(Rendition.FILL));
		assertEquals(3f, edited.getFloat(Rendition.STROKE_WIDTH).floatValue(), 1e-6);
		assertEquals(Color.black, edited.getValue(Rendition.STROKE));

		// Cancel gives null
		Rendition start = new RenditionImpl();
		start.setValue(Rendition.FILL, Color.white);
		shown = show(start, true);
		openFolder("styles");
		pickSwatch("blue_line");
		press("Cancel");
		assertNull(Gui.await(shown));
	}

	/** Clicks the button, then picks the colour in the colour chooser it opens and presses OK. */
	private static void pickColor(JButton button, final Color color)
	{
		// the chooser dialog opens modal from the click; it is answered from another thread
		new Thread() {
			public void run()
			{
				try
				{
					final JDialog chooser = Gui.waitForDialogWith(JColorChooser.class);
					Gui.edt(new Gui.Task() {
						public Object run()
						{
							JColorChooser cc = (JColorChooser)Gui.find(chooser, JColorChooser.class);
							cc.setColor(color);
							Gui.button(chooser, UIManager.getString("ColorChooser.okText")).doClick();
							return null;
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}.start();
		button.doClick();
	}

	@Test(timeout = 60000)
	public void saveAsModeSavesUnderANewNameAndAsksBeforeReplacing() throws Exception
	{
		Rendition yellow = new RenditionImpl();
		yellow.setValue(Rendition.FILL, Color.yellow);
		Object[] shown = show(yellow, false);
		openFolder("");
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				nameField().setText("new/yellow_area");
				return null;
			}
		});
		press("Save");
		answer(UIManager.getString("OptionPane.okButtonText"));
		Gui.await(shown);
		Rendition saved = (Rendition)((NamedResource)repository.lookup("new/yellow_area")).getObject();
		assertEquals(Color.yellow, saved.getValue(Rendition.FILL));

		// an existing name: No keeps the old style and the dialog open, Yes replaces it
		shown = show(yellow, false);
		openFolder("styles");
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				nameField().setText("red_area");
				return null;
			}
		});
		press("Save");
		answer(UIManager.getString("OptionPane.noButtonText"));
		assertEquals(Color.red, ((Rendition)((NamedResource)repository.lookup("styles/red_area")).getObject()).getValue(Rendition.FILL));
		assertTrue(dialog.isShowing());
		// closing the question keeps it too
		press("Save");
		JDialog question = Gui.waitForDialogWith(JOptionPane.class);
		closeWindow(question);
		Gui.waitHidden(question);
		assertEquals(Color.red, ((Rendition)((NamedResource)repository.lookup("styles/red_area")).getObject()).getValue(Rendition.FILL));
		press("Save");
		answer(UIManager.getString("OptionPane.yesButtonText"));
		answer(UIManager.getString("OptionPane.okButtonText"));
		Gui.await(shown);
		NamedResource replaced = (NamedResource)repository.lookup("styles/red_area");
		assertEquals(Color.yellow, ((Rendition)replaced.getObject()).getValue(Rendition.FILL));
		assertEquals("ann", replaced.getMetadata().getProperty("author"));

		// a name below a style cannot be saved: the dialog stays open, and closing it gives null
		shown = show(yellow, false);
		openFolder("styles");
		Gui.edt(new Gui.Task() {
			public Object run()
			{
				nameField().setText("blue_line/x");
				return null;
			}
		});
		press("Save");
		answer(UIManager.getString("OptionPane.okButtonText"));
		assertTrue(dialog.isShowing());
		closeWindow(dialog);
		assertNull(Gui.await(shown));
		assertEquals("[blue_line.xml, red_area.xml]", new TreeSet(Arrays.asList(new File(tmp.getRoot(), "resources/styles").list())).toString());
	}
}
