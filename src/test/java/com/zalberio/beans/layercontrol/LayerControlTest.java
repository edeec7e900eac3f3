/*
 * Tests drive a LayerControl bound to a two-layer map (towns in row 0 over regions in row 1) the
 * way a user would, and check what reaches the map's layer list. Before each test the control's
 * frame is opened on the event dispatch thread. After each test every window is disposed. Helpers
 * find components by type and name with a depth-first walk. They click buttons either
 * synchronously or, when the button opens a modal dialog, by posting the click so the test thread
 * can go on to find and answer that dialog. Each test edits the tree and its dialogs, then asserts
 * the layers after Apply, OK or Cancel.
 */
package com.zalberio.beans.layercontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.beans.addlayer.AddLayerWizard;
import com.zalberio.beans.tools.TwoLayerMap;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.beans.util.IntegerDocument;
import com.zalberio.beans.util.ZoomRangePanel;
import com.zalberio.graphics.Rendition;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.Layers;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.test.Gui;

/** The Layer Control on a map of towns (layer 0) over regions (layer 1). */
public class LayerControlTest
{
	/**
	 * Each test gets a fresh root folder: the two-layer map's data is written there, and the
	 * add-layer test also puts its shape file and wizard settings there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TwoLayerMap map;
	private LayerControl control;

	@Before
	public void setUp() throws Exception
	{
		map = new TwoLayerMap(tmp.getRoot());
		control = new LayerControl();
		control.setVisualMapJ(map.vmj);
		// Opening the frame through invokeAndWait means the tree exists by the time the test
		// method first reads it.
		onEdt(new Runnable()
		{
			public void run()
			{
				control.actionPerformed(null);
			}
		});
	}

	@After
	public void tearDown() throws Exception
	{
		// Windows left over from one test would otherwise still be found by the window scans in
		// showing() and by Gui's waits in the next test.
		Gui.disposeAll();
	}

	/**
	 * invokeAndWait blocks until the task has run, and rethrows a failure inside it (a bad cast, a
	 * missing component) wrapped, so the test fails instead of hanging. It must not be called from
	 * the event dispatch thread itself.
	 */
	private static void onEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Searches pre-order in component order: a child is tested before its own descendants, and the
	 * first match wins. A null name matches any name, and null comes back when nothing matches.
	 * Only the container's own subtree is searched, so dialogs, which are separate windows, need
	 * their own window as the starting point.
	 */
	private static Component find(Container c, Class type, String name)
	{
		for (int i = 0; i < c.getComponentCount(); i++)
		{
			Component child = c.getComponent(i);
			if (type.isInstance(child) && (name == null || name.equals(child.getName())))
				return child;
			if (child instanceof Container)
			{
				Component found = find((Container) child, type, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Some buttons are found by their caption, so their text is read from the same bundle and no
	 * translated words are hard-coded here.
	 */
	private static final ResourceBundle RES =
		ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

	private JTree tree()
	{
		// The first JTree in the frame opened by setUp is the layer tree; each call looks it up
		// again, so a reopened frame is handled too.
		return (JTree) find(control.getFrame(), JTree.class, null);
	}

	/** Clicks the button on the EDT; when modal, without waiting for it. */
	private static void click(final Container c, final String name, boolean modal) throws Exception
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				((AbstractButton) find(c, AbstractButton.class, name)).doClick();
			}
		};
		// doClick on a button that opens a modal dialog does not return until that dialog closes.
		// Called through invokeAndWait, the test thread would then wait forever, so the click is
		// only posted and the caller waits for the dialog itself.
		if (modal)
			SwingUtilities.invokeLater(r);
		else
			onEdt(r);
	}


	/** A user's click on the check box (visible, selectable, autolabel) of the tree row. */
	private void clickBox(final int row, final String box) throws Exception
	{
		// The check boxes live only in the tree's cell renderer, not in the tree. The renderer
		// component is sized and laid out like the row, the box's centre is found in it, and a
		// mouse click at that spot, shifted by the row's bounds, is sent to the tree.
		onEdt(new Runnable()
		{
			public void run()
			{
				JTree tree = tree();
				Rectangle r = tree.getRowBounds(row);
				Container c = (Container) tree.getCellRenderer().getTreeCellRendererComponent(tree,
					tree.getPathForRow(row).getLastPathComponent(), false, false, true, row, false);
				// The renderer component comes back with no usable size. Without these layouts the
				// nested boxes would keep zero bounds, and every click would land at the row's
				// top-left corner.
				c.setBounds(0, 0, r.width, r.height);
				c.doLayout();
				for (int i = 0; i < c.getComponentCount(); i++)
					((Container) c.getComponent(i)).doLayout();
				Component b = find(c, JCheckBox.class, box);
				// For example, a row whose bounds start at (20, 18) with the box centred at (40,
				// 8) in the renderer gets its events at (60, 26) in the tree.
				Point p = SwingUtilities.convertPoint(b, b.getWidth() / 2, b.getHeight() / 2, c);
				// Press, release and click are sent in the order a real mouse click produces them.
				int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED };
				for (int i = 0; i < ids.length; i++)
					tree.dispatchEvent(new MouseEvent(tree, ids[i], 0, InputEvent.BUTTON1_MASK, r.x + p.x, r.y + p.y, 1,
						false, MouseEvent.BUTTON1));
			}
		});
	}

	private void selectRow(final int row) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				tree().setSelectionRow(row);
			}
		});
	}

	@Test(timeout = 30000)
	public void hideUnselectMoveAndRemoveChangeTheMapOnApplyAndOk() throws Exception
	{
		// Towns is row 0 and regions is row 1. Unticking "visible" on towns and "selectable" on
		// regions, ticking "autolabel" on regions, then moving regions Up: none of this reaches
		// the map yet.
		assertEquals(2, tree().getRowCount());
		clickBox(0, "visible");
		clickBox(1, "selectable");
		clickBox(1, "autolabel");
		selectRow(1);
		click(control.getFrame(), "Up", false);
		// the map is changed only by Apply
		assertTrue(map.towns.isVisible());
		assertSame(map.towns, map.mapj.getLayers().get(0));

		// After Apply the order is regions then towns, with each edit carried over. The frame
		// stays open, unlike with OK.
		click(control.getFrame(), "Apply", false);
		Layers layers = map.mapj.getLayers();
		assertEquals("regions", layers.get(0).getName());
		assertFalse(((FeatureLayer) layers.get(0)).isSelectable());
		// labelled automatically by its first column
		assertTrue(((FeatureLayer) layers.get(0)).isAutoLabel());
		// RNAME is the first column of the regions table.
		assertEquals("RNAME", ((FeatureLayer) layers.get(0)).getLabelProperties().getLabelColumn());
		assertTrue(layers.get(0).isVisible());
		assertEquals("towns", layers.get(1).getName());
		assertFalse(layers.get(1).isVisible());
		assertTrue(((FeatureLayer) layers.get(1)).isSelectable());
		assertTrue(control.isVisible());

		// After the move, row 1 is towns: removing it and pressing OK leaves regions alone in the
		// same Layers object, and hides the frame.
		selectRow(1);
		click(control.getFrame(), "Remove", false);
		click(control.getFrame(), "OK", false);
		assertEquals(1, layers.size());
		assertEquals("regions", layers.get(0).getName());
		assertFalse(control.isVisible());

		// edits dropped with Cancel do not reach the map
		onEdt(new Runnable()
		{
			public void run()
			{
				control.actionPerformed(null);
			}
		});
		clickBox(0, "visible");
		click(control.getFrame(), "Cancel", false);
		assertTrue(layers.get(0).isVisible());
	}

	@Test(timeout = 30000)
	public void afterApplyLaterChangesWaitForTheNextApplyAndCancelDropsThem() throws Exception
	{
		// The first toggle hides towns through Apply. The second toggle would show it again but
		// stays in the control, and Cancel discards it, so the map keeps the state of the last
		// Apply.
		clickBox(0, "visible");
		click(control.getFrame(), "Apply", false);
		assertFalse(map.mapj.getLayers().get(0).isVisible());
		clickBox(0, "visible");
		assertFalse(map.mapj.getLayers().get(0).isVisible());
		click(control.getFrame(), "Cancel", false);
		assertFalse(map.mapj.getLayers().get(0).isVisible());
	}

	@Test(timeout = 30000)
	public void displayOptionsSetTheZoomRange() throws Exception
	{
		selectRow(1);
		// The Display button opens its dialog modally, hence the posted click; row 1 is regions.
		click(control.getFrame(), "Display", true);
		final Window dialog = Gui.waitForWindow(DisplayOptionsDialog.class);
		onEdt(new Runnable()
		{
			public void run()
			{
				// Clicking the panel's first check box turns the zoom range on. min is the panel's
				// first text field. The loop swaps the initial match, which is min itself, for the
				// other text field in the same parent.
				ZoomRangePanel zoom = (ZoomRangePanel) find(dialog, ZoomRangePanel.class, null);
				((JCheckBox) find(zoom, JCheckBox.class, null)).doClick();
				JTextComponent min = (JTextComponent) find(zoom, JTextComponent.class, null);
				min.setText("10");
				JTextComponent max = (JTextComponent) find(min.getParent(), JTextComponent.class, null);
				for (int i = 0; i < min.getParent().getComponentCount(); i++)
					if (min.getParent().getComponent(i) instanceof JTextComponent && min.getParent().getComponent(i) != min)
						max = (JTextComponent) min.getParent().getComponent(i);
				max.setText("1000");
			}
		});
		click(dialog, "OK", false);
		Gui.waitHidden(dialog);
		click(control.getFrame(), "OK", false);

		FeatureLayer regions = (FeatureLayer) map.mapj.getLayers().get(1);
		assertTrue(regions.isZoomLayer());
		assertEquals(new Distance(10, LinearUnit.meter), regions.getMinZoom());
		assertEquals(new Distance(1000, LinearUnit.meter), regions.getMaxZoom());
		// Towns was not selected, so it keeps no minimum zoom.
		assertNull(map.mapj.getLayers().get(0).getMinZoom());
		// the map is wider than a kilometre, so the layer is not drawn now
		assertFalse(regions.isVisibleAtCurrentZoom());
	}

	@Test(timeout = 30000)
	public void labelOptionsChangeTheLabelColumnAndFont() throws Exception
	{
		selectRow(0);
		// Label options for towns, row 0. The first combo box holds the label column, and POP is
		// picked.
		click(control.getFrame(), "Label", true);
		final Window dialog = Gui.waitForWindow(LabelOptionsDialog.class);
		onEdt(new Runnable()
		{
			public void run()
			{
				((JComboBox) find(dialog, JComboBox.class, null)).setSelectedItem("POP");
			}
		});
		// The font button opens FontDialog, where the combo named "fontSizes" gets 24 before that
		// dialog's OK is pressed.
		Gui.click(Gui.button(dialog, RES.getString("lblopts_fontbutton_caption")));
		final Window fontDialog = Gui.waitForWindow(FontDialog.class);
		onEdt(new Runnable()
		{
			public void run()
			{
				((JComboBox) find(fontDialog, JComboBox.class, "fontSizes")).setSelectedItem("24");
			}
		});
		onEdt(new Runnable()
		{
			public void run()
			{
				Gui.button(fontDialog, RES.getString("common_ok")).doClick();
			}
		});
		Gui.waitHidden(fontDialog);
		click(dialog, "OK", false);
		Gui.waitHidden(dialog);
		click(control.getFrame(), "OK", false);

		// The layer now in the map carries the new column and font size. The original towns object
		// still has no label column, so the control put an edited layer in its place instead of
		// changing the original.
		FeatureLayer towns = (FeatureLayer) map.mapj.getLayers().get(0);
		assertEquals("POP", towns.getLabelProperties().getLabelColumn());
		assertNull(towns.getLabelProperties().getLabelExpression());
		assertEquals(24, towns.getLabelProperties().getRendition().getDistance(Rendition.FONT_SIZE).getScalarValue(), 0);
		assertNull(map.towns.getLabelProperties().getLabelColumn());
	}

	@Test(timeout = 30000)
	public void clearedPriorityFieldsKeepTheirValues() throws Exception
	{
		selectRow(0);
		click(control.getFrame(), "Label", true);
		final Window dialog = Gui.waitForWindow(LabelOptionsDialog.class);
		onEdt(new Runnable()
		{
			public void run()
			{
				// The priority button turns on priority override. Then every field backed by an
				// IntegerDocument is emptied.
				Gui.button(dialog, RES.getString("lblopts_priority_text")).doClick();
				java.util.List fields = Gui.findAll(dialog, JTextField.class);
				for (int i = 0; i < fields.size(); i++)
				{
					JTextField field = (JTextField) fields.get(i);
					if (field.getDocument() instanceof IntegerDocument)
						field.setText("");
				}
			}
		});
		click(dialog, "OK", false);
		Gui.waitHidden(dialog);
		click(control.getFrame(), "OK", false);

		// With the fields left empty, the override is still set, and both priorities equal those
		// of the original towns layer.
		FeatureLayer towns = (FeatureLayer) map.mapj.getLayers().get(0);
		assertTrue(towns.getLabelProperties().isOverridePriority());
		assertEquals(map.towns.getLabelProperties().getPriority(), towns.getLabelProperties().getPriority());
		assertEquals(map.towns.getLabelProperties().getIntraGroupPriority(), towns.getLabelProperties().getIntraGroupPriority());
	}

	/** The showing component of the type (and name, unless null) in any window owned by the owner. */
	private static Component showing(final Window owner, final Class type, final String name) throws Exception
	{
		return (Component) Gui.waitUntil(new Gui.Task()
		{
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					boolean owned = false;
					// Walks the ownership chain starting at the window itself, so the owner's own
					// window and windows owned through intermediate dialogs all count.
					for (Window w = windows[i]; w != null; w = w.getOwner())
						owned |= w == owner;
					// Only showing windows are searched, because hidden dialogs from earlier steps
					// remain in Window.getWindows() until disposed.
					Component c = owned && windows[i].isShowing() ? find(windows[i], type, name) : null;
					if (c != null && c.isShowing())
						return c;
				}
				return null;
			}
		});
	}

	/**
	 * For buttons that open windows of their own: the button is looked up in any showing window
	 * owned by w, and clicked through Gui.
	 */
	private static void press(Window w, String name) throws Exception
	{
		Gui.click((AbstractButton) showing(w, AbstractButton.class, name));
	}

	@Test(timeout = 60000)
	public void addAndEditRunTheAddLayerWizard() throws Exception
	{
		// The wizard reads and writes its settings in the temporary folder. The finally block
		// clears the property again for later tests.
		System.setProperty(AddLayerWizard.SETTINGS_PROPERTY, new File(tmp.getRoot(), "addlayer.properties").getPath());
		try
		{
			// Writes a single-record shape file named parcels with the columns PNAME and AREA,
			// used as the new layer's data.
			ShapeFiles.write(new File(tmp.getRoot(), "parcels"), new int[] { 5 },
				new double[][][] { { { 0, 0, 0, 1, 1, 1, 1, 0, 0, 0 } } },
				new String[] { "PNAME C 10 0", "AREA N 6 0" }, new String[][] { { "P1", "1" } });
			// With regions (row 1) selected, the added layer ends up at index 1, between towns and
			// regions.
			selectRow(1);
			press(control.getFrame(), "Add...");
			final AddLayerWizard wizard = (AddLayerWizard) Gui.waitForWindow(AddLayerWizard.class);
			onEdt(new Runnable()
			{
				public void run()
				{
					JList sources = (JList) find(wizard, JList.class, "datasource");
					// The data source is chosen by its display name in the wizard's "datasource"
					// list.
					for (int i = 0; i < sources.getModel().getSize(); i++)
						if (sources.getModel().getElementAt(i).toString().equals("ESRI Shape File"))
							sources.setSelectedIndex(i);
				}
			});
			click(wizard, "Next", false);
			// The wizard's own Add... button opens a file chooser, which is searched for in
			// windows owned by the wizard.
			press(wizard, "Add...");
			final JFileChooser chooser = (JFileChooser) showing(wizard, JFileChooser.class, null);
			onEdt(new Runnable()
			{
				public void run()
				{
					chooser.setSelectedFiles(new File[] { new File(tmp.getRoot(), "parcels.shp") });
					chooser.approveSelection();
				}
			});
			click(wizard, "Next", false);
			click(wizard, "Finish", false);
			Gui.waitHidden(wizard);
			click(control.getFrame(), "Apply", false);

			Layers layers = map.mapj.getLayers();
			assertEquals(3, layers.size());
			FeatureLayer parcels = (FeatureLayer) layers.get(1);
			assertEquals("PNAME", parcels.getTableInfo().getColumnName(0));
			// a new layer is labelled by its first column
			assertEquals("PNAME", parcels.getLabelProperties().getLabelColumn());

			// Edit: the layer is replaced by the wizard's layer, keeping its settings
			clickBox(1, "selectable");
			selectRow(1);
			press(control.getFrame(), "Edit...");
			final Window edit = Gui.waitForWindow(AddLayerWizard.class);
			click(edit, "Next", false);
			click(edit, "Finish", false);
			Gui.waitHidden(edit);
			click(control.getFrame(), "OK", false);
			assertEquals(3, layers.size());
			FeatureLayer edited = (FeatureLayer) layers.get(1);
			assertTrue(edited != parcels);
			assertFalse(edited.isSelectable());
			assertEquals("PNAME", edited.getLabelProperties().getLabelColumn());
			assertEquals("regions", layers.get(2).getName());
		}
		finally
		{
			System.clearProperty(AddLayerWizard.SETTINGS_PROPERTY);
		}
	}

	@Test(timeout = 30000)
	public void aLabelExpressionReplacesTheLabelColumn() throws Exception
	{
		selectRow(0);
		click(control.getFrame(), "Label", true);
		final Window dialog = Gui.waitForWindow(LabelOptionsDialog.class);
		// Choosing the combo's last item opens ExpressionDialog modally, so the selection is
		// posted rather than waited on.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JComboBox combo = (JComboBox) find(dialog, JComboBox.class, null);
				combo.setSelectedIndex(combo.getItemCount() - 1);
			}
		});
		final Window expression = Gui.waitForWindow(ExpressionDialog.class);
		onEdt(new Runnable()
		{
			public void run()
			{
				((JTextComponent) find(expression, JTextComponent.class, null)).setText("NAME + \" \" + POP");
				((AbstractButton) find(expression, AbstractButton.class, "OK")).doClick();
			}
		});
		Gui.waitHidden(expression);
		click(dialog, "OK", false);
		Gui.waitHidden(dialog);
		click(control.getFrame(), "OK", false);

		FeatureLayer towns = (FeatureLayer) map.mapj.getLayers().get(0);
		// An expression and a label column exclude each other: setting the expression leaves the
		// column null.
		assertEquals("NAME + \" \" + POP", towns.getLabelProperties().getLabelExpression());
		assertNull(towns.getLabelProperties().getLabelColumn());
	}

	@Test(timeout = 30000)
	public void anOutsideChangeAsksWhetherToReloadWhileBoundAndMovesStayAmongSiblings() throws Exception
	{
		// Up is enabled only when a row can move up, Down only when a row can move down.
		final AbstractButton up = (AbstractButton) find(control.getFrame(), AbstractButton.class, "Up");
		final AbstractButton down = (AbstractButton) find(control.getFrame(), AbstractButton.class, "Down");
		selectRow(0);
		assertFalse(up.isEnabled());
		assertTrue(down.isEnabled());
		selectRow(1);
		assertTrue(up.isEnabled());
		assertFalse(down.isEnabled());

		// Removing towns from the map outside the control makes the control ask, modally, whether
		// to reload. The removal is therefore posted, and the question is looked up from the test
		// thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				new LayerListEditor(map.mapj.getLayers()).remove(0, true);
			}
		});
		final JOptionPane pane = (JOptionPane) showing(control.getFrame(), JOptionPane.class, null);
		Window dialog = SwingUtilities.getWindowAncestor(pane);
		onEdt(new Runnable()
		{
			public void run()
			{
				// Setting the pane's value closes its dialog just as pressing Yes would; the
				// reloaded tree then shows regions alone.
				pane.setValue(new Integer(JOptionPane.YES_OPTION));
			}
		});
		Gui.waitHidden(dialog);
		assertEquals(1, tree().getRowCount());
		assertEquals("regions", tree().getPathForRow(0).getLastPathComponent().toString());

		// Once unbound from the map, the control no longer hears of its changes
		control.removeVisualMapJ();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				new LayerListEditor(map.mapj.getLayers()).remove(0, true);
			}
		});
		// An empty task run through invokeAndWait returns only after the removal posted before it
		// has run. Any question it raised would be showing by the time the windows are checked.
		onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
			assertFalse(windows[i].isShowing() && find(windows[i], JOptionPane.class, null) != null);
	}
}
