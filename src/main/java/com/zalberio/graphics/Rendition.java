package com.zalberio.graphics;

import java.awt.Color;
import java.io.Serializable;
import java.util.Set;

import com.zalberio.unit.Distance;

/**
 * A style: a map from property keys to values (colours, gradients, opacities, sizes,
 * fonts, symbols). A property that is not set has no value.
 */
public interface Rendition {

	/** A property key; keys are compared by identity. */
	public static final class Property implements Serializable {
		private final String name;

		Property(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String toString() {
			return name;
		}
	}

	/** How a symbol is drawn: a font glyph or an image. */
	public static final class SymbolMode implements Serializable {
		public static final SymbolMode FONT = new SymbolMode("font");
		public static final SymbolMode IMAGE = new SymbolMode("image");
		private final String name;

		private SymbolMode(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/** Colour replacement of image symbols. */
	public static final class ColorReplacmentMode implements Serializable {
		public static final ColorReplacmentMode NONE = new ColorReplacmentMode("none");
		public static final ColorReplacmentMode MAPXTREME = new ColorReplacmentMode("mapxtreme");
		private final String name;

		private ColorReplacmentMode(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/** Font style of label text. */
	public static final class FontStyle implements Serializable {
		public static final FontStyle NORMAL = new FontStyle("normal");
		public static final FontStyle ITALIC = new FontStyle("italic");
		private final String name;

		private FontStyle(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/** Background effect drawn behind label text. */
	public static final class FilterEffects implements Serializable {
		public static final FilterEffects NONE = new FilterEffects("none");
		public static final FilterEffects HALO = new FilterEffects("halo");
		public static final FilterEffects BOX = new FilterEffects("box");
		public static final FilterEffects OUTLINE = new FilterEffects("outline");
		private final String name;

		private FilterEffects(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/** Color, Gradient, or a Rendition whose symbol colours form a pattern. */
	Property FILL = new Property("fill");
	Property FILL_OPACITY = new Property("fill-opacity");
	/** Color or Gradient. */
	Property STROKE = new Property("stroke");
	Property STROKE_WIDTH = new Property("stroke-width");
	Property STROKE_OPACITY = new Property("stroke-opacity");
	Property STROKE_DASHARRAY = new Property("stroke-dasharray");
	Property STROKE_DASHOFFSET = new Property("stroke-dashoffset");
	Property STROKE_LINECAP = new Property("stroke-linecap");
	Property STROKE_LINEJOIN = new Property("stroke-linejoin");
	Property STROKE_MITERLIMIT = new Property("stroke-miterlimit");
	Property STROKE_MARKERARRAY = new Property("stroke-markerarray");
	Property STROKE_PARALLELARRAY = new Property("stroke-parallelarray");
	Property SYMBOL_FOREGROUND = new Property("symbol-foreground");
	Property SYMBOL_FOREGROUND_OPACITY = new Property("symbol-foreground-opacity");
	Property SYMBOL_BACKGROUND = new Property("symbol-background");
	Property SYMBOL_BACKGROUND_OPACITY = new Property("symbol-background-opacity");
	/** SymbolMode. */
	Property SYMBOL_MODE = new Property("symbol-mode");
	Property SYMBOL_STRING = new Property("symbol-string");
	/** URL text of an image symbol. */
	Property SYMBOL_URL = new Property("symbol-url");
	/** com.zalberio.unit.Size. */
	Property SYMBOL_SIZE = new Property("symbol-size");
	/** ColorReplacmentMode. */
	Property COLOR_REPLACEMENT_MODE = new Property("color-replacement-mode");
	Property FONT_FAMILY = new Property("font-family");
	/** Distance (a plain number counts as points). */
	Property FONT_SIZE = new Property("font-size");
	/** Float, a java.awt.font.TextAttribute weight. */
	Property FONT_WEIGHT = new Property("font-weight");
	/** FontStyle. */
	Property FONT_STYLE = new Property("font-style");
	/** Integer; bit 1 = underline. */
	Property TEXT_DECORATIONS = new Property("text-decorations");
	/** FilterEffects. */
	Property FILTER_EFFECTS = new Property("filter-effects");

	Object getValue(Property property);

	/** Stores the value; null removes the property. */
	void setValue(Property property, Object value);

	void setValue(Property property, float value);

	void setValue(Property property, double value);

	/** The value as a Float, null if not set or not a number. */
	Float getFloat(Property property);

	Number getNumber(Property property);

	String getString(Property property);

	Color getColor(Property property);

	Distance getDistance(Property property);

	/** The keys that have a value. */
	Set getProperties();

	/** Sets every value of the other rendition onto this one; null does nothing. */
	void merge(Rendition other);

	/** A copy with its own property map. */
	Rendition getCopy();
}
