package com.zalberio.beans.layercontrol;

import com.zalberio.labeltheme.LabelThemeList;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.theme.ThemeList;

/**
 * Tree node of a feature layer. Its children are a ThemeNode for each theme, then a
 * LabelThemeTreeNode for each label theme, in list order, so that child n is theme n
 * and child themeCount + n is label theme n.
 */
public class FeatureLayerNode extends LayerNode
{
    private boolean explored = false;

    public FeatureLayerNode(FeatureLayer layer)
    {
        super(layer);
    }

    public FeatureLayer getLayer()
    {
        return (FeatureLayer) getUserObject();
    }

    /**
     * Builds the theme children once, if the node allows children.
     */
    public void explore()
    {
        explore(false);
    }

    /**
     * Builds the theme children if the node allows children; force rebuilds them
     * even when they were built before.
     */
    public void explore(boolean force)
    {
        if (!getAllowsChildren() || (explored && !force))
        {
            return;
        }
        removeAllChildren();
        ThemeList themes = getLayer().getThemeList();
        for (int i = 0; i < themes.size(); i++)
        {
            add(new ThemeNode(themes.elementAt(i)));
        }
        LabelThemeList labelThemes = getLayer().getLabelThemeList();
        for (int i = 0; i < labelThemes.size(); i++)
        {
            add(new LabelThemeTreeNode(labelThemes.elementAt(i)));
        }
        explored = true;
    }
}
