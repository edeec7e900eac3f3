/*
 * Checks a MapJ against the shapefile written by TinyShapefile. setUp writes the shapefile into a
 * fresh folder, wraps the folder in a LocalDataProviderRef, and registers a listener that appends
 * each layers-change event type to events. Tests add layers through addLayer, which inserts at
 * index 0. Most tests set a 400 x 100 device over map bounds (0, 0)-(4, 1), so each map unit spans
 * 100 pixels and squares A..D fill pixel columns 0-100, 100-200, 200-300 and 300-400. Results are
 * read back from feature sets via names, or from pixels of images drawn by render.
 */
package com.zalberio.mapj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.dp.util.VectorGeometryImpl;
import com.zalberio.example.TinyShapefile;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.theme.OverrideTheme;
import com.zalberio.theme.RangedTheme;
import com.zalberio.unit.Distance;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

/** A MapJ over the example's shapefile of four unit squares A..D (POP 10..40) along x. */
public class MapJTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MapJ mapj;
	private LocalDataProviderRef ref;
	/**
	 * Event types in firing order, as Integer values; JUnit makes a new instance per test, so the
	 * list starts empty each time.
	 */
	private Vector events = new Vector();

	@Before
	public void setUp() throws Exception {
		File dir = tmp.newFolder();
		TinyShapefile.write(dir, "squares");
		ref = new LocalDataProviderRef(new ShapeDataProviderHelper(dir.getPath()));
		mapj = new MapJ();
		mapj.addLayersChangeListener(new LayersChangeListener() {
			public void layersChange(LayersChangeEvent e) {
				assertSame(mapj, e.getSource());
				// Only the type is kept; the copy check at the end relies on the entry count
				// staying at four.
				events.add(new Integer(e.getEventType()));
			}
		});
	}

	private ShapeTableDescHelper table() {
		return new ShapeTableDescHelper("squares.shp", CoordSys.longLatDatumless, null, null, null, null);
	}

	private FeatureLayer addLayer(String name) throws Exception {
		// Inserting at index 0 puts the newest layer on top, so after two calls the second layer
		// sits at index 0 and the first at index 1.
		return (FeatureLayer) new LayerListEditor(mapj.getLayers()).insert(ref, table(), 0, name, true);
	}

	/**
	 * Drains the set until getNextFeature returns null, collecting the trimmed text of attribute 0
	 * (the first requested column), then disposes it; an empty set gives an empty list.
	 */
	private static List names(FeatureSet fs) throws Exception {
		List names = new ArrayList();
		for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature()) {
			names.add(f.getAttribute(0).getString().trim());
		}
		fs.dispose();
		return names;
	}

	@Test
	public void layersInsertedMovedAndRemovedFireTheirEvents() throws Exception {
		FeatureLayer first = addLayer("first");
		FeatureLayer second = addLayer("second");
		Layers layers = mapj.getLayers();
		assertSame(second, layers.get(0));
		assertSame(first, layers.get("first"));

		LayerListEditor editor = new LayerListEditor(layers);
		editor.move(0, 1, true);
		assertSame(first, layers.get(0));
		editor.remove(0, true);
		assertEquals(1, layers.size());
		assertSame(second, layers.get(0));
		// A move onto its own index with false must fire nothing: the expected list below ends
		// with the removal.
		editor.move(0, 0, false);

		assertEquals(Arrays.asList(new Integer[] {
			new Integer(LayersChangeEvent.LAYER_INSERTED), new Integer(LayersChangeEvent.LAYER_INSERTED),
			new Integer(LayersChangeEvent.LAYER_MOVED), new Integer(LayersChangeEvent.LAYER_REMOVED)}), events);

		// a working copy is changed without touching the map, its themes included
		second.getThemeList().add(new OverrideTheme(fill(Color.red), "red"));
		// The assertions below need clone to copy each layer and its theme list: hiding the copied
		// layer, flagging its theme and removing it leave second, its theme and the map's single
		// layer unchanged, and add no event.
		Layers copy = (Layers) layers.clone();
		((FeatureLayer) copy.get(0)).setVisible(false);
		((FeatureLayer) copy.get(0)).getThemeList().elementAt(0).setZoomLayer(true);
		new LayerListEditor(copy).remove(0, true);
		assertTrue(second.isVisible());
		assertFalse(second.getThemeList().elementAt(0).isZoomLayer());
		assertEquals(1, layers.size());
		assertEquals(4, events.size());
	}

	@Test
	public void searchAtPointAndInARectangleReturnTheFeaturesThere() throws Exception {
		FeatureLayer layer = addLayer("squares");
		mapj.setDeviceBounds(new DoubleRect(0, 0, 400, 100));
		mapj.setBounds(new DoubleRect(0, 0, 4, 1));
		List cols = Arrays.asList(new String[] {"NAME"});
		// Point (1.5, 0.5) lies inside square B, which covers x 1 to 2.
		assertEquals(Arrays.asList(new String[] {"B"}), names(layer.searchAtPoint(cols, new DoublePoint(1.5, 0.5), null)));
		// in a rectangle, as the boundary selection tool searches
		double[][] rect = {{1.2, 0.2, 2.8, 0.2, 2.8, 0.8, 1.2, 0.8, 1.2, 0.2}};
		assertEquals(Arrays.asList(new String[] {"B", "C"}),
			names(layer.searchWithinRegion(cols, new VectorGeometryImpl(3, null, rect), null)));
	}

	@Test
	public void rangedAndIndividualValueThemesColourTheirFeatures() throws Exception {
		FeatureLayer layer = addLayer("squares");
		mapj.setDeviceBounds(new DoubleRect(0, 0, 400, 100));
		mapj.setBounds(new DoubleRect(0, 0, 4, 1));

		// Upper bounds 20 and 40: A (10) and B (20) fall in the first range and are red, so a
		// value equal to a bound counts as inside it; C (30) and D (40) fall in the second, blue.
		List upper = Arrays.asList(new Attribute[] {new Attribute(20), new Attribute(40)});
		List styles = Arrays.asList(new Rendition[] {fill(Color.red), fill(Color.blue)});
		layer.getThemeList().add(new RangedTheme("POP", upper, styles, "POP ranges"));
		IndividualValueTheme byName = new IndividualValueTheme("NAME", "NAME values");
		byName.add(new Attribute("C"), fill(Color.green));
		// Placed ahead of the ranged theme; C renders green, not blue, so the theme at index 0
		// wins where both apply.
		layer.getThemeList().insert(byName, 0);

		BufferedImage img = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
		mapj.render(img.createGraphics());
		// Columns 50, 150, 250 and 350 are the centres of squares A to D at mid-height.
		assertEquals(Color.red.getRGB(), img.getRGB(50, 50));
		assertEquals(Color.red.getRGB(), img.getRGB(150, 50));
		assertEquals(Color.green.getRGB(), img.getRGB(250, 50));
		assertEquals(Color.blue.getRGB(), img.getRGB(350, 50));

	}

	@Test
	public void zoomRangesHideLayersAndThemesOutsideThem() throws Exception {
		FeatureLayer layer = addLayer("squares");
		mapj.setDeviceBounds(new DoubleRect(0, 0, 400, 100));
		mapj.setBounds(new DoubleRect(0, 0, 4, 1));
		double zoom = mapj.getZoom();
		OverrideTheme red = new OverrideTheme(fill(Color.red), "red");
		red.setZoomLayer(true);
		// The theme needs at least twice the current zoom, so it is not drawn at the starting
		// zoom.
		red.setMinZoom(new Distance(zoom * 2, mapj.getDistanceUnit()));
		layer.getThemeList().add(red);
		BufferedImage img = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
		mapj.render(img.createGraphics());
		assertEquals(Color.white.getRGB(), img.getRGB(50, 50));

		// At three times the zoom the two-times minimum is met and red appears.
		mapj.setZoom(zoom * 3);
		mapj.render(img.createGraphics());
		assertEquals(Color.red.getRGB(), img.getRGB(150, 50));

		layer.setZoomLayer(true);
		// The maximum equals the starting zoom, so three times that is out of range; going back to
		// exactly the maximum shows the layer again, so the bound is inclusive.
		layer.setMaxZoom(new Distance(zoom, mapj.getDistanceUnit()));
		assertTrue(!layer.isVisibleAtCurrentZoom());
		mapj.setZoom(zoom);
		assertTrue(layer.isVisibleAtCurrentZoom());
	}

	@Test
	public void aLabelExpressionGivesTheLabelText() throws Exception {
		FeatureLayer layer = addLayer("squares");
		mapj.setDeviceBounds(new DoubleRect(0, 0, 400, 100));
		mapj.setBounds(new DoubleRect(0, 0, 4, 1));
		layer.setAutoLabel(true);
		layer.getLabelProperties().setLabelColumn("NAME");
		int nameWidth = labelWidth();
		layer.getLabelProperties().setLabelColumn(null);
		// POP * 1000 turns A's 10 into 10000, giving eleven characters against one; requiring only
		// four times the width leaves room for varying glyph widths.
		layer.getLabelProperties().setLabelExpression("NAME + \" has \" + Str$(POP * 1000)");
		// "A has 10000" is wider than "A"
		assertTrue(labelWidth() > 4 * nameWidth);
	}

	/** The width of the dark pixels of square A's label. */
	private int labelWidth() throws Exception {
		BufferedImage img = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
		mapj.render(img.createGraphics());
		// With no dark pixel found, the result is -1 - 100 + 1 = -100, which fails the width
		// check.
		int min = 100, max = -1;
		// Scans x 5..94 and y 30..69, inside square A and away from its borders at pixels 0 and
		// 100.
		for (int x = 5; x < 95; x++) {
			for (int y = 30; y < 70; y++) {
				// Looks at the blue channel only; below 128 counts as dark.
				if ((img.getRGB(x, y) & 0xff) < 128) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
			}
		}
		return max - min + 1;
	}

	private static Rendition fill(Color c) {
		Rendition r = new RenditionImpl();
		r.setValue(Rendition.FILL, c);
		return r;
	}
}
