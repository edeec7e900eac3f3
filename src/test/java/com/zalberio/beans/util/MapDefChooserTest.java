/*
 * Builds a one-layer map over a small shapefile, with its own style, labels and a two-range theme.
 * It saves the map through MapDefChooser to a folder or an H2 table, loads it into a new MapJ and
 * compares the two piece by piece. Other tests cover the overwrite question and
 * JDBCMapDefContainer directly: table and column checks, replacing a saved map, listing names and
 * failing on a missing one. Each chooser call is started with later, the test waits for the dialog
 * to show, changes its panel on the event thread through edt, and then awaits the boolean the call
 * returned.
 */
package com.zalberio.beans.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalberio.beans.vmapj.MapDefParams;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.dp.util.ConnectionDescriptor;
import com.zalberio.dp.util.ConnectionsPropertiesFile;
import com.zalberio.example.TinyShapefile;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapdefcontainer.FileMapDefContainer;
import com.zalberio.mapdefcontainer.JDBCMapDefContainer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.theme.RangedTheme;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.DoubleRect;
import com.zalberio.test.Gui;
import com.zalberio.test.Gui.Task;
import static com.zalberio.test.Gui.*;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Saving a map definition through the MapDefChooser and loading it into a new MapJ, from a folder
 * and from a database table (embedded H2). The modal chooser is opened with invokeLater and driven
 * from the test thread.
 */
public class MapDefChooserTest {

	/**
	 * Dialog titles are looked up here so the waits match the text the chooser shows.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so the
	 * test's connection and the chooser's connections see the same tables.
	 */
	private static final String H2_URL = "jdbc:h2:mem:mapdefs;DB_CLOSE_DELAY=-1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Owner of the chooser dialog; the test never shows it.
	 */
	private JFrame frame = new JFrame();

	@After
	public void closeWindows() throws Exception {
		// Disposes the chooser and any prompt left open by a failed test.
		Gui.disposeAll();
	}

	/** Runs the task on the event thread without blocking it, and waits for its end. */
	private static void edt(Task task) throws Exception {
		// Used for panel changes such as approveSelection, which can close the modal chooser and
		// let the pending show call return.
		await(later(task));
	}

	private static void waitShowing(final Window w) throws Exception {
		// Polls until the chooser is on screen, since the show call started with later may not
		// have opened it yet.
		waitUntil(new Task() {
			public Object run() {
				return Boolean.valueOf(w.isShowing());
			}
		});
	}

	/** A map of one shapefile layer with its own style, labels and a ranged theme on POP. */
	private MapJ createMap() throws Exception {
		// A fresh folder per call, so each map has its own data directory, which the loaded map
		// must point back to.
		File dir = tmp.newFolder();
		TinyShapefile.write(dir, "squares");
		MapJ map = new MapJ();
		Rendition style = new RenditionImpl();
		style.setValue(Rendition.FILL, Color.orange);
		// The style given to the table helper is the feature rendition that assertSameMap later
		// compares.
		FeatureLayer layer = (FeatureLayer)new LayerListEditor(map.getLayers()).insert(
			new LocalDataProviderRef(new ShapeDataProviderHelper(dir.getPath())),
			new ShapeTableDescHelper("squares.shp", CoordSys.longLatDatumless, null, style, null, null), 0, "Squares", false);
		layer.getLabelProperties().setLabelColumn("NAME");
		// The expression joins two columns with a literal space, so quotes inside the expression
		// must survive the saved definition.
		layer.getLabelProperties().setLabelExpression("NAME + \" \" + POP");
		layer.getLabelProperties().getRendition().setValue(Rendition.SYMBOL_FOREGROUND, Color.red);
		Rendition low = new RenditionImpl();
		low.setValue(Rendition.FILL, Color.yellow);
		low.setValue(Rendition.STROKE_WIDTH, 2f);
		Rendition high = new RenditionImpl();
		high.setValue(Rendition.FILL, new Color(0, 0, 255, 128));
		high.setValue(Rendition.FONT_SIZE, new Distance(12, LinearUnit.point));
		high.setValue(Rendition.SYMBOL_MODE, Rendition.SymbolMode.IMAGE);
		// Breaks 20 and 40 are paired with two renditions. low sets a fill and a float stroke
		// width; high sets a translucent color, a font size in points and an image symbol mode, so
		// several value types pass through the definition.
		RangedTheme theme = new RangedTheme("POP", Arrays.asList(new Attribute[] {new Attribute(20), new Attribute(40)}),
			Arrays.asList(new Rendition[] {low, high}), "Population");
		theme.setZoomLayer(true);
		// Zoom-layer flag and a maximum zoom in miles are both compared after loading.
		theme.setMaxZoom(new Distance(500, LinearUnit.mile));
		layer.getThemeList().add(theme);
		layer.setSelectable(false);
		// These bounds fix the zoom and center that assertSameMap compares within small
		// tolerances.
		map.setBounds(new DoubleRect(0, 0, 4, 1));
		return map;
	}

	private static void assertSameMap(MapJ expected, MapJ loaded) throws Exception {
		assertEquals(1, loaded.getLayers().size());
		FeatureLayer original = (FeatureLayer)expected.getLayers().get(0);
		FeatureLayer layer = (FeatureLayer)loaded.getLayers().get(0);
		assertEquals("Squares", layer.getName());
		assertFalse(layer.isSelectable());
		assertEquals("squares.shp", layer.getTableDescHelper().getTableName());
		// The data directory must be the same path, not just a table of the same name.
		assertEquals(((ShapeDataProviderHelper)original.getDataProviderRef().getDataProviderHelper()).getDirectory(),
			((ShapeDataProviderHelper)layer.getDataProviderRef().getDataProviderHelper()).getDirectory());
		// Gives -1 when the loaded layer has no table info, so a layer whose data did not open
		// fails the assertion instead of throwing in countFeatures; four features are expected.
		assertEquals(4, layer.getTableInfo() == null ? -1 : countFeatures(layer));
		assertEquals(((ShapeTableDescHelper)original.getTableDescHelper()).getFeatureRendition(),
			((ShapeTableDescHelper)layer.getTableDescHelper()).getFeatureRendition());
		assertEquals("NAME", layer.getLabelProperties().getLabelColumn());
		assertEquals(original.getLabelProperties().getLabelExpression(), layer.getLabelProperties().getLabelExpression());
		// Renditions are compared with equals, so every value set in createMap must come back
		// equal.
		assertEquals(original.getLabelProperties().getRendition(), layer.getLabelProperties().getRendition());

		assertEquals(1, layer.getThemeList().size());
		RangedTheme theme = (RangedTheme)layer.getThemeList().elementAt(0);
		RangedTheme originalTheme = (RangedTheme)original.getThemeList().elementAt(0);
		assertEquals("Population", theme.getName());
		assertEquals("POP", theme.getThemeColumn());
		assertTrue(theme.isZoomLayer());
		assertEquals(originalTheme.getMaxZoom(), theme.getMaxZoom());
		assertEquals(2, theme.getSize());
		for (int i = 0; i < 2; i++) {
			// Ranges are compared in order, each by upper bound and rendition.
			assertEquals(originalTheme.elementAt(i).getUpperBound(), theme.elementAt(i).getUpperBound());
			assertEquals(originalTheme.elementAt(i).getRendition(), theme.elementAt(i).getRendition());
		}
		// Zoom and center are derived from the bounds, so they are compared with tolerances rather
		// than exactly.
		assertEquals(expected.getZoom(), loaded.getZoom(), 1e-6);
		assertEquals(expected.getCenter().x, loaded.getCenter().x, 1e-9);
		assertEquals(expected.getCenter().y, loaded.getCenter().y, 1e-9);
	}

	private static int countFeatures(FeatureLayer layer) throws Exception {
		// Counts every feature returned for the null arguments and disposes the set before
		// returning.
		com.zalberio.dp.FeatureSet fs = layer.searchAll(null, null);
		int n = 0;
		while (fs.getNextFeature() != null)
			n++;
		fs.dispose();
		return n;
	}

	@Test(timeout = 60000)
	public void savedToAFolderAndLoadedIntoANewMap() throws Exception {
		MapJ map = createMap();
		final File maps = tmp.newFolder("maps");
		// The second argument is the same root under which the database test saves its connections
		// file.
		final MapDefChooser chooser = new MapDefChooser(frame, tmp.getRoot().getPath());

		// showSave blocks while the modal dialog is up, so it runs through later and its boolean
		// is collected with await.
		Object[] save = later(new Task() {
			public Object run() {
				return Boolean.valueOf(chooser.showSave("world", new FileMapDefContainer(maps.getPath())));
			}
		});
		waitShowing(chooser);
		edt(new Task() {
			public Object run() {
				// Approving with no file chosen still saves under the suggested name, which comes
				// back as "world.mdf".
				chooser.panel.fileChooser.approveSelection();
				return null;
			}
		});
		assertEquals(Boolean.TRUE, await(save));
		assertEquals("world.mdf", chooser.getMapName());
		// The chooser only picks the container and name; MapJ writes the definition.
		map.saveMapDefinition(chooser.getMapDefContainer(), chooser.getMapName());
		assertTrue(new File(maps, "world.mdf").isFile());

		Object[] load = later(new Task() {
			public Object run() {
				return Boolean.valueOf(chooser.showLoad(new FileMapDefContainer(maps.getPath())));
			}
		});
		waitShowing(chooser);
		edt(new Task() {
			public Object run() {
				// Load needs the saved file selected before approval.
				chooser.panel.fileChooser.setSelectedFile(new File(maps, "world.mdf"));
				chooser.panel.fileChooser.approveSelection();
				return null;
			}
		});
		assertEquals(Boolean.TRUE, await(load));
		MapDefParams params = chooser.getMapDefParams();
		MapJ loaded = new MapJ();
		loaded.loadMapDefinition(params.getMapDefContainer(), params.getMapName());
		assertSameMap(map, loaded);
	}

	@Test(timeout = 60000)
	public void savedToADatabaseTableAndLoadedIntoANewMap() throws Exception {
		// This connection creates the MAPINFO.MAPDEFINITIONS table with NAME and MAPDEF columns
		// before the chooser's database tab is used.
		Connection db = DriverManager.getConnection(H2_URL, "sa", "");
		Statement st = db.createStatement();
		st.execute("CREATE SCHEMA IF NOT EXISTS MAPINFO");
		st.execute("CREATE TABLE IF NOT EXISTS MAPINFO.MAPDEFINITIONS (NAME VARCHAR(64) PRIMARY KEY, MAPDEF CLOB)");
		DefaultListModel connections = new DefaultListModel();
		connections.addElement(new ConnectionDescriptor("maps", "org.h2.Driver", H2_URL, "sa", "", false));
		// The "maps" connection is written to the connections file under the temp root, where the
		// chooser built below looks.
		new ConnectionsPropertiesFile(tmp.getRoot().getPath()).save(connections);

		MapJ map = createMap();
		final MapDefChooser chooser = new MapDefChooser(frame, tmp.getRoot().getPath());
		Object[] save = later(new Task() {
			public Object run() {
				return Boolean.valueOf(chooser.showSave("world"));
			}
		});
		waitShowing(chooser);
		edt(new Task() {
			public Object run() {
				// Index 1 is the database tab; the suggested name shows there as "world", without
				// the extension added in the folder case.
				chooser.panel.tabbedPane.setSelectedIndex(1);
				return null;
			}
		});
		assertEquals("world", chooser.panel.mapNameField.getText());
		// Clicking this button ends showSave with true, so it also confirms a save.
		click(chooser.panel.loadButton);
		assertEquals(Boolean.TRUE, await(save));
		assertTrue(chooser.getMapDefContainer() instanceof JDBCMapDefContainer);
		map.saveMapDefinition(chooser.getMapDefContainer(), chooser.getMapName());

		Object[] load = later(new Task() {
			public Object run() {
				return Boolean.valueOf(chooser.showLoad());
			}
		});
		waitShowing(chooser);
		// The list fills only after refresh; the task returns null until the model has an entry,
		// and the model's toString then gives "[world]".
		click(chooser.panel.refreshButton);
		assertEquals("[world]", waitUntil(new Task() {
			public Object run() {
				return chooser.panel.existingMapsModel.size() == 0 ? null : chooser.panel.existingMapsModel.toString();
			}
		}));
		edt(new Task() {
			public Object run() {
				chooser.panel.existingMapsList.setSelectedIndex(0);
				return null;
			}
		});
		click(chooser.panel.loadButton);
		assertEquals(Boolean.TRUE, await(load));
		MapDefParams params = chooser.getMapDefParams();
		assertEquals("world", params.getMapName());
		MapJ loaded = new MapJ();
		loaded.loadMapDefinition(params.getMapDefContainer(), params.getMapName());
		assertSameMap(map, loaded);
		// Empties the shared in-memory database, which DB_CLOSE_DELAY keeps alive, so other tests
		// start without these tables.
		st.execute("DROP ALL OBJECTS");
		db.close();
	}

	@Test(timeout = 60000)
	public void savingOverAnExistingNameAsksFirst() throws Exception {
		final File maps = tmp.newFolder("maps");
		// Saved beforehand so choosing world.mdf again raises the overwrite question.
		createMap().saveMapDefinition(new FileMapDefContainer(maps.getPath()), "world.mdf");
		final MapDefChooser chooser = new MapDefChooser(frame, tmp.getRoot().getPath());
		Object[] save = later(new Task() {
			public Object run() {
				return Boolean.valueOf(chooser.showSave("world", new FileMapDefContainer(maps.getPath())));
			}
		});
		// a bare extension is no name: the chooser shows again without asking
		assertTrue(new File(maps, ".mdf").createNewFile());
		waitShowing(chooser);
		// Approving the bare extension must bring the chooser back without a question, which the
		// first waitShowing in the loop waits for.
		approve(chooser, new File(maps, ".mdf"));
		String[] answers = {UIManager.getString("OptionPane.noButtonText"), UIManager.getString("OptionPane.yesButtonText")};
		// The first round answers No, which must return to the chooser; the second answers Yes,
		// which ends showSave with true.
		for (int i = 0; i < answers.length; i++) {
			waitShowing(chooser);
			approve(chooser, new File(maps, "world.mdf"));
			JDialog confirm = waitForDialog(JDialog.class, bundle.getString("mapdef_exists"));
			assertFalse(save[2] == Boolean.TRUE);
			click(button(confirm, answers[i]));
		}
		assertEquals(Boolean.TRUE, await(save));
		assertEquals("world.mdf", chooser.getMapName());
	}

	/** Chooses the file in the chooser's file tab. */
	private static void approve(final MapDefChooser chooser, final File file) throws Exception {
		edt(new Task() {
			public Object run() {
				chooser.panel.fileChooser.setSelectedFile(file);
				chooser.panel.fileChooser.approveSelection();
				return null;
			}
		});
	}

	@Test(timeout = 30000)
	public void databaseTableIsCheckedAndMissingMapsFail() throws Exception {
		Connection db = DriverManager.getConnection(H2_URL, "sa", "");
		Statement st = db.createStatement();
		// A table in the default schema whose columns are ID and DEF rather than NAME and MAPDEF.
		st.execute("CREATE TABLE MAPS (ID VARCHAR(40), DEF VARCHAR(10000))");
		ConnectionDescriptor cd = new ConnectionDescriptor("maps", "org.h2.Driver", H2_URL, "sa", "", false);
		// A missing table, a wrong name column, and a lower-case table name with both columns
		// wrong give the distinct codes asserted here. The existing table named with its schema
		// and lower-case column names gives 0.
		assertEquals(1, verify(cd, "NOPE", "ID", "DEF"));
		assertEquals(2, verify(cd, "MAPS", "NAME", "DEF"));
		assertEquals(6, verify(cd, "maps", "NAME", "MAPDEF"));
		assertEquals(0, verify(cd, "PUBLIC.MAPS", "id", "def"));
		// a table of another schema is not the one named without a schema
		st.execute("CREATE SCHEMA OTHER");
		st.execute("CREATE TABLE OTHER.ELSEWHERE (ID VARCHAR(40), DEF VARCHAR(10))");
		// ELSEWHERE exists only in OTHER, so the unqualified name is reported as in the
		// missing-table case.
		assertEquals(1, verify(cd, "ELSEWHERE", "ID", "DEF"));

		JDBCMapDefContainer container = new JDBCMapDefContainer(cd, "MAPS", "ID", "DEF");
		assertFalse(container.mapExists("a"));
		// Saving "a" twice replaces its text: the second version loads back and "a" is listed
		// once.
		container.saveMapDefinition("a", "<MapDefinition/>");
		container.saveMapDefinition("a", "<MapDefinition Name=\"a\"/>");
		// A name with a quote and SQL text is stored and listed as given, and the table still
		// works afterwards.
		container.saveMapDefinition("b'; DROP TABLE MAPS; --", "<MapDefinition/>");
		assertEquals(Arrays.asList(new String[] {"a", "b'; DROP TABLE MAPS; --"}), container.getMapDefinitions());
		assertEquals("<MapDefinition Name=\"a\"/>", container.loadMapDefinition("a"));
		// A missing name ends in SQLException rather than a null result.
		try {
			container.loadMapDefinition("c");
			throw new AssertionError("loaded a missing map");
		} catch (SQLException expected) {
		}
		container.dispose();
		st.execute("DROP ALL OBJECTS");
		db.close();
	}

	private static int verify(ConnectionDescriptor cd, String table, String nameCol, String mapDefCol) throws Exception {
		// The finally block disposes the container even when the check throws.
		JDBCMapDefContainer container = new JDBCMapDefContainer(cd, table, nameCol, mapDefCol);
		try {
			return container.verifyTableAndColumns();
		} finally {
			container.dispose();
		}
	}
}
