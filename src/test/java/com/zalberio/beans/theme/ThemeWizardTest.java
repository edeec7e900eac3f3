/*
 * Drives the theme wizard through its Swing controls and checks the themes it leaves on a layer.
 * setUp writes a shapefile of eight unit squares with NAME, KIND and POP columns into a temporary
 * folder, and adds it as layer "parcels" to a new MapJ shown by a VisualMapJ. Each GUI test calls
 * start, which runs AddTheme.actionPerformed on the event thread and returns once a ThemeWizard
 * window appears. The test then sets fields and presses buttons found by name, text or action
 * command, and calls Run.await after Finish or Cancel before it reads the layer's theme and label
 * theme lists. Plain presses go through invokeAndWait, while buttons that open modal dialogs go
 * through Gui.click so the test thread is not held while the dialog is up.
 */
package com.zalberio.beans.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.beans.style.Swatch;
import com.zalberio.beans.style.SwatchTable;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceUtil;
import com.zalberio.labeltheme.IndividualValueLabelTheme;
import com.zalberio.labeltheme.LabelTheme;
import com.zalberio.labeltheme.RangedLabelTheme;
import com.zalberio.legend.RangedThemeLegend;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.theme.RangedTheme;
import com.zalberio.test.Gui;
import com.zalberio.test.Repository;
import com.zalberio.util.FileUtilities;

/**
 * Drives AddTheme and its ThemeWizard as a user would, on a shapefile layer of eight squares
 * (NAME, KIND, POP).
 */
public class ThemeWizardTest
{
	/**
	 * A fresh folder for each test holds the shapefile and, in the style test, the style
	 * repository; JUnit removes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Feature i gets KINDS[i]. The four distinct kinds sort as farm, lake, town, wood, so an
	 * individual value theme has four values and "lake" is the second.
	 */
	private static final String[] KINDS = { "farm", "wood", "town", "farm", "wood", "town", "farm", "lake" };
	/**
	 * The values are ascending, so an equal-count split into four ranges groups features 0-1, 2-3,
	 * 4-5 and 6-7, two in each range.
	 */
	private static final int[] POPS = { 12, 27, 33, 48, 51, 66, 74, 89 };

	private MapJ mapj;
	private FeatureLayer layer;
	private VisualMapJ vmap;

	@Before
	public void setUp() throws Exception
	{
		int n = POPS.length;
		int[] types = new int[n];
		double[][][] parts = new double[n][][];
		String[][] rows = new String[n][];
		for (int i = 0; i < n; i++)
		{
			types[i] = 5;
			// One closed ring per feature: (i,0), (i,1), (i+1,1), (i+1,0) and back to (i,0).
			// Feature 3, for example, is the square from x 3 to 4, so the squares sit side by side
			// along the x axis.
			parts[i] = new double[][] { { i, 0, i, 1, i + 1, 1, i + 1, 0, i, 0 } };
			// Values are given as text in the column order below; for i = 2 the row is P2, town,
			// 33. The NAME values sort in feature order, which the text-column test relies on.
			rows[i] = new String[] { "P" + i, KINDS[i], String.valueOf(POPS[i]) };
		}
		ShapeFiles.write(new File(tmp.getRoot(), "parcels"), types, parts,
			new String[] { "NAME C 10 0", "KIND C 8 0", "POP N 6 0" }, rows);
		mapj = new MapJ();
		LocalDataProviderRef ref = new LocalDataProviderRef(new ShapeDataProviderHelper(tmp.getRoot().getPath()));
		ShapeTableDescHelper table = new ShapeTableDescHelper("parcels.shp", CoordSys.longLatDatumless, null, null, null, null);
		// The default theme names asserted below, such as "Parcels by POP", begin with this layer
		// name capitalised.
		layer = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(ref, table, 0, "parcels", true);
		vmap = new VisualMapJ(mapj);
	}

	@After
	public void closeWindows() throws Exception
	{
		// Cleared after each test so that a root directory set while one test ran does not reach
		// the next.
		System.clearProperty(FileUtilities.ROOT_DIR_PROPERTY);
		// Closes any windows still open, for instance after a test that failed mid-wizard, so the
		// next test's window lookups cannot pick them up.
		Gui.disposeAll();
	}

	@Test(timeout = 60000)
	public void rangedFeatureThemeWithEqualCountIsInsertedFirstWithItsLegend() throws Exception
	{
		// A theme already on the layer, used to show that the new theme is placed ahead of it at
		// index 0.
		IndividualValueTheme older = new IndividualValueTheme("KIND", "older");
		layer.getThemeList().add(older);

		Run run = start(ThemeWizardType.feature);
		// The column is chosen first, and the Theme Name field is checked right after to see the
		// name the wizard fills in for it.
		select(run.wizard, "Column:", "POP");
		assertEquals("Parcels by POP", text(run.wizard, "Theme Name:"));
		press(run.wizard, "Next");
		// Ranges is the default theme type
		press(run.wizard, "Next");
		assertEquals("breakpoints", page(run.wizard));
		select(run.wizard, "Number of Ranges:", new Integer(4));
		// After four ranges are chosen, the method sits at index 1, which the text-column test
		// shows to be Equal_Count.
		assertEquals(1, ((JComboBox)find(run.wizard, "Distribution Method:")).getSelectedIndex());
		// Round By 10 makes every upper bound a multiple of ten. Over the values 12 to 89, bounds
		// of 30, 50, 70 and 90 would pass each check below.
		select(run.wizard, "Round By:", "10");
		press(run.wizard, "Next");
		assertEquals("legendpreview", page(run.wizard));
		press(run.wizard, "Finish");
		// await returns once actionPerformed has, so the theme list is complete before it is read.
		run.await();

		assertEquals(2, layer.getThemeList().size());
		assertSame(older, layer.getThemeList().elementAt(1));
		RangedTheme t = (RangedTheme)layer.getThemeList().elementAt(0);
		assertEquals("Parcels by POP", t.getName());
		assertEquals("POP", t.getThemeColumn());
		assertEquals(4, t.getSize());
		// equal count: two of the eight values in each range, bounds rounded to tens
		double last = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < 4; i++)
		{
			double upper = t.elementAt(i).getUpperBound().getScalar();
			// Bounds must rise strictly from one range to the next.
			assertTrue(upper > last);
			assertEquals(0, upper % 10, 0);
			last = upper;
			int count = 0;
			// A value counts for range i only when the theme returns that range's own Rendition
			// object; == compares identity, not equal styles.
			for (int k = 0; k < POPS.length; k++)
				if (t.getRendition(new Attribute(POPS[k])) == t.elementAt(i).getRendition())
					count++;
			assertEquals(2, count);
		}
		// The last bound must reach the largest POP, 89, so that no value falls outside the
		// ranges.
		assertTrue(last >= 89);
		RangedThemeLegend legend = (RangedThemeLegend)t.getLegend();
		assertNotNull(legend);
		// The first description starts at 10, which is the lowest value, 12, taken down to the
		// Round By step, and is followed by a space.
		assertTrue(legend.getDescriptionAt(0).startsWith("10 "));
	}

	@Test(timeout = 60000)
	public void rangedFeatureThemeOnATextColumnEndsItsRangesOnTheSortedValues() throws Exception
	{
		Run run = start(ThemeWizardType.feature);
		select(run.wizard, "Column:", "NAME");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		select(run.wizard, "Number of Ranges:", new Integer(4));
		// The default method is Equal_Count even on a text column. The expected text comes from
		// the wizard's own bundle.
		assertEquals(resource("Equal_Count"), ((JComboBox)find(run.wizard, "Distribution Method:")).getSelectedItem());
		press(run.wizard, "Next");
		assertEquals("legendpreview", page(run.wizard));
		press(run.wizard, "Finish");
		run.await();

		// P0 .. P7, two in each range
		RangedTheme t = (RangedTheme)layer.getThemeList().elementAt(0);
		for (int i = 0; i < 4; i++)
		{
			// Range i ends on the odd name P(2i+1), and the even name P(2i) before it gets the
			// same Rendition. For example, range 1 ends on P3 and also holds P2.
			assertEquals("P" + (2 * i + 1), t.elementAt(i).getUpperBound().getString());
			assertSame(t.elementAt(i).getRendition(), t.getRendition(new Attribute("P" + 2 * i)));
		}
		String first = ((RangedThemeLegend)t.getLegend()).getDescriptionAt(0);
		// The first description runs from P0 to P1; the message shows the actual text if the check
		// fails.
		assertTrue(first, first.startsWith("P0 ") && first.endsWith(" P1"));
	}

	@Test(timeout = 60000)
	public void individualValueFeatureThemeKeepsOneChangedStyle() throws Exception
	{
		// a style repository for the style chooser, holding styles/green_area
		Context context = Repository.styles(tmp.getRoot());
		// A rendition with only a green fill, saved under styles/green_area in the repository
		// context so the style chooser can list it.
		Rendition green = new RenditionImpl();
		green.setValue(Rendition.FILL, Color.green);
		NamedResourceUtil.saveNamedResource(context, "styles/green_area", new NamedResource(green), false);

		Run run = start(ThemeWizardType.feature);
		select(run.wizard, "Column:", "KIND");
		press(run.wizard, "Next");
		// Theme type index 1 leads to the selectvalues page, which is the individual value path.
		selectIndex(run.wizard, "Theme Type:", 1);
		press(run.wizard, "Next");
		assertEquals("selectvalues", page(run.wizard));
		press(run.wizard, "Next");
		assertEquals("legendpreview", page(run.wizard));

		// Styles... opens the individual styles dialog; "lake" sorts second
		Dialog styles = openDialog(run.wizard, resource("button_styles"));
		// The styles dialog lists the theme's values in sorted order.
		final JList values = (JList)Gui.find(styles, JList.class);
		assertEquals("lake", values.getModel().getElementAt(1));
		// The row is selected on the event thread, so the Edit button then acts on lake.
		onEdt(new Runnable() { public void run() { values.setSelectedIndex(1); } });
		// Edit opens a modal style chooser, so it is pressed through openDialog rather than press.
		pickGreenStyle(openDialog(styles, resource("button_edit")));
		press(styles, "ok");
		// Waits for the styles dialog to close before Finish is pressed on the wizard.
		Gui.waitHidden(styles);
		press(run.wizard, "Finish");
		run.await();

		assertEquals(1, layer.getThemeList().size());
		IndividualValueTheme t = (IndividualValueTheme)layer.getThemeList().elementAt(0);
		// One entry for each distinct kind.
		assertEquals(4, t.getSize());
		assertNotNull(t.getLegend());
		Rendition lake = t.getRendition(new Attribute("lake"));
		Rendition farm = t.getRendition(new Attribute("farm"));
		assertNotNull(farm);
		// Only lake takes the picked green; farm keeps a generated fill of another colour.
		assertEquals(Color.green, lake.getValue(Rendition.FILL));
		assertFalse(Color.green.equals(farm.getValue(Rendition.FILL)));
		assertNotNull(farm.getValue(Rendition.FILL));
		// the generated styles start from the layer's base style (made opaque by the type page)
		assertEquals(1.0, ((Number)farm.getValue(Rendition.FILL_OPACITY)).doubleValue(), 0);
	}

	@Test(timeout = 60000)
	public void rangedAndIndividualValueLabelThemesAreAddedToTheLabelThemeList() throws Exception
	{
		// the combined wizard: its first page chooses label themes
		Run run = start(ThemeWizardType.featurelabel);
		assertEquals("choosewizard", page(run.wizard));
		// Picks the label path on the choosewizard page before moving on.
		press(run.wizard, "Add Label Theme");
		press(run.wizard, "Next");
		assertEquals("layercolumn", page(run.wizard));
		select(run.wizard, "Column:", "POP");
		press(run.wizard, "Next");
		assertEquals("labelthemetype", page(run.wizard));
		press(run.wizard, "Next");
		assertEquals("breakpoints", page(run.wizard));
		// For a ranged label theme, breakpoints is the last page, so Next is disabled and Finish
		// is pressed there.
		assertFalse(button(run.wizard, "Next").isEnabled());
		press(run.wizard, "Finish");
		run.await();
		// Label themes go into the label theme list; the feature theme list stays empty.
		assertEquals(0, layer.getThemeList().size());
		assertEquals(1, layer.getLabelThemeList().size());
		RangedLabelTheme ranged = (RangedLabelTheme)layer.getLabelThemeList().elementAt(0);
		// colours and sizes spread from the first range to the last
		LabelProperties low = labelOf(ranged, 0), high = labelOf(ranged, 7);
		// Feature 0 has POP 12 and feature 7 has POP 89, so they fall in the first and last
		// ranges.
		assertNotNull(low);
		assertFalse(low.getRendition().getValue(Rendition.SYMBOL_FOREGROUND).equals(high.getRendition().getValue(Rendition.SYMBOL_FOREGROUND)));

		// A second run, with the label-only wizard, which opens on the column page with no
		// choosewizard step.
		run = start(ThemeWizardType.label);
		select(run.wizard, "Column:", "KIND");
		press(run.wizard, "Next");
		selectIndex(run.wizard, "Theme Type:", 1);
		press(run.wizard, "Next");
		assertEquals("selectvalues", page(run.wizard));
		press(run.wizard, "Finish");
		run.await();
		// The new label theme is appended after the ranged one at index 1, whereas the first test
		// sees a feature theme go in at index 0.
		assertEquals(2, layer.getLabelThemeList().size());
		IndividualValueLabelTheme values = (IndividualValueLabelTheme)layer.getLabelThemeList().elementAt(1);
		assertEquals("Parcels by KIND", values.getName());
		// Features 0 and 1 are farm and wood and must get different text colours; features 0 and 3
		// are both farm and must share one.
		assertFalse(labelOf(values, 0).getRendition().getValue(Rendition.SYMBOL_FOREGROUND).equals(
			labelOf(values, 1).getRendition().getValue(Rendition.SYMBOL_FOREGROUND)));
		assertEquals(labelOf(values, 0).getRendition().getValue(Rendition.SYMBOL_FOREGROUND),
			labelOf(values, 3).getRendition().getValue(Rendition.SYMBOL_FOREGROUND));
	}

	@Test(timeout = 60000)
	public void goingBackFromAFeatureThemeToALabelThemeSpreadsLabelStyles() throws Exception
	{
		Run run = start(ThemeWizardType.featurelabel);
		press(run.wizard, "Next");
		select(run.wizard, "Column:", "POP");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		assertEquals("legendpreview", page(run.wizard));
		// Four Previous presses undo the four Next presses and lead back to choosewizard.
		for (int i = 0; i < 4; i++)
			press(run.wizard, "Previous");
		assertEquals("choosewizard", page(run.wizard));
		press(run.wizard, "Add Label Theme");
		// POP is still selected from the first pass, so the label path goes through the column
		// page without choosing it again.
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		assertEquals("breakpoints", page(run.wizard));
		press(run.wizard, "Finish");
		run.await();
		assertEquals(0, layer.getThemeList().size());
		// label styles (text colours yellow to blue), not the feature theme's area fills
		Rendition low = labelOf((LabelTheme)layer.getLabelThemeList().elementAt(0), 0).getRendition();
		Rendition high = labelOf((LabelTheme)layer.getLabelThemeList().elementAt(0), 7).getRendition();
		// A label style carries no area fill. The first range's text is yellow and the last
		// range's text is blue.
		assertEquals(null, low.getValue(Rendition.FILL));
		assertEquals(Color.yellow, low.getValue(Rendition.SYMBOL_FOREGROUND));
		assertEquals(Color.blue, high.getValue(Rendition.SYMBOL_FOREGROUND));
	}

	@Test(timeout = 60000)
	public void cancelAddsNothingAndAnEmptyThemeNameIsRefused() throws Exception
	{
		Run run = start(ThemeWizardType.feature);
		setText(run.wizard, "Theme Name:", "");
		// The refusal of the empty name comes as a modal message, so Next is pressed through
		// pressForMessage.
		JOptionPane warning = pressForMessage(run.wizard, "Next");
		assertEquals(resource("must_specify_Theme_Name"), warning.getMessage());
		closeMessage(warning);
		// Once the message is closed, the wizard must still be on its first page.
		assertEquals("layercolumn", page(run.wizard));
		select(run.wizard, "Column:", "POP");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		press(run.wizard, "Next");
		assertEquals("legendpreview", page(run.wizard));
		// Cancel from the last page must add neither a feature theme nor a label theme.
		press(run.wizard, "Cancel");
		run.await();
		assertEquals(0, layer.getThemeList().size());
		assertEquals(0, layer.getLabelThemeList().size());
	}

	/**
	 * No timeout and no window here; only the action's enabled state is checked.
	 */
	@Test
	public void addThemeIsEnabledOnlyWhileTheMapHasASearchableFeatureLayer() throws Exception
	{
		MapJ empty = new MapJ();
		AddTheme action = new AddTheme(ThemeWizardType.feature);
		action.setMapJ(empty);
		assertFalse(action.isEnabled());
		// Adding a layer to the empty map enables the action without another setMapJ call, so the
		// action follows the map's layer list.
		new LayerListEditor(empty.getLayers()).add(layer.getDataProviderRef(), layer.getTableDescHelper(), true);
		assertTrue(action.isEnabled());
		new LayerListEditor(empty.getLayers()).remove(0, true);
		assertFalse(action.isEnabled());

		AddTheme other = new AddTheme(ThemeWizardType.label);
		// Given the VisualMapJ that shows the parcels layer, the label variant is enabled as well.
		other.setVisualMapJ(vmap);
		assertTrue(other.isEnabled());
	}

	// ---- driving the wizard ----

	/**
	 * In the style chooser, opens the folder "styles" of the repository, picks the style
	 * "green_area" and loads it.
	 */
	private void pickGreenStyle(final Dialog chooser) throws Exception
	{
		onEdt(new Runnable() {
			public void run()
			{
				JTree tree = (JTree)Gui.find(chooser, JTree.class);
				DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
				// Each child of the tree's root is compared by its text, and the one named styles
				// is selected.
				for (int i = 0; i < root.getChildCount(); i++)
					if ("styles".equals(root.getChildAt(i).toString()))
						tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)root.getChildAt(i)).getPath()));
			}
		});
		// the folder's styles come in the swatch table
		Gui.waitUntil(new Gui.Task() {
			public Object run()
			{
				// The table may still be empty or partly filled, so each pass searches again for
				// the green_area cell.
				SwatchTable table = (SwatchTable)Gui.find(chooser, SwatchTable.class);
				for (int r = 0; r < table.getRowCount(); r++)
					for (int c = 0; c < table.getColumnCount(); c++)
						if ("green_area".equals(((Swatch)table.getValueAt(r, c)).getText()))
						{
							table.requestFocusInWindow();
							// With toggle and extend both false, the table's selection is replaced
							// by this single cell.
							table.changeSelection(r, c, false, false);
						}
				// The pass counts as done once the chooser's Name field shows green_area.
				return Boolean.valueOf("green_area".equals(text(chooser, "Name:")));
			}
		});
		// Load is pressed plainly, and waitHidden then holds the test until the chooser is gone.
		press(chooser, "Load");
		Gui.waitHidden(chooser);
	}

	/** A wizard opened by AddTheme.actionPerformed on the event thread. */
	private class Run
	{
		ThemeWizard wizard;
		/**
		 * The handle returned by Gui.later for the actionPerformed call; await hands it to
		 * Gui.await.
		 */
		Object[] started;

		void await() throws Exception
		{
			// Called after Finish or Cancel, so the tests read the theme lists only after
			// actionPerformed has returned.
			Gui.await(started);
		}
	}

	private Run start(ThemeWizardType type) throws Exception
	{
		final AddTheme action = new AddTheme(type);
		action.setVisualMapJ(vmap);
		// The parcels layer on vmap must already enable the action.
		assertTrue(action.isEnabled());
		Run run = new Run();
		// actionPerformed does not return while the wizard is in use, so it runs through Gui.later
		// and the test thread stays free to drive the wizard.
		run.started = Gui.later(new Gui.Task() {
			public Object run()
			{
				action.actionPerformed(null);
				return null;
			}
		});
		// Returns as soon as a ThemeWizard window is found, long before the wizard finishes.
		run.wizard = (ThemeWizard)Gui.waitForWindow(ThemeWizard.class);
		return run;
	}

	private static String page(ThemeWizard w)
	{
		// Keys such as choosewizard, layercolumn, breakpoints, selectvalues and legendpreview name
		// the wizard's pages.
		return w.getCurrentPage().getKey();
	}

	private static String resource(String key)
	{
		// Expected texts are read from the wizard's own bundle, so the checks follow its wording.
		return java.util.ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings").getString(key);
	}

	/** The named component, searched in the wizard's current page first. */
	private static Component find(Container root, String name)
	{
		// The current page is searched first, so a name that is also used on another page resolves
		// to the visible control. Anything not found there, such as Next or Finish, is looked up
		// in the whole window, and a miss fails the test with the name.
		Component c = null;
		if (root instanceof ThemeWizard)
			c = find0(((ThemeWizard)root).getCurrentPage(), name);
		if (c == null)
			c = find0(root, name);
		assertNotNull(name, c);
		return c;
	}

	/** Finds by name, button text or action command. */
	private static Component find0(Container root, String name)
	{
		// A depth-first search in component order; the first match wins.
		Component[] cs = root.getComponents();
		for (int i = 0; i < cs.length; i++)
		{
			// && binds before ||, so any component can match on its name, but only an
			// AbstractButton can also match on its text or action command.
			if (name.equals(cs[i].getName()) || cs[i] instanceof AbstractButton
				&& (name.equals(((AbstractButton)cs[i]).getText()) || name.equals(((AbstractButton)cs[i]).getActionCommand())))
				return cs[i];
			if (cs[i] instanceof Container)
			{
				Component c = find0((Container)cs[i], name);
				if (c != null)
					return c;
			}
		}
		return null;
	}

	private static AbstractButton button(Container root, String name)
	{
		return (AbstractButton)find(root, name);
	}

	private static void onEdt(Runnable r) throws Exception
	{
		// invokeAndWait waits for the task, so the UI has taken the change when this returns. It
		// must be called off the event thread, and a task that opens a modal dialog would keep it
		// from returning.
		SwingUtilities.invokeAndWait(r);
	}

	/** Presses a button that opens no modal dialog. */
	private static void press(final Container root, final String name) throws Exception
	{
		onEdt(new Runnable() { public void run() { button(root, name).doClick(); } });
	}

	/** Presses a button that opens a modal dialog, and returns the dialog. */
	private static Dialog openDialog(Window root, String name) throws Exception
	{
		// A snapshot of the windows open before the click, so the new dialog can be told apart
		// from the wizard and from older dialogs.
		final List before = new ArrayList(java.util.Arrays.asList(Window.getWindows()));
		// Gui.click is used instead of onEdt because a modal dialog would hold invokeAndWait until
		// the dialog closed.
		Gui.click(button(root, name));
		return (Dialog)Gui.waitUntil(new Gui.Task() {
			public Object run()
			{
				Window[] all = Window.getWindows();
				for (int i = 0; i < all.length; i++)
					if (all[i].isShowing() && all[i] instanceof Dialog && !before.contains(all[i]))
						return all[i];
				return null;
			}
		});
	}

	/** Presses a button that shows a message, and returns the message's option pane. */
	private static JOptionPane pressForMessage(Window owner, String name) throws Exception
	{
		return (JOptionPane)Gui.find(openDialog(owner, name), JOptionPane.class);
	}

	private static void closeMessage(final JOptionPane pane) throws Exception
	{
		onEdt(new Runnable() { public void run() { pane.setValue(new Integer(JOptionPane.OK_OPTION)); } });
		// An empty task through invokeAndWait waits until the events queued before it, including
		// those from closing the message, have been handled, so the wizard has settled before the
		// test reads its page.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
	}

	private static void select(final Container root, final String name, final Object item) throws Exception
	{
		onEdt(new Runnable() { public void run() { ((JComboBox)find(root, name)).setSelectedItem(item); } });
		// setSelectedItem leaves the selection unchanged when a non-editable combo box lacks the
		// item, so this check fails on a wrong value such as a misspelt column.
		assertEquals(item, ((JComboBox)find(root, name)).getSelectedItem());
	}

	private static void selectIndex(final Container root, final String name, final int index) throws Exception
	{
		onEdt(new Runnable() { public void run() { ((JList)find(root, name)).setSelectedIndex(index); } });
	}

	private static void setText(final Container root, final String name, final String text) throws Exception
	{
		onEdt(new Runnable() { public void run() { ((JTextField)find(root, name)).setText(text); } });
	}

	private static String text(Container root, String name)
	{
		return ((JTextField)find(root, name)).getText();
	}

	/** The label properties the theme gives feature i of the layer. */
	private LabelProperties labelOf(LabelTheme theme, int i) throws Exception
	{
		// The callers number features on the assumption that the search returns them in the order
		// written in setUp; feature 0 is the first one returned.
		FeatureSet fs = layer.searchAll(null, null);
		Feature f = fs.getNextFeature();
		// i further reads move from feature 0 to feature i.
		for (int k = 0; k < i; k++)
			f = fs.getNextFeature();
		LabelProperties lp = theme.getLabelProperties(f, fs.getTableInfo());
		fs.dispose();
		return lp;
	}
}
