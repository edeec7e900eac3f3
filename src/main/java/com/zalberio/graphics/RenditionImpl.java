/*
 * Keeps rendering style properties in a map from Property keys to values, and the typed getters
 * read the raw value and convert it or filter it by type. Setting a null Object removes the key,
 * so getProperties reports only keys that hold a value. merge copies another rendition's
 * properties over this one's. getCopy duplicates the map but shares the value objects, and
 * equality and hash come from the map alone.
 */
package com.zalberio.graphics;

import java.awt.Color;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;

/** A Rendition kept in a property map. */
public class RenditionImpl implements Rendition, Serializable {

	/**
	 * Keyed by Property. A key is absent rather than mapped to null, because the Object setter
	 * removes it on null.
	 */
	private Map values = new HashMap();

	/** A new rendition holding the default style: black outlines, white fill, 10 pt text. */
	public static Rendition getDefaultRendition() {
		RenditionImpl r = new RenditionImpl();
		r.setValue(STROKE, Color.black);
		// The float overload stores a Float, which getFloat hands back without converting it.
		r.setValue(STROKE_WIDTH, 1.0f);
		r.setValue(FILL, Color.white);
		r.setValue(SYMBOL_FOREGROUND, Color.black);
		r.setValue(SYMBOL_MODE, SymbolMode.FONT);
		r.setValue(FONT_FAMILY, "Dialog");
		// Font size is a Distance in points, not a bare number.
		r.setValue(FONT_SIZE, new Distance(10, LinearUnit.point));
		return r;
	}

	public Object getValue(Property property) {
		return values.get(property);
	}

	public void setValue(Property property, Object value) {
		// Removing on null means getValue returns null and getProperties leaves the key out, both
		// for the same reason.
		if (value == null) {
			values.remove(property);
		} else {
			values.put(property, value);
		}
	}

	public void setValue(Property property, float value) {
		values.put(property, new Float(value));
	}

	public void setValue(Property property, double value) {
		// A double is narrowed to Float, so a value is stored as a Float whichever numeric setter
		// set it.
		values.put(property, new Float((float) value));
	}

	public Float getFloat(Property property) {
		Number n = getNumber(property);
		// null returns null and a Float is returned as is; any other Number is converted, e.g. an
		// Integer 3 becomes 3.0f.
		if (n == null || n instanceof Float) {
			return (Float) n;
		}
		return new Float(n.floatValue());
	}

	public Number getNumber(Property property) {
		Object v = getValue(property);
		// A value that is not a Number gives null rather than a ClassCastException.
		return v instanceof Number ? (Number) v : null;
	}

	public String getString(Property property) {
		Object v = getValue(property);
		// Any non-null value gives its toString, so a Color gives its text form, not null.
		return v == null ? null : v.toString();
	}

	public Color getColor(Property property) {
		Object v = getValue(property);
		return v instanceof Color ? (Color) v : null;
	}

	public Distance getDistance(Property property) {
		Object v = getValue(property);
		// A bare number counts as points: the default STROKE_WIDTH of 1.0f comes back as
		// Distance(1.0, point).
		if (v instanceof Number) {
			return new Distance(((Number) v).doubleValue(), LinearUnit.point);
		}
		return v instanceof Distance ? (Distance) v : null;
	}

	public Set getProperties() {
		// Returns a copy, so callers cannot change the map through it, and merge can iterate while
		// setValue writes.
		return new HashSet(values.keySet());
	}

	public void merge(Rendition other) {
		if (other == null) {
			return;
		}
		for (Iterator it = other.getProperties().iterator(); it.hasNext();) {
			Property p = (Property) it.next();
			// Other's values overwrite matching keys; keys that other lacks keep their values
			// here.
			setValue(p, other.getValue(p));
		}
	}

	public Rendition getCopy() {
		RenditionImpl copy = new RenditionImpl();
		// The map is copied, but Color, Distance and other value objects are shared with the
		// original.
		copy.values.putAll(values);
		return copy;
	}

	public boolean equals(Object o) {
		// The value types count too: a Float 1.0 and a Double 1.0 set through the Object setter
		// make the maps unequal.
		return o instanceof RenditionImpl && ((RenditionImpl) o).values.equals(values);
	}

	public int hashCode() {
		return values.hashCode();
	}

	public String toString() {
		return "Rendition" + values;
	}
}
