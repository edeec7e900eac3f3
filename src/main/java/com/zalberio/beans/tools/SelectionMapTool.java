package com.zalberio.beans.tools;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.Layers;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.theme.Theme;
import com.zalberio.theme.ThemeList;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;

/**
 * Base of the tools that select features on a map. The selection of a layer is
 * held by a SelectionTheme on top of its theme list, which also gives the selected
 * features their highlight rendition. Features the tool draws itself (such as a
 * boundary outline) go into the outline layer, an annotation layer of the map.
 */
public abstract class SelectionMapTool extends AbstractConstrainedAction implements MapTool, Serializable
{
	/** colour of selected features */
	private static final Color HIGHLIGHT = Color.yellow;

	protected static final ResourceBundle messages = ResourceBundle.getBundle("com.zalberio.beans.tools.MapToolsStrings");

	/** the icon displayed on the button according to the current settings */
	protected Icon normalIcon, selectedIcon;

	protected boolean selected = false;

	/** true replaces the selection, false appends to it (shift-click) */
	protected boolean replaceSelection = true;

	/** the layers whose selection the last click changed */
	protected Vector changedLayers = new Vector();

	/** name of the annotation layer holding the features this tool draws */
	protected String outlineLayerName = "Selection Outline";

	/** 0: unique rendition, 1: default rendition, 2: none (the theme's rendition is left alone) */
	protected int themeMode = 1;

	protected SelectionMode selectionMode = SelectionMode.VISIBLE;

	/** primary keys of the features added to the outline layer */
	protected Vector addedKeys = new Vector();

	protected SelectionNotifier selectionNotifier = new SelectionNotifier();

	public void setSelected(boolean s) throws PropertyVetoException
	{
		this.fireVetoableChange("Selected", selected, s);
		selected = s;
		putValue(SMALL_ICON, s ? selectedIcon : normalIcon);
		firePropertyChange("Selected", new Boolean(!s), new Boolean(s));
	}

	public boolean isSelected()
	{
		return selected;
	}

	public Cursor getCursor()
	{
		return Cursor.getDefaultCursor();
	}

	/** toggles the tool */
	public void actionPerformed(ActionEvent ev)
	{
		try
		{
			setSelected(!isSelected());
		}
		catch (Exception ignored)
		{
		}
	}

	public void addSelectionListener(SelectionListener l)
	{
		selectionNotifier.listeners.addElement(l);
	}

	/**
	 * Layers hidden at the current zoom are skipped, unless all selectable layers
	 * are searched.
	 */
	protected boolean isSkippedLayer(FeatureLayer layer)
	{
		return selectionMode != SelectionMode.ALL && !layer.isVisibleAtCurrentZoom();
	}

	/**
	 * @return true if the layer had a selection, now cleared
	 */
	protected boolean clearSelection(FeatureLayer layer)
	{
		SelectionTheme st = findSelectionTheme(layer);
		return st != null && st.getSelection().clear();
	}

	/**
	 * Reads the first feature; a rewindable set is rewound afterwards.
	 */
	private Feature firstFeature(FeatureSet fs) throws Exception
	{
		Feature f = fs.getNextFeature();
		if (fs.isRewindable())
		{
			fs.rewind();
		}
		return f;
	}

	protected boolean isEmpty(FeatureSet fs) throws Exception
	{
		return firstFeature(fs) == null;
	}

	/**
	 * The rendition of the first feature of the set with its colours turned to the
	 * highlight colour, so the selected features keep their symbols and widths.
	 */
	protected Rendition createUniqueRendition(FeatureSet fs) throws Exception
	{
		Feature f = firstFeature(fs);
		Rendition rend = new RenditionImpl();
		if (f != null)
		{
			rend.merge(f.getRendition());
		}
		rend.merge(createDefaultRendition());
		return rend;
	}

	/**
	 * The highlight rendition: highlight fill, outline and symbols.
	 */
	protected Rendition createDefaultRendition()
	{
		Rendition rend = new RenditionImpl();
		rend.setValue(Rendition.FILL, HIGHLIGHT);
		rend.setValue(Rendition.STROKE, HIGHLIGHT);
		rend.setValue(Rendition.SYMBOL_FOREGROUND, HIGHLIGHT);
		return rend;
	}

	/**
	 * Gives the layer's selected features the rendition.
	 */
	protected void applyRendition(FeatureLayer layer, Rendition rend)
	{
		getSelectionTheme(layer).setRendition(rend);
	}

	/**
	 * The layer's SelectionTheme; one is put on top of its theme list when it has none.
	 */
	protected SelectionTheme getSelectionTheme(FeatureLayer layer)
	{
		SelectionTheme st = findSelectionTheme(layer);
		if (st == null)
		{
			st = new SelectionTheme(messages.getString("Selection"));
			st.setRendition(createDefaultRendition());
			layer.getThemeList().insert(st, 0);
		}
		return st;
	}

	private SelectionTheme findSelectionTheme(FeatureLayer layer)
	{
		ThemeList themes = layer.getThemeList();
		for (int i = 0; i < themes.size(); i++)
		{
			Theme theme = themes.elementAt(i);
			if (theme instanceof SelectionTheme)
			{
				return (SelectionTheme) theme;
			}
		}
		return null;
	}

	/**
	 * Puts the outline layer, if the map has one, at the given position, so that its
	 * features are drawn over the layers from there down. Positions out of range
	 * are brought into it.
	 */
	protected void addSelection(Layers layers, int layerIndex)
	{
		AbstractLayer outline = layers.get(outlineLayerName);
		if (outline == null)
		{
			return;
		}
		int from = 0;
		while (layers.get(from) != outline)
		{
			from++;
		}
		int to = Math.max(0, Math.min(layerIndex, layers.size() - 1));
		new LayerListEditor(layers).move(from, to, false);
	}

	/**
	 * Takes the features this tool added out of the layer.
	 */
	protected void removeAddedFeatures(FeatureLayer layer) throws Exception
	{
		for (int i = 0; i < addedKeys.size(); i++)
		{
			layer.removeFeature((PrimaryKey) addedKeys.elementAt(i));
		}
		addedKeys.removeAllElements();
	}

	/**
	 * Tells the SelectionListeners which layers' selections changed.
	 */
	protected class SelectionNotifier implements Serializable
	{
		private Vector listeners = new Vector();

		public void fireSelectionChanged(Vector layers)
		{
			SelectionEvent e = new SelectionEvent(SelectionMapTool.this, (Vector) layers.clone());
			Vector targets = (Vector) listeners.clone();
			for (int i = 0; i < targets.size(); i++)
			{
				((SelectionListener) targets.elementAt(i)).selectionChanged(e);
			}
		}
	}
}
