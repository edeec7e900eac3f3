package com.zalberio.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import com.zalberio.graphics.Rendition;

/** Helpers that build sets of renditions. */
public class RenditionUtils {

	private RenditionUtils() {
	}

	/**
	 * count copies of base, each with its own colour in the property that the geometry type
	 * draws with: SYMBOL_FOREGROUND for points (1), STROKE for lines (2), FILL otherwise. The
	 * colours come from the palette (repeated as needed), or are spread around the colour
	 * wheel when the palette is null.
	 */
	public static List createDistinctRenditions(int count, int geometryType, Rendition base, Color[] palette) {
		Rendition.Property varied;
		if (geometryType == 1) {
			varied = Rendition.SYMBOL_FOREGROUND;
		} else if (geometryType == 2) {
			varied = Rendition.STROKE;
		} else {
			varied = Rendition.FILL;
		}
		return create(count, base, varied, palette);
	}

	/** count copies of base, each with its own colour in the given property. */
	public static List createDistinctRenditions(int count, Rendition base, Rendition.Property varied) {
		return create(count, base, varied, null);
	}

	private static ArrayList create(int count, Rendition base, Rendition.Property varied, Color[] palette) {
		ArrayList list = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			Rendition r = base.getCopy();
			Color c;
			if (palette != null && palette.length > 0) {
				c = palette[i % palette.length];
			} else {
				// golden-ratio steps keep neighbouring hues far apart
				float hue = (float) ((i * 0.618033988749895) % 1.0);
				c = Color.getHSBColor(hue, 0.65f, 0.9f);
			}
			r.setValue(varied, c);
			list.add(r);
		}
		return list;
	}
}
