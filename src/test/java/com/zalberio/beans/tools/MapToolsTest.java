/*
 * Exercises the info, object selection and boundary selection map tools on a TwoLayerMap built in
 * a fresh temporary folder for each test. Clicks are made in map units by TwoLayerMap.click and
 * passed straight to a tool's mouseClicked or getToolTipText. Selections are read back with
 * TwoLayerMap.selected as lists of first-column values. Info tool clicks run on the event thread,
 * where the map's own mouse events would arrive, while the selection tools are called from the
 * test thread. The last test puts an XY layer over an in-memory H2 table on top of the two
 * shapefile layers.
 */
package com.zalberio.beans.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.jdbc.xy.XYDataProviderHelper;
import com.zalberio.dp.jdbc.xy.XYTableDescHelper;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.beans.vmapj.MapMouseEvent;
import com.zalberio.test.Gui;

/** The info, object selection and boundary selection tools on a map of towns over regions. */
public class MapToolsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TwoLayerMap map;

	@Before
	public void setUp() throws Exception
	{
		map = new TwoLayerMap(tmp.getRoot());
	}

	/**
	 * Null arguments are dropped, so list("T1", null) is [T1] and list(null, null) is empty, which
	 * matches what selected returns.
	 */
	private static List list(String a, String b)
	{
		List l = new ArrayList();
		if (a != null)
			l.add(a);
		if (b != null)
			l.add(b);
		return l;
	}

	/** A click of the info tool, handled on the event thread as the map's mouse events are. */
	private static void click(final InfoMapTool tool, final MapMouseEvent e) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				tool.mouseClicked(e);
			}
		});
	}

	@Test(timeout = 20000)
	public void infoToolShowsTheAttributesOfTheClickedFeaturesAndTheFirstAsTooltip() throws Exception
	{
		final InfoMapTool tool = new InfoMapTool();
		// The tool stays disabled until it hears a layers change; an unspecified change event on
		// this map is enough to enable it.
		assertFalse(tool.isEnabled());
		map.mapj.addLayersChangeListener(tool);
		new LayerListEditor(map.mapj.getLayers()).fireUnspecifiedEvent();
		assertTrue(tool.isEnabled());
		final Vector heard = new Vector();
		tool.addInfoObtainedListener(new InfoObtainedListener()
		{
			public void infoObtained(InfoObtainedEvent e)
			{
				heard.addAll(e.getLayerNames());
			}
		});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The first actionPerformed selects the tool and shows its frame. The click at (4,
				// 1) falls on T3 and inside R2.
				tool.actionPerformed(null);
				tool.mouseClicked(map.click(4, 1, false));
			}
		});
		assertTrue(tool.isSelected());
		assertTrue(tool.getInfoFrame().isVisible());
		// Both layers answer, towns first because it is the upper layer.
		assertEquals(list("towns", "regions"), heard);

		JTabbedPane tabs = (JTabbedPane) Gui.find(tool.getInfoFrame().getContentPane(), JTabbedPane.class);
		// One tab for each layer that has a feature at the click.
		assertEquals(2, tabs.getTabCount());
		assertEquals("towns", tabs.getTitleAt(0));
		JTable towns = (JTable) Gui.find((Container) tabs.getComponentAt(0), JTable.class);
		assertEquals(1, towns.getRowCount());
		assertEquals("NAME", towns.getColumnName(0));
		assertEquals("T3", String.valueOf(towns.getValueAt(0, 0)).trim());
		// Column 1 is POP; the values come padded, hence the trim.
		assertEquals("300", String.valueOf(towns.getValueAt(0, 1)).trim());
		JTable regions = (JTable) Gui.find((Container) tabs.getComponentAt(1), JTable.class);
		assertEquals("R2", String.valueOf(regions.getValueAt(0, 0)).trim());

		assertEquals("T3", tool.getToolTipText(map.click(4, 1, false)).trim());
		// over a region only: the first visible layer with a feature there gives it
		assertEquals("R2", tool.getToolTipText(map.click(3.5, 1.8, false)).trim());
		// (2.5, 1) lies between R1 and R2 and away from every town, so there is no tooltip.
		assertNull(tool.getToolTipText(map.click(2.5, 1, false)));

		// first visible layer only; hidden layers are not searched
		tool.setSearchMode(SearchMode.FIRST_VISIBLE);
		heard.clear();
		click(tool, map.click(4, 1, false));
		// FIRST_VISIBLE stops at towns, the top layer.
		assertEquals(list("towns", null), heard);
		map.towns.setVisible(false);
		tool.setSearchMode(SearchMode.VISIBLE);
		heard.clear();
		click(tool, map.click(4, 1, false));
		// With towns hidden, VISIBLE finds only regions.
		assertEquals(list("regions", null), heard);

		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				tool.actionPerformed(null);
			}
		});
		// The second actionPerformed hides the frame again.
		assertFalse(tool.getInfoFrame().isVisible());
	}

	@Test(timeout = 20000)
	public void objectSelectionSelectsTheFeaturesUnderTheClickAndShiftAdds() throws Exception
	{
		ObjectSelectionMapTool tool = new ObjectSelectionMapTool();
		final Vector changed = new Vector();
		tool.addSelectionListener(new SelectionListener()
		{
			public void selectionChanged(SelectionEvent e)
			{
				changed.addAll(e.getLayers());
			}
		});
		// Only towns can be selected at first, so the click at (0.5, 0.5) selects T1 and leaves R1
		// alone, and the event reports only the towns layer.
		map.regions.setSelectable(false);
		tool.mouseClicked(map.click(0.5, 0.5, false));
		assertEquals(list("T1", null), TwoLayerMap.selected(map.towns));
		assertEquals(Arrays.asList(new Object[] { map.towns }), changed);
		assertEquals(list(null, null), TwoLayerMap.selected(map.regions));

		// Shift adds T2 to the selection instead of replacing it.
		tool.mouseClicked(map.click(1.5, 1.5, true));
		assertEquals(list("T1", "T2"), TwoLayerMap.selected(map.towns));

		map.regions.setSelectable(true);
		// Without shift the earlier selection is replaced: T3 in towns and R2 in regions.
		tool.mouseClicked(map.click(4, 1, false));
		assertEquals(list("T3", null), TwoLayerMap.selected(map.towns));
		assertEquals(list("R2", null), TwoLayerMap.selected(map.regions));

		// a click on empty ground clears the selection
		changed.clear();
		tool.mouseClicked(map.click(2.5, 1, false));
		assertEquals(list(null, null), TwoLayerMap.selected(map.towns));
		// Both layers lose their selection, so two layers are reported.
		assertEquals(2, changed.size());
	}

	@Test(timeout = 20000)
	public void boundarySelectionSelectsTheFeaturesWithinTheClickedRegion() throws Exception
	{
		BoundarySelectionMapTool tool = new BoundarySelectionMapTool();
		// (1, 1) lies inside R1, which holds T1 at (0.5, 0.5) and T2 at (1.5, 1.5).
		tool.mouseClicked(map.click(1, 1, false));
		assertEquals(list("T1", "T2"), TwoLayerMap.selected(map.towns));
		assertNotNull(map.mapj.getLayers().get("Selection Outline"));
		assertEquals(3, map.mapj.getLayers().size());
		// the outline layer on top has no table; tooltips look past it
		assertEquals("T3", new InfoMapTool().getToolTipText(map.click(4, 1, false)).trim());

		// A shift-click inside R2 adds T3.
		tool.mouseClicked(map.click(3.5, 1.5, true));
		assertEquals(Arrays.asList(new String[] { "T1", "T2", "T3" }), TwoLayerMap.selected(map.towns));

		// A plain click inside R2 replaces the selection with T3 alone.
		tool.mouseClicked(map.click(4.5, 0.5, false));
		assertEquals(list("T3", null), TwoLayerMap.selected(map.towns));

		// outside every region nothing changes
		tool.mouseClicked(map.click(2.5, 1, false));
		// Unlike object selection, which clears on empty ground.
		assertEquals(list("T3", null), TwoLayerMap.selected(map.towns));
	}

	@Test(timeout = 20000)
	public void theToolsOnAnXYTableLayerInAnEmbeddedDatabase() throws Exception
	{
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the data
		// provider's own connection sees the table created here.
		String url = "jdbc:h2:mem:xytools;DB_CLOSE_DELAY=-1";
		Connection c = DriverManager.getConnection(url, "sa", "");
		c.createStatement().execute("CREATE TABLE SITES (NAME VARCHAR(10), ID INT, X DOUBLE, Y DOUBLE)");
		c.createStatement().execute("INSERT INTO SITES VALUES ('S1', 1, 0.5, 0.5), ('S2', 2, 1.5, 1.5), ('S3', 3, 4, 1)");
		// The sites, at the same points as the towns, go on top at index 0, described by the ID, X
		// and Y columns.
		FeatureLayer sites = (FeatureLayer) new LayerListEditor(map.mapj.getLayers()).insert(
			new LocalDataProviderRef(new XYDataProviderHelper("org.h2.Driver", url, "sa", "")),
			new XYTableDescHelper("SITES", null, false, null, "ID", "X", "Y", CoordSys.longLatDatumless), 0, "sites", false);

		// at a point: within a few pixels of the click; ten pixels off, the region below answers
		assertEquals("S3", new InfoMapTool().getToolTipText(map.click(4.02, 1.02, false)).trim());
		// At 100 pixels per unit, (4.02, 1.02) is 2 pixels from S3, while (4.1, 1) is 10 pixels
		// from both S3 and T3, so R2 answers.
		assertEquals("R2", new InfoMapTool().getToolTipText(map.click(4.1, 1, false)).trim());
		new ObjectSelectionMapTool().mouseClicked(map.click(1.5, 1.5, false));
		assertEquals(list("S2", null), TwoLayerMap.selected(sites));
		// in the region R1 below
		new BoundarySelectionMapTool().mouseClicked(map.click(1, 1, false));
		assertEquals(list("S1", "S2"), TwoLayerMap.selected(sites));
		// a search of one column (as the theme wizard makes) describes that column only
		com.zalberio.dp.FeatureSet fs = sites.searchAll(Arrays.asList(new String[] {"ID"}), null);
		// The ID value is found through the index the set's table info gives for that column.
		assertEquals(1, fs.getNextFeature().getAttribute(fs.getTableInfo().getColumnIndex("ID")).getInt());
		fs.dispose();
		c.close();
	}
}
