package com.zalberio.mapj;

import com.zalberio.unit.Distance;

/**
 * A layer's own label properties: the label properties plus the zoom range in
 * which the layer's labels are drawn.
 */
public class BaseLabelProperties extends LabelProperties {

	private Distance zoomMin;
	private Distance zoomMax;
	private boolean zoom;

	public BaseLabelProperties() {
	}

	/** A copy; when given a BaseLabelProperties its zoom range is copied too. */
	public BaseLabelProperties(LabelProperties lp) {
		super(lp);
		if (lp instanceof BaseLabelProperties) {
			BaseLabelProperties b = (BaseLabelProperties) lp;
			zoomMin = b.zoomMin;
			zoomMax = b.zoomMax;
			zoom = b.zoom;
		}
	}

	public Distance getDistanceMin() {
		return zoomMin;
	}

	public Distance getDistanceMax() {
		return zoomMax;
	}

	public void setZoomMin(Distance d) {
		zoomMin = d;
	}

	public void setZoomMax(Distance d) {
		zoomMax = d;
	}

	/** true if labels are drawn only inside the zoom range. */
	public boolean isZoom() {
		return zoom;
	}

	public void setZoom(boolean zoom) {
		this.zoom = zoom;
	}
}
