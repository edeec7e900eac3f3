package com.zalberio.beans.layercontrol;

import com.zalberio.mapj.AnalysisLayer;

/**
 * Tree node of an analysis layer; it has no children.
 */
public class AnalysisLayerNode extends LayerNode
{
    public AnalysisLayerNode(AnalysisLayer layer)
    {
        super(layer);
        setAllowsChildren(false);
    }
}
