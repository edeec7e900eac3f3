/*
 * Builds the two-layer map fixture that the tool tests share and turns map points into mouse
 * clicks. The constructor writes the towns and regions shapefiles into the given folder, inserts
 * both layers and sizes the view so that one map unit is 100 pixels on both axes; click relies on
 * that scale. selected reads a layer's selection back as a list of first-column values.
 */
package com.zalberio.beans.tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.mapj.Selection;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.util.DoubleRect;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import com.zalberio.beans.vmapj.MapMouseEvent;

/**
 * A 500x200 pixel map of 5x2 units with two shapefile layers: "towns" on top (points T1 (0.5 0.5),
 * T2 (1.5 1.5), T3 (4 1)) and "regions" below (squares R1 (0 0)-(2 2), R2 (3 0)-(5 2)).
 */
public class TwoLayerMap
{
	public final MapJ mapj = new MapJ();
	public final VisualMapJ vmj;
	public final FeatureLayer towns;
	public final FeatureLayer regions;

	public TwoLayerMap(File dir) throws Exception
	{
		// One feature per point, each a single x, y pair; the rows give NAME and POP.
		ShapeFiles.write(new File(dir, "towns"), new int[] { 1, 1, 1 },
			new double[][][] { { { 0.5, 0.5 } }, { { 1.5, 1.5 } }, { { 4, 1 } } },
			new String[] { "NAME C 10 0", "POP N 6 0" },
			new String[][] { { "T1", "100" }, { "T2", "200" }, { "T3", "300" } });
		// Each region is a single closed ring of five points.
		ShapeFiles.write(new File(dir, "regions"), new int[] { 5, 5 },
			new double[][][] { { { 0, 0, 0, 2, 2, 2, 2, 0, 0, 0 } }, { { 3, 0, 3, 2, 5, 2, 5, 0, 3, 0 } } },
			new String[] { "RNAME C 10 0" }, new String[][] { { "R1" }, { "R2" } });
		LocalDataProviderRef ref = new LocalDataProviderRef(new ShapeDataProviderHelper(dir.getPath()));
		LayerListEditor editor = new LayerListEditor(mapj.getLayers());
		// Both layers go in at index 0, regions first, so towns ends up above regions.
		regions = (FeatureLayer) editor.insert(ref, table("regions.shp"), 0, "regions", false);
		towns = (FeatureLayer) editor.insert(ref, table("towns.shp"), 0, "towns", false);
		vmj = new VisualMapJ(mapj);
		vmj.setSize(500, 200);
		// 500 by 200 pixels over 5 by 2 units, which gives 100 pixels per unit.
		mapj.setDeviceBounds(new DoubleRect(0, 0, 500, 200));
		mapj.setBounds(new DoubleRect(0, 0, 5, 2));
	}

	private static ShapeTableDescHelper table(String file)
	{
		return new ShapeTableDescHelper(file, CoordSys.longLatDatumless, null, null, null, null);
	}

	/** A click at the map point (x, y); shift as given. */
	public MapMouseEvent click(double x, double y, boolean shift)
	{
		// (4, 1) becomes pixel (400, 100) and (0.5, 0.5) becomes (50, 150): x is scaled by 100,
		// and y is flipped because pixel rows count down from the top edge, where y is 2.
		int px = (int) Math.round(x * 100);
		int py = (int) Math.round((2 - y) * 100);
		// A single BUTTON1 click with a zero timestamp; shift adds SHIFT_MASK to the modifiers.
		return new MapMouseEvent(vmj, new MouseEvent(vmj, MouseEvent.MOUSE_CLICKED, 0,
			shift ? InputEvent.SHIFT_MASK | InputEvent.BUTTON1_MASK : InputEvent.BUTTON1_MASK, px, py, 1, false,
			MouseEvent.BUTTON1));
	}

	/** The first attribute (trimmed) of the layer's features its selection holds. */
	public static List selected(FeatureLayer layer) throws Exception
	{
		List names = new ArrayList();
		Selection s = null;
		// If there are several SelectionTheme entries, the last one is used; with none, the list
		// comes back empty.
		for (int i = 0; i < layer.getThemeList().size(); i++)
		{
			if (layer.getThemeList().elementAt(i) instanceof SelectionTheme)
			{
				s = ((SelectionTheme) layer.getThemeList().elementAt(i)).getSelection();
			}
		}
		FeatureSet fs = layer.searchAll(null, null);
		for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature())
		{
			// Names follow search order. Attribute 0 is NAME for towns and sites, and RNAME for
			// regions.
			if (s != null && s.contains(f.getPrimaryKey()))
			{
				names.add(f.getAttribute(0).getString().trim());
			}
		}
		fs.dispose();
		return names;
	}
}
