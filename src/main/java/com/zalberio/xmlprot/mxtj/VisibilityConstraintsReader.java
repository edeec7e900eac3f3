package com.zalberio.xmlprot.mxtj;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;

import org.jdom.Element;

/**
 * Reads
 * <pre>
 * &lt;VisibilityConstraints IsVisible="true|false"&gt;
 *   [&lt;ZoomConstraints IsZoomAware="true|false"&gt;
 *     [&lt;MinZoom LinearUnit="mi"&gt;0.5&lt;/MinZoom&gt;] [&lt;MaxZoom LinearUnit="mi"&gt;100&lt;/MaxZoom&gt;]
 *   &lt;/ZoomConstraints&gt;]
 * &lt;/VisibilityConstraints&gt;
 * </pre>
 * IsVisible defaults to true, IsZoomAware to false, the unit to mi.
 */
public class VisibilityConstraintsReader
{
	private VisibilityConstraintsReader()
	{
	}

	public static VisibilityInfo getVisibilityInfo(Element visibilityConstraints)
	{
		boolean visible = !Tags.FALSE.equals(visibilityConstraints.getAttributeValue(Tags.IS_VISIBLE));
		Element zoom = visibilityConstraints.getChild(Tags.ZOOM_CONSTRAINTS);
		if (zoom == null) {
			return new VisibilityInfo(visible, false, null, null);
		}
		boolean zoomAware = Tags.TRUE.equals(zoom.getAttributeValue(Tags.IS_ZOOM_AWARE));
		return new VisibilityInfo(visible, zoomAware, readDistance(zoom.getChild(Tags.MIN_ZOOM)),
			readDistance(zoom.getChild(Tags.MAX_ZOOM)));
	}

	/**
	 * @return the distance of a MinZoom or MaxZoom element (unit mi if none is given), or null
	 *         without an element
	 */
	public static Distance readDistance(Element distance)
	{
		if (distance == null) {
			return null;
		}
		String unitName = distance.getAttributeValue(Tags.LINEAR_UNIT);
		return new Distance(Double.parseDouble(distance.getTextTrim()), unitName == null ? LinearUnit.mile : linearUnit(unitName));
	}

	/** The unit of the name (LinearUnit ids 0 to 12 and the survey units from 30). */
	public static LinearUnit linearUnit(String name)
	{
		for (int id = 0; id < 33; id = (id == 12) ? 30 : id + 1) {
			LinearUnit unit = new LinearUnit(id);
			if (unit.getName().equals(name)) {
				return unit;
			}
		}
		throw new IllegalArgumentException("Unknown linear unit " + name);
	}
}
