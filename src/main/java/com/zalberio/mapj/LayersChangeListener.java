package com.zalberio.mapj;

import java.util.EventListener;

/** Told when a MapJ's layer list changes. */
public interface LayersChangeListener extends EventListener {

	void layersChange(LayersChangeEvent e);
}
