/*
 * Drives the Add Layer Wizard end to end through its Swing pages, dialogs and choosers. Each test
 * builds the wizard inside an edt task, opens it with showWizard, works its pages through Gui
 * helpers such as click, press and waitUntil, and then reads the table and data provider
 * descriptions the wizard hands back. Most tests then insert those descriptions into a MapJ layer
 * list, to show that the resulting layer returns features. setUp writes a three-polygon shapefile
 * into a temporary folder and points the wizard's settings file there; tearDown clears that
 * property and disposes leftover windows.
 */
package com.zalberio.beans.addlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.analysis.AnalysisTableDescHelper;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.tab.TABTableDescHelper;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.AnalysisLayerType;
import com.zalberio.mapj.PieChartProperties;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.jdbc.xy.XYTableDescHelper;
import com.zalberio.util.DoublePoint;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.test.Gui;
import com.zalberio.test.Gui.Task;

import static com.zalberio.test.Gui.*;

/**
 * Drives the Add Layer Wizard as a user would: the wizard and its dialogs are modal, so they are
 * opened with invokeLater and worked from the test thread.
 */
public class AddLayerWizardTest
{
	/**
	 * Each test gets a fresh folder that is removed afterwards, so settings files and shapefiles
	 * do not carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File settingsFile;
	private File shp;

	@Before
	public void setUp() throws Exception
	{
		settingsFile = new File(tmp.getRoot(), "addlayer.properties");
		// The settings path lies inside the temporary folder, so each test starts without a saved
		// file and the shapefile test can read back what was stored.
		System.setProperty(AddLayerWizard.SETTINGS_PROPERTY, settingsFile.getPath());
		// Three unit squares side by side, at x 0..1, 2..3 and 4..5. Each is one closed ring of
		// five points given as x,y pairs, ending where it starts.
		double[][][] parts = {
			{ { 0, 0, 0, 1, 1, 1, 1, 0, 0, 0 } }, { { 2, 0, 2, 1, 3, 1, 3, 0, 2, 0 } }, { { 4, 0, 4, 1, 5, 1, 5, 0, 4, 0 } } };
		// Each record's shape has 5 points. The fields are NAME as character data 10 wide and the
		// numbers POP and AREA, with the rows A/10/3, B/20/1 and C/5/7.
		ShapeFiles.write(new File(tmp.getRoot(), "parcels"), new int[] { 5, 5, 5 }, parts,
			new String[] { "NAME C 10 0", "POP N 6 0", "AREA N 6 0" },
			new String[][] { { "A", "10", "3" }, { "B", "20", "1" }, { "C", "5", "7" } });
		shp = new File(tmp.getRoot(), "parcels.shp");
	}

	@After
	public void tearDown() throws Exception
	{
		// Clearing the property stops the temporary settings path from reaching tests in other
		// classes.
		System.clearProperty(AddLayerWizard.SETTINGS_PROPERTY);
		disposeAll();
	}

	/** Stored values read back as they were, backslashes (Windows paths) included. */
	@Test
	public void settingsReadBackAsStored() throws Exception
	{
		// The key is made the way the wizard builds data source entries. Its value has
		// backslashes, which store must escape and load must turn back.
		String key = DataSourceDescriptor.DATA_SOURCE_KEY_PREFIX + "1";
		AddLayerSettings settings = new AddLayerSettings();
		settings.setProperty(key, "C:\\maps\\roads.shp");
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		settings.store(out, "settings");
		Properties read = new Properties();
		read.load(new java.io.ByteArrayInputStream(out.toByteArray()));
		assertEquals("C:\\maps\\roads.shp", read.getProperty(key));
	}

	@Test(timeout = 60000)
	public void shapefileLayerIsAddedWithItsCoordSysStyleAndLabelColumn() throws Exception
	{
		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			public Object run() throws Exception { return new AddLayerWizard(null); }
		});
		// showWizard returns at once; the array it gives back is what await later reads for the
		// wizard's result.
		Object[] shown = showWizard(wizard);
		selectSource(wizard, "ESRI Shape File");
		final PageShape page = (PageShape)wizard.getCurrentPage();

		// Add the file through the file chooser
		click(page.fileListPanel.getAddButton());
		final JFileChooser chooser = (JFileChooser)fileChooser();
		edt(new Task() {
			public Object run() { chooser.setSelectedFiles(new File[] { shp }); chooser.approveSelection(); return null; }
		});
		// The file list fills after the chooser is approved, so the test polls until it holds the
		// one entry.
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(page.fileList.getModel().getSize() == 1); } });

		// Coordinate system: UTM zone 31 from the projection catalogue
		click(page.coordSysChooser);
		final JComboBox categories = (JComboBox)waitForNamed("Categories:");
		edt(new Task() {
			public Object run()
			{
				// Category index 1 with its first member gives UTM zone 31, which is checked after
				// Finish as EPSG:32631.
				categories.setSelectedIndex(1);
				JList members = (JList)named(SwingUtilities.getWindowAncestor(categories), "Members:");
				members.setSelectedIndex(0);
				return null;
			}
		});
		click(button(SwingUtilities.getWindowAncestor(categories), "ok"));

		// Style: the chooser opens over the wizard; a cancelled chooser keeps the style. Loading a
		// style needs a named-resource repository, so the chosen style is put on the swatch as the
		// chooser would.
		click(page.styleButton);
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(page.styleChooser != null && page.styleChooser.isShowing()); } });
		click((AbstractButton)named(page.styleChooser, "Cancel"));
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(!page.styleChooser.isShowing()); } });
		// This red fill is checked later on the helper's feature rendition.
		final Rendition red = new RenditionImpl();
		red.setValue(Rendition.FILL, java.awt.Color.red);
		edt(new Task() { public Object run() { page.featureSwatch.setRendition(red); return null; } });

		// Label rendition column
		click(page.labelRenditionChooser);
		final JComboBox type = (JComboBox)waitForNamed("Rendition Type:");
		edt(new Task() {
			public Object run()
			{
				// Rendition type index 2 is checked after Finish as RenditionType.mapxtreme, with
				// NAME as the column.
				type.setSelectedIndex(2);
				((javax.swing.JTextField)named(SwingUtilities.getWindowAncestor(type), "Rendition Column:")).setText("NAME");
				return null;
			}
		});
		click(button(SwingUtilities.getWindowAncestor(type), "ok"));

		press(wizard, "Next");
		// From the shape page, Next leads straight to the data access page, where the layer is
		// named.
		assertEquals("DataAccessPage", key(wizard));
		edt(new Task() {
			public Object run() { ((PageDataAccess)wizard.getCurrentPage()).layerNameField.setText("Parcels"); return null; }
		});
		press(wizard, "Finish");
		// await gives TRUE for a wizard closed with Finish; Cancel gives FALSE further down.
		assertEquals(Boolean.TRUE, await(shown));

		// File sources that accept several files report through the list getters, while the
		// single-helper getter stays null.
		assertNull(wizard.getTableDescHelper());
		assertEquals(1, wizard.getTableDescHelpers().size());
		ShapeTableDescHelper tdh = (ShapeTableDescHelper)wizard.getTableDescHelpers().get(0);
		assertEquals("parcels.shp", tdh.getTableName());
		assertEquals("EPSG:32631", tdh.getCoordSys().createMapBasicString());
		assertSame(RenditionType.mapxtreme, tdh.getLabelRenditionColumnType());
		assertEquals("NAME", tdh.getLabelRenditionColumn());
		assertEquals(java.awt.Color.red, tdh.getFeatureRendition().getValue(Rendition.FILL));
		LocalDataProviderRef ref = (LocalDataProviderRef)wizard.getDataProviderRefs().get(0);
		assertEquals("Parcels", wizard.getLayerName());

		// The caller's side: the layer made from what the wizard handed back shows its features
		MapJ mapj = new MapJ();
		// Inserting the layer at index 0, with the reference, helper and name from the wizard,
		// shows the result is usable; the search below must return all three squares.
		FeatureLayer layer = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(ref, tdh, 0, wizard.getLayerName(), true);
		FeatureSet fs = layer.searchAll(java.util.Arrays.asList(new String[] { "NAME" }), null);
		int n = 0;
		while (fs.getNextFeature() != null)
			n++;
		fs.dispose();
		assertEquals(3, n);

		// The most recently used values were saved to the settings file
		Properties saved = new Properties();
		FileInputStream in = new FileInputStream(settingsFile);
		saved.load(in);
		in.close();
		// The most-recently-used key joins the page key, mru and the source name with spaces
		// turned into underscores.
		assertEquals(shp.getPath(), saved.getProperty("DataSource1_Page1_mru_ESRI_Shape_File"));
		assertEquals("ESRI Shape File", saved.getProperty("DataSourcePage_mru_datasource"));
	}

	@Test(timeout = 60000)
	public void jdbcXYTableIsAddedFromAnEmbeddedDatabase() throws Exception
	{
		// With DB_CLOSE_DELAY=-1 the in-memory H2 database stays alive after a connection closes,
		// so the wizard's own connection sees the SITES table.
		String url = "jdbc:h2:mem:xysites;DB_CLOSE_DELAY=-1";
		Connection c = DriverManager.getConnection(url, "sa", "pw");
		c.createStatement().execute("CREATE TABLE SITES (ID INT, NAME VARCHAR(20), LON DOUBLE, LAT DOUBLE)");
		PreparedStatement ps = c.prepareStatement("INSERT INTO SITES VALUES (?, ?, ?, ?)");
		String[] names = { "North", "Mid", "South" };
		for (int i = 0; i < names.length; i++)
		{
			ps.setInt(1, i);
			ps.setString(2, names[i]);
			// Row i lies at longitude 10+i and latitude 50-i: North at (10,50), Mid at (11,49) and
			// South at (12,48).
			ps.setDouble(3, 10 + i);
			ps.setDouble(4, 50 - i);
			ps.execute();
		}

		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			public Object run() throws Exception { return new AddLayerWizard(null); }
		});
		Object[] shown = showWizard(wizard);
		selectSource(wizard, "JDBC Table with X and Y Columns");
		setText(wizard, "JDBC Driver Class:", "org.h2.Driver");
		setText(wizard, "JDBC Connection URL:", url);
		setText(wizard, "User Name:", "sa");
		setText(wizard, "Password:", "pw");
		press(wizard, "Next");
		// Once the connection fields are accepted, the wizard is on the page that asks for the
		// table.
		assertEquals("DataSource5_Page2", key(wizard));
		setText(wizard, "Table:", "SITES");
		press(wizard, "Next");
		setText(wizard, "X Column:", "LON");
		setText(wizard, "Y Column:", "LAT");
		press(wizard, "Next");
		press(wizard, "Finish");
		assertEquals(Boolean.TRUE, await(shown));

		// This source yields one table, so its helper comes from getTableDescHelper rather than
		// from the list.
		XYTableDescHelper tdh = (XYTableDescHelper)wizard.getTableDescHelper();
		assertEquals("SITES", tdh.getTableName());
		assertTrue(tdh.isTableLayer());
		MapJ mapj = new MapJ();
		FeatureLayer layer = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(wizard.getDataProviderRef(), tdh, 0, null, true);
		FeatureSet fs = layer.searchAll(java.util.Arrays.asList(new String[] { "NAME" }), null);
		// Features are expected back in insert order, with attribute 0 being NAME, the only column
		// asked for in searchAll.
		for (int i = 0; i < names.length; i++)
		{
			Feature f = fs.getNextFeature();
			assertEquals(names[i], f.getAttribute(0).getString());
			DoublePoint p = ((PointGeometry)f.getGeometry()).getPoint(new DoublePoint());
			assertEquals(10 + i, p.x, 0);
			assertEquals(50 - i, p.y, 0);
		}
		// After the three rows, the set must be exhausted.
		assertNull(fs.getNextFeature());
		c.close();
	}

	@Test(timeout = 60000)
	public void rasterTabTableIsAdded() throws Exception
	{
		// A blank 20x10 image. The TAB file marks it as a RASTER table, with three control points
		// tying image corners to map coordinates.
		BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(image, "png", new File(tmp.getRoot(), "photo.png"));
		final File tab = new File(tmp.getRoot(), "photo.tab");
		FileWriter w = new FileWriter(tab);
		w.write("!table\n!version 300\n!charset WindowsLatin1\n\nDefinition Table\n  File \"photo.png\"\n  Type \"RASTER\"\n"
			+ "  (0,10) (0,0) Label \"Pt 1\",\n  (20,10) (20,0) Label \"Pt 2\",\n  (20,0) (20,10) Label \"Pt 3\"\n"
			+ "  CoordSys Earth Projection 1, 0\n  Units \"degree\"\n");
		w.close();

		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			public Object run() throws Exception { return new AddLayerWizard(null); }
		});
		Object[] shown = showWizard(wizard);
		selectSource(wizard, "TAB Table");
		final PageTAB page = (PageTAB)wizard.getCurrentPage();
		click(page.m_filePanel.getAddButton());
		final JFileChooser chooser = (JFileChooser)fileChooser();
		edt(new Task() {
			public Object run() { chooser.setSelectedFiles(new File[] { tab }); chooser.approveSelection(); return null; }
		});
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(page.m_model.getSize() == 1); } });
		press(wizard, "Next");
		assertEquals("DataAccessPage", key(wizard));
		// A raster TAB table is already flagged as a raster reference on the data access page.
		assertTrue(wizard.isRasterReference());
		press(wizard, "Finish");
		assertEquals(Boolean.TRUE, await(shown));

		TABTableDescHelper tdh = (TABTableDescHelper)wizard.getTableDescHelpers().get(0);
		assertEquals("photo.tab", tdh.getTableName());
		MapJ mapj = new MapJ();
		FeatureLayer layer = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(
			(DataProviderRef)wizard.getDataProviderRefs().get(0), tdh, 0, null, true);
		// The inserted layer must report raster content, not vector features.
		assertTrue(layer.getTableInfo().hasRaster());
	}

	@Test(timeout = 60000)
	public void pieChartLayerIsAddedOverAShapefileLayer() throws Exception
	{
		MapJ mapj = new MapJ();
		// The analysis source works on layers that are already in the map, so the shapefile layer
		// is inserted first and handed over through setLayers.
		final FeatureLayer parcels = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(
			new LocalDataProviderRef(new ShapeDataProviderHelper(tmp.getRoot().getPath())),
			new ShapeTableDescHelper("parcels.shp", CoordSys.longLatDatumless, null, null, null, null), 0, "parcels", true);
		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			public Object run() throws Exception { return new AddLayerWizard(null); }
		});
		wizard.setLayers(mapj.getLayers());
		Object[] shown = showWizard(wizard);
		selectSource(wizard, "Analysis Layer (Pie or Bar Charts)");
		assertEquals("analysis", key(wizard));
		edt(new Task() {
			public Object run()
			{
				JList available = (JList)named(wizard, "Available Values:");
				java.util.List names = new ArrayList();
				for (int i = 0; i < available.getModel().getSize(); i++)
					names.add(available.getModel().getElementAt(i));
				// POP and AREA are selected by looking up their positions in the list. Pressing >
				// then moves them into the chart's columns.
				available.setSelectedIndices(new int[] { names.indexOf("POP"), names.indexOf("AREA") });
				return null;
			}
		});
		press(wizard, ">");
		press(wizard, "Next");
		assertEquals("piecharts", key(wizard));
		final PagePieChartProperties pie = (PagePieChartProperties)wizard.getCurrentPage();
		edt(new Task() {
			// doClick(0) fires the button with no press delay; the start angle of 90 is checked
			// after Finish.
			public Object run() { pie.halfPiesButton.doClick(0); pie.startAngleField.setText("90"); return null; }
		});
		press(wizard, "Next");
		press(wizard, "Finish");
		assertEquals(Boolean.TRUE, await(shown));

		AnalysisTableDescHelper tdh = (AnalysisTableDescHelper)wizard.getTableDescHelper();
		// The analysis uses the source layer's own data provider reference, the same object.
		assertSame(parcels.getDataProviderRef(), wizard.getDataProviderRef());
		PieChartProperties props = (PieChartProperties)wizard.getAnalysisProperties();
		assertEquals(java.util.Arrays.asList(new String[] { "POP", "AREA" }), props.getColumnNames());
		assertTrue(props.isHalfPies());
		assertEquals(90, props.getStartAngle(), 0);
		// graduated against the largest row total (20 + 1), rounded down
		double value = props.getGraduationProperties().getValue().getDouble();
		// Only a range is checked, not the exact graduation value.
		assertTrue(String.valueOf(value), value > 0 && value <= 21);

		AnalysisLayer layer = (AnalysisLayer)new LayerListEditor(mapj.getLayers()).insert(wizard.getDataProviderRef(), tdh, 0, null, true);
		layer.setAnalysisProperties(props);
		assertSame(AnalysisLayerType.PIE_CHART, layer.getAnalysisType());
		// POP at column index 1 follows the field order NAME, POP, AREA written in setUp.
		assertEquals(1, layer.getTableInfo().getColumnIndex("POP"));
	}

	@Test(timeout = 60000)
	public void editModeShowsAndChangesAnExistingLayersSettings() throws Exception
	{
		MapJ mapj = new MapJ();
		CoordSys utm = CoordSys.createFromMapBasic("EPSG:32631");
		final FeatureLayer parcels = (FeatureLayer)new LayerListEditor(mapj.getLayers()).insert(
			new LocalDataProviderRef(new ShapeDataProviderHelper(tmp.getRoot().getPath())),
			new ShapeTableDescHelper("parcels.shp", utm, "", null, "NAME", RenditionType.mapbasic), 0, "parcels", true);
		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			// The two-argument form opens the wizard in edit mode for the given layer, titled Edit
			// Layer Wizard and starting on the shape page with that layer's settings.
			public Object run() throws Exception { return new AddLayerWizard(null, parcels); }
		});
		assertEquals("Edit Layer Wizard", wizard.getTitle());
		Object[] shown = showWizard(wizard);
		final PageShape page = (PageShape)wizard.getCurrentPage();
		// In edit mode the file shows in a visible text field, and Previous is disabled.
		assertEquals(shp.getPath(), page.fileListPanel.getTextField().getText());
		assertTrue(page.fileListPanel.getTextField().isShowing());
		assertEquals(utm.createMapBasicString(), page.coordSysChooser.getPrjCoordSys().createMapBasicString());
		assertSame(RenditionType.mapbasic, page.labelRenditionChooser.getRendType());
		assertEquals("NAME", page.labelRenditionChooser.getColumn());
		assertTrue(!named(wizard, "Previous").isEnabled());

		edt(new Task() { public Object run() { page.charSetField.setText("UTF-8"); return null; } });
		press(wizard, "Next");
		final PageDataAccess access = (PageDataAccess)wizard.getCurrentPage();
		assertEquals("parcels", access.layerNameField.getText());
		edt(new Task() { public Object run() { access.layerNameField.setText("plots"); return null; } });
		press(wizard, "Finish");
		assertEquals(Boolean.TRUE, await(shown));

		ShapeTableDescHelper tdh = (ShapeTableDescHelper)wizard.getTableDescHelpers().get(0);
		// The charset changed on the page reaches the new helper, while the coordinate system and
		// label column carry over unchanged.
		assertEquals("UTF-8", tdh.getCharSet());
		assertEquals(utm.createMapBasicString(), tdh.getCoordSys().createMapBasicString());
		assertEquals("NAME", tdh.getLabelRenditionColumn());
		assertEquals("plots", wizard.getLayerName());
	}

	@Test(timeout = 60000)
	public void nextIsRefusedWithAMessageWhenNoFileIsChosenAndFilesAddedTogetherGetDefaults() throws Exception
	{
		final AddLayerWizard wizard = (AddLayerWizard)edt(new Task() {
			public Object run() throws Exception { return new AddLayerWizard(null); }
		});
		Object[] shown = showWizard(wizard);
		selectSource(wizard, "ESRI Shape File");
		// click is used here, not press, because the message dialog is modal and the event cannot
		// finish until that dialog is closed.
		click((AbstractButton)named(wizard, "Next"));
		JDialog message = waitForDialogWith(JOptionPane.class);
		assertEquals("Please specify an existing ESRI Shape File.", ((JOptionPane)find(message, JOptionPane.class)).getMessage());
		click(button(message, "OK"));
		waitHidden(message);
		// After the refusal the wizard stays on the shape page.
		assertEquals("DataSource1_Page1", key(wizard));

		// Two files added together, the second never selected: both get the default settings
		final PageShape page = (PageShape)wizard.getCurrentPage();
		// A second, one-record shapefile is written beside parcels so that two files can be chosen
		// together.
		ShapeFiles.write(new File(tmp.getRoot(), "roads"), new int[] { 5 }, new double[][][] { { { 0, 0, 0, 1, 1, 1, 0, 0 } } },
			new String[] { "NAME C 10 0" }, new String[][] { { "R" } });
		click(page.fileListPanel.getAddButton());
		final JFileChooser chooser = (JFileChooser)fileChooser();
		edt(new Task() {
			public Object run()
			{
				chooser.setSelectedFiles(new File[] { shp, new File(tmp.getRoot(), "roads.shp") });
				chooser.approveSelection();
				return null;
			}
		});
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(page.fileList.getModel().getSize() == 2); } });
		// Only roads is selected when UTF-8 is typed, so that charset belongs to roads alone.
		edt(new Task() { public Object run() { page.fileList.setSelectedIndex(1); page.charSetField.setText("UTF-8"); return null; } });
		press(wizard, "Next");
		assertEquals("DataAccessPage", key(wizard));
		// Both helpers get the datumless longitude/latitude system, the default when none is
		// chosen.
		for (int i = 0; i < 2; i++)
			assertEquals(CoordSys.longLatDatumless.createMapBasicString(),
				((ShapeTableDescHelper)wizard.getTableDescHelpers().get(i)).getCoordSys().createMapBasicString());

		// Back to the start with the previous settings, the first file gone meanwhile: the other
		// file gets its own values back (the first one's were empty), and it is the one selected
		press(wizard, "Previous");
		press(wizard, "Previous");
		// The file must really be gone, so that the previous settings refer to a missing file.
		assertTrue(shp.delete());
		click((AbstractButton)named(wizard, "useprevious"));
		// Two presses of Next lead from the source page through the shape page to the data access
		// page.
		press(wizard, "Next");
		press(wizard, "Next");
		assertEquals(1, wizard.getTableDescHelpers().size());
		assertEquals("UTF-8", ((ShapeTableDescHelper)wizard.getTableDescHelpers().get(0)).getCharSet());

		// Cancel hands nothing back
		press(wizard, "Cancel");
		assertEquals(Boolean.FALSE, await(shown));
		// After Cancel the list getter returns null, not an empty list.
		assertNull(wizard.getTableDescHelpers());
	}

	// ---------------------------------------------------------------- driving the wizard

	static Object[] showWizard(final AddLayerWizard wizard) throws Exception
	{
		// wizard.showWizard blocks until the modal wizard closes, so it is started through later,
		// and the test waits until the window shows.
		Object[] shown = later(new Task() { public Object run() { return Boolean.valueOf(wizard.showWizard()); } });
		waitUntil(new Task() { public Object run() { return Boolean.valueOf(wizard.isShowing()); } });
		return shown;
	}

	static void selectSource(final AddLayerWizard wizard, final String name) throws Exception
	{
		edt(new Task() {
			// A source is matched by its toString, the text the list shows; false means the list
			// is not scrolled to it.
			public Object run() { ((JList)named(wizard, "datasource")).setSelectedValue(findSource(wizard, name), false); return null; }
		});
		press(wizard, "Next");
	}

	static Object findSource(AddLayerWizard wizard, String name)
	{
		for (int i = 0; i < wizard.getDataSources().size(); i++)
			if (wizard.getDataSources().elementAt(i).toString().equals(name))
				return wizard.getDataSources().elementAt(i);
		// An unknown name fails the test, with the name in the message.
		throw new AssertionError("no data source " + name);
	}

	static String key(final AddLayerWizard wizard) throws Exception
	{
		// The current page's key is read inside an edt task; tests use it to tell which page the
		// wizard is on.
		return (String)edt(new Task() { public Object run() { return ((AddLayerPage)wizard.getCurrentPage()).getKey(); } });
	}

	/** Presses a wizard button and waits until the event has been handled. */
	static void press(AddLayerWizard wizard, String name) throws Exception
	{
		// Buttons are looked up by name within the wizard window.
		Gui.press((AbstractButton)named(wizard, name));
	}

	static Object fileChooser() throws Exception
	{
		// Waits for a dialog that holds a JFileChooser and returns the chooser inside it.
		return find(waitForDialogWith(JFileChooser.class), JFileChooser.class);
	}
}
