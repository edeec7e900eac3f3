package com.zalberio.theme;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.zalberio.dp.Attribute;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;
import com.zalberio.legend.RangedThemeLegend;

/**
 * Styles features by ranges of a column's value. Range i holds the values above
 * the upper bound of range i-1 up to and including its own upper bound; range 0
 * holds every value up to its upper bound.
 */
public class RangedTheme extends ThemeImpl {

	/** One range: its upper bound and its style. */
	public static class Range {
		private Attribute upperBound;
		private Rendition rendition;

		Range(Attribute upperBound, Rendition rendition) {
			this.upperBound = upperBound;
			this.rendition = rendition;
		}

		public Attribute getUpperBound() {
			return upperBound;
		}

		public Rendition getRendition() {
			return rendition;
		}
	}

	private Vector ranges = new Vector();

	/** upperBreakpoints (Attribute) and renditions (Rendition) are paired by position. */
	public RangedTheme(String column, List upperBreakpoints, List renditions, String name) {
		super(column, name);
		for (int i = 0; i < upperBreakpoints.size(); i++) {
			ranges.addElement(new Range((Attribute) upperBreakpoints.get(i), (Rendition) renditions.get(i)));
		}
	}

	public int getSize() {
		return ranges.size();
	}

	public Range elementAt(int i) {
		return (Range) ranges.elementAt(i);
	}

	public Rendition getRendition(Attribute value) {
		for (int i = 0; i < ranges.size(); i++) {
			Range r = elementAt(i);
			if (value.compare(r.getUpperBound()) <= 0) {
				return r.getRendition();
			}
		}
		return null;
	}

	public Legend createDefaultLegend(Hashtable init) {
		return new RangedThemeLegend(this, init);
	}
}
