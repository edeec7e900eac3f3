package com.zalberio.util;

import com.zalberio.unit.Distance;

/**
 * Something (a layer, a theme, a label theme) that is shown only within its zoom range
 * when zoom layering is on.
 */
public interface VisibilityConstrained {

	Distance getMinZoom();

	void setMinZoom(Distance minZoom);

	Distance getMaxZoom();

	void setMaxZoom(Distance maxZoom);

	boolean isZoomLayer();

	void setZoomLayer(boolean zoomLayer);
}
