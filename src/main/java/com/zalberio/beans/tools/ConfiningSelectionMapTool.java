package com.zalberio.beans.tools;

import com.zalberio.beans.vmapj.MapMouseEvent;
import com.zalberio.beans.vmapj.MapMouseListener;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.SearchType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;

/**
 * Base of the tools that select the features lying within an area. The area can
 * be shown as a feature of the outline layer.
 */
public abstract class ConfiningSelectionMapTool extends SelectionMapTool implements MapMouseListener
{
	/** how much of a feature must lie within the area */
	protected SearchType searchType = SearchType.partial;

	/** true adds the area to the outline layer */
	protected boolean showBoundary = true;

	/** last key given to an outline feature */
	private int lastKey = 0;

	/**
	 * A one-attribute primary key, new on each call, for a feature of the outline
	 * layer.
	 */
	protected Attribute[] createKeyAttributes()
	{
		return new Attribute[] { new Attribute(++lastKey) };
	}

	/**
	 * The outline layer of the map; an annotation layer of that name is put on top of
	 * the map when there is none.
	 */
	protected FeatureLayer getSelectionLayer(MapJ mapj)
	{
		FeatureLayer layer = (FeatureLayer) mapj.getLayers().get(outlineLayerName);
		if (layer == null)
		{
			layer = new FeatureLayer((DataProviderRef) null, (TableDescHelper) null, outlineLayerName);
			LayerListEditor editor = new LayerListEditor(mapj.getLayers());
			editor.add(layer, false);
			editor.move(mapj.getLayers().size() - 1, 0, false);
		}
		return layer;
	}

	public void mousePressed(MapMouseEvent e)
	{
	}

	public void mouseReleased(MapMouseEvent e)
	{
	}

	public void mouseEntered(MapMouseEvent e)
	{
	}

	public void mouseExited(MapMouseEvent e)
	{
	}

	public void mouseDragged(MapMouseEvent e)
	{
	}

	public void mouseMoved(MapMouseEvent e)
	{
	}
}
