/*
 * Plain stand-in for the coordinate-system engine (not a projection library): a system is
 * known by its name (an SRS name, CoordSys clause or PRJ text) and may carry an
 * affine transform from raster pixels to map coordinates. No projections, no datum shifts.
 */
package com.zalberio.coordsys;

import java.awt.geom.AffineTransform;
import java.io.Serializable;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.ObjectUtils;

public class CoordSys implements Serializable {

	/** Longitude/latitude without a datum. */
	public static final CoordSys longLatDatumless = new CoordSys("CoordSys Earth Projection 1, 0");

	/** Meters per degree along the equator (spherical earth, radius 6378137 m). */
	private static final double METERS_PER_DEGREE = Math.PI * 6378137.0 / 180.0;

	private String name;
	private AffineTransform pixelToMap;

	public CoordSys(String name) {
		this(name, null);
	}

	/** A raster system: its coordinates are pixels, placed on the map by the affine transform. */
	public CoordSys(String name, AffineTransform pixelToMap) {
		this.name = name;
		this.pixelToMap = pixelToMap == null ? null : new AffineTransform(pixelToMap);
	}

	public String getName() {
		return name;
	}

	/** The pixel-to-map transform, or null for a map system. */
	public AffineTransform getAffine() {
		return pixelToMap == null ? null : new AffineTransform(pixelToMap);
	}

	public static CoordSys createFromMapBasic(String clause) {
		return new CoordSys(clause.trim());
	}

	public String createMapBasicString() {
		return name;
	}

	public String toMapBasicString() {
		return name;
	}

	/**
	 * Planar distance between two points of this system in the given unit. Coordinates of a
	 * longitude/latitude system are degrees (east-west scaled by the cosine of the mean
	 * latitude); any other system counts in meters.
	 */
	public double cartesianDistance(double x1, double y1, double x2, double y2, LinearUnit unit) {
		double dx = x2 - x1;
		double dy = y2 - y1;
		if (isLongLat()) {
			dx = dx * METERS_PER_DEGREE * Math.cos(Math.toRadians((y1 + y2) / 2));
			dy = dy * METERS_PER_DEGREE;
		}
		return new Distance(Math.sqrt(dx * dx + dy * dy), LinearUnit.meter).getScalarValue(unit);
	}

	private boolean isLongLat() {
		String n = name == null ? "" : name.toUpperCase();
		return n.indexOf("EARTH PROJECTION 1,") >= 0 || n.equals("EPSG:4326") || n.equals("CRS:84")
			|| n.startsWith("GEOGCS");
	}

	public boolean equals(Object o) {
		if (!(o instanceof CoordSys)) {
			return false;
		}
		CoordSys cs = (CoordSys) o;
		return ObjectUtils.equals(name, cs.name) && ObjectUtils.equals(pixelToMap, cs.pixelToMap);
	}

	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		return name;
	}
}
