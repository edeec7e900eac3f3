package com.zalberio.beans.layercontrol;

import java.util.EventListener;

/**
 * Receives the events of a Layer Control.
 */
public interface LayerControlListener extends EventListener
{
    void onLayerControlChange(LayerControlEvent evt);
}
