package com.zalberio.mapj;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.mapdefcontainer.MapDefContainer;
import com.zalberio.mapdefcontainer.MapDefinitionXML;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.VisibilityConstrained;

/**
 * A map: its layers, the part of the world shown (centre and zoom, or bounds),
 * the display coordinate system, the unit zoom is given in, and the device
 * (image) bounds it is drawn into. render draws it (see PlainRenderer).
 */
public class MapJ {

	private static final String BUILD_NUMBER = "1";

	private Layers layers = new Layers(this);
	private Vector listeners = new Vector();
	private CoordSys displayCoordSys = CoordSys.longLatDatumless;
	private LinearUnit distanceUnit = LinearUnit.mile;
	private DoubleRect deviceBounds = new DoubleRect(0, 0, 640, 480);
	private DoublePoint center = new DoublePoint(0, 0);
	/** Width of the view in map coordinates. */
	private double mapWidth = 360;

	public static String getBuildNumber() {
		return BUILD_NUMBER;
	}

	public Layers getLayers() {
		return layers;
	}

	public void addLayersChangeListener(LayersChangeListener l) {
		if (!listeners.contains(l)) {
			listeners.addElement(l);
		}
	}

	public void removeLayersChangeListener(LayersChangeListener l) {
		listeners.removeElement(l);
	}

	void fireLayersChange(LayersChangeEvent e) {
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((LayersChangeListener) copy.elementAt(i)).layersChange(e);
		}
	}

	public CoordSys getDisplayCoordSys() {
		return displayCoordSys;
	}

	public void setDisplayCoordSys(CoordSys cs) throws Exception {
		if (cs == null) {
			throw new Exception("A display coordinate system is required");
		}
		displayCoordSys = cs;
	}

	public LinearUnit getDistanceUnit() {
		return distanceUnit;
	}

	public void setDistanceUnit(LinearUnit unit) {
		distanceUnit = unit;
	}

	/** The pixel rectangle the map is drawn into. */
	public DoubleRect getDeviceBounds() {
		return new DoubleRect(deviceBounds);
	}

	public void setDeviceBounds(DoubleRect r) {
		if (r.width() > 0 && r.height() > 0) {
			deviceBounds = new DoubleRect(r);
		}
	}

	public DoublePoint getCenter() {
		return new DoublePoint(center);
	}

	public void setCenter(DoublePoint p) {
		center = new DoublePoint(p);
	}

	/** The map width shown, in the distance unit, measured across the centre. */
	public double getZoom() {
		return displayCoordSys.cartesianDistance(center.x - mapWidth / 2, center.y,
			center.x + mapWidth / 2, center.y, distanceUnit);
	}

	/** Shows the given map width (distance unit) around the same centre. */
	public void setZoom(double zoom) throws Exception {
		double current = getZoom();
		if (zoom <= 0 || current <= 0) {
			throw new Exception("Invalid zoom: " + zoom);
		}
		mapWidth = mapWidth * zoom / current;
	}

	/**
	 * true unless zoom layering is on and the zoom lies outside the minimum and
	 * maximum zoom (a missing bound does not limit).
	 */
	boolean isInZoomRange(VisibilityConstrained vc) {
		return isInZoomRange(vc.isZoomLayer(), vc.getMinZoom(), vc.getMaxZoom());
	}

	boolean isInZoomRange(boolean zoomLayer, Distance min, Distance max) {
		if (!zoomLayer) {
			return true;
		}
		double zoom = getZoom();
		if (min != null && zoom < min.getScalarValue(distanceUnit)) {
			return false;
		}
		return max == null || zoom <= max.getScalarValue(distanceUnit);
	}

	/** The map rectangle shown on the device. */
	public DoubleRect getBounds() {
		double h = mapWidth * deviceBounds.height() / deviceBounds.width();
		return new DoubleRect(center.x - mapWidth / 2, center.y - h / 2, center.x + mapWidth / 2, center.y + h / 2);
	}

	/** Shows at least the given map rectangle, centred on the device. */
	public void setBounds(DoubleRect r) throws Exception {
		if (r.width() <= 0 && r.height() <= 0) {
			throw new Exception("Empty bounds: " + r);
		}
		center = r.center();
		mapWidth = Math.max(r.width(), r.height() * deviceBounds.width() / deviceBounds.height());
	}

	/** Map coordinates of a device (pixel) point. */
	public DoublePoint transformScreenToNumeric(DoublePoint p) throws Exception {
		double scale = mapWidth / deviceBounds.width();
		DoubleRect b = getBounds();
		return new DoublePoint(b.xmin + (p.x - deviceBounds.xmin) * scale, b.ymax - (p.y - deviceBounds.ymin) * scale);
	}

	/** Device (pixel) coordinates of a map point. */
	public DoublePoint transformNumericToScreen(DoublePoint p) throws Exception {
		double scale = deviceBounds.width() / mapWidth;
		DoubleRect b = getBounds();
		return new DoublePoint(deviceBounds.xmin + (p.x - b.xmin) * scale, deviceBounds.ymin + (b.ymax - p.y) * scale);
	}

	/** The device (pixel) system: its affine turns pixels into map coordinates. */
	CoordSys getScreenCoordSys() {
		double scale = mapWidth / deviceBounds.width();
		DoubleRect b = getBounds();
		return new CoordSys("screen", new AffineTransform(scale, 0, 0, -scale,
			b.xmin - deviceBounds.xmin * scale, b.ymax + deviceBounds.ymin * scale));
	}

	/**
	 * Stores the map's settings, layers and themes as a map definition under the name in the
	 * container (see MapDefinitionXML).
	 */
	public void saveMapDefinition(MapDefContainer container, String name) throws Exception {
		container.saveMapDefinition(name, MapDefinitionXML.write(this, name));
	}

	/** Replaces the map's settings, layers and themes with the map definition of the name. */
	public void loadMapDefinition(MapDefContainer container, String name) throws Exception {
		MapDefinitionXML.read(this, container.loadMapDefinition(name));
	}

	/** Draws the map into the device bounds of the graphics (see PlainRenderer). */
	public void render(Graphics2D g) throws Exception {
		new PlainRenderer(this).render(g);
	}
}
