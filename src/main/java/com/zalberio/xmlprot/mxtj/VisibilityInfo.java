package com.zalberio.xmlprot.mxtj;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;

/**
 * Whether a layer, theme or label set is drawn at a zoom (map width): it must be visible and,
 * when zoom aware, the zoom must lie within min and max.
 */
public class VisibilityInfo
{
	private static final VisibilityInfo visible = new VisibilityInfo(true, false, null, null);

	private boolean isVisible;
	private boolean zoomAware;
	private Distance minZoom;
	private Distance maxZoom;

	public VisibilityInfo(boolean isVisible, boolean zoomAware, Distance minZoom, Distance maxZoom)
	{
		this.isVisible = isVisible;
		this.zoomAware = zoomAware;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
	}

	/**
	 * @return visible at every zoom
	 */
	public static VisibilityInfo getVisible()
	{
		return visible;
	}

	public boolean isVisible(Distance zoom)
	{
		if (!isVisible) {
			return false;
		}
		if (!zoomAware) {
			return true;
		}
		double z = zoom.getScalarValue(LinearUnit.meter);
		return (minZoom == null || minZoom.getScalarValue(LinearUnit.meter) <= z)
			&& (maxZoom == null || z <= maxZoom.getScalarValue(LinearUnit.meter));
	}
}
