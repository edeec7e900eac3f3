package com.zalberio.dp.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.zalberio.graphics.Rendition;
import com.zalberio.unit.Distance;

/**
 * Spreads styles between two ends: colours, numbers and distances that both ends
 * hold are interpolated linearly; other values are taken from the start.
 */
public class LinearRenditionSpreader {

	private LinearRenditionSpreader() {
	}

	/** n renditions: the first a copy of start, the last a copy of end, the rest between them. */
	public static List spread(int n, Rendition start, Rendition end) {
		List list = new ArrayList(n);
		for (int i = 0; i < n; i++) {
			if (i == n - 1 && n > 1) {
				list.add(end.getCopy());
				continue;
			}
			double t = n > 1 ? (double) i / (n - 1) : 0;
			Rendition r = start.getCopy();
			for (Iterator it = start.getProperties().iterator(); it.hasNext();) {
				Rendition.Property p = (Rendition.Property) it.next();
				Object v = interpolate(start.getValue(p), end.getValue(p), t);
				if (v != null) {
					r.setValue(p, v);
				}
			}
			list.add(r);
		}
		return list;
	}

	/** n colours from start to end; all null if either end is null. */
	public static Color[] spreadColor(int n, Color start, Color end) {
		Color[] colors = new Color[n];
		if (start == null || end == null) {
			return colors;
		}
		for (int i = 0; i < n; i++) {
			colors[i] = interpolate(start, end, n > 1 ? (double) i / (n - 1) : 0);
		}
		return colors;
	}

	private static Object interpolate(Object s, Object e, double t) {
		if (s instanceof Color && e instanceof Color) {
			return interpolate((Color) s, (Color) e, t);
		}
		if (s instanceof Number && e instanceof Number) {
			double v = between(((Number) s).doubleValue(), ((Number) e).doubleValue(), t);
			if (s instanceof Float) {
				return new Float((float) v);
			}
			if (s instanceof Integer) {
				return new Integer((int) Math.round(v));
			}
			return new Double(v);
		}
		if (s instanceof Distance && e instanceof Distance) {
			Distance ds = (Distance) s;
			double v = between(ds.getScalarValue(), ((Distance) e).getScalarValue(ds.getLinearUnit()), t);
			return new Distance(v, ds.getLinearUnit());
		}
		return null;
	}

	private static Color interpolate(Color s, Color e, double t) {
		return new Color((int) Math.round(between(s.getRed(), e.getRed(), t)),
			(int) Math.round(between(s.getGreen(), e.getGreen(), t)),
			(int) Math.round(between(s.getBlue(), e.getBlue(), t)),
			(int) Math.round(between(s.getAlpha(), e.getAlpha(), t)));
	}

	private static double between(double s, double e, double t) {
		return s + (e - s) * t;
	}
}
