/*
 * Holds a zoom-aware flag and a minimum and maximum Distance as plain properties; the setters
 * store any value as given, including null.
 */
package com.zalberio.util;

import java.io.Serializable;

import com.zalberio.unit.Distance;

/** The zoom range in which something is shown, when zoom-aware. */
public class ZoomConstraints implements Serializable, Cloneable {

	private boolean zoomAware;
	private Distance minZoom;
	private Distance maxZoom;

	public boolean isZoomAware() {
		return zoomAware;
	}

	public void setZoomAware(boolean zoomAware) {
		this.zoomAware = zoomAware;
	}

	public Distance getMinZoom() {
		return minZoom;
	}

	public void setMinZoom(Distance minZoom) {
		this.minZoom = minZoom;
	}

	public Distance getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(Distance maxZoom) {
		this.maxZoom = maxZoom;
	}

	/** A copy with the same settings. */
	public Object clone() {
		try {
			// Object.clone copies the fields shallowly, so the copy shares the same Distance
			// objects as the original.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen because the class implements Cloneable; rethrowing as an error keeps
			// checked exceptions out of clone's signature.
			throw new InternalError(e.toString());
		}
	}
}
