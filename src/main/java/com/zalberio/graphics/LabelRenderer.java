/*
 * Plain stand-in for the label text renderer: text drawn from its TextLayout with the
 * rendition's colours, on a box, halo or outline of the background colour.
 */
package com.zalberio.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.Map;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;

public class LabelRenderer {

	private Graphics2D g;

	public LabelRenderer(Graphics2D graphics) {
		g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	/**
	 * The java.awt.font attributes of the rendition's font: family, size (FONT_SIZE expressed
	 * in displayUnit), weight, posture, underline and foreground colour.
	 */
	public static Map createFontAttributes(Rendition rendition, LinearUnit displayUnit) {
		Map atts = new HashMap();
		String family = rendition.getString(Rendition.FONT_FAMILY);
		if (family != null) {
			atts.put(TextAttribute.FAMILY, family);
		}
		Distance size = rendition.getDistance(Rendition.FONT_SIZE);
		if (size != null) {
			atts.put(TextAttribute.SIZE, new Float(size.getScalarValue(displayUnit)));
		}
		Float weight = rendition.getFloat(Rendition.FONT_WEIGHT);
		if (weight != null) {
			atts.put(TextAttribute.WEIGHT, weight);
		}
		if (rendition.getValue(Rendition.FONT_STYLE) == Rendition.FontStyle.ITALIC) {
			atts.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
		}
		Number decorations = rendition.getNumber(Rendition.TEXT_DECORATIONS);
		if (decorations != null && (decorations.intValue() & 1) != 0) {
			atts.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		Color fg = rendition.getColor(Rendition.SYMBOL_FOREGROUND);
		if (fg != null) {
			atts.put(TextAttribute.FOREGROUND, fg);
		}
		return atts;
	}

	/** Draws one line of label text, placed by the transform, with its background effect. */
	public void drawString(TextLayout layout, String line, Rendition rendition, AffineTransform xform) {
		Shape outline = layout.getOutline(xform);
		Object effect = rendition.getValue(Rendition.FILTER_EFFECTS);
		Color bg = rendition.getColor(Rendition.SYMBOL_BACKGROUND);
		if (bg != null && effect != null && effect != Rendition.FilterEffects.NONE) {
			g.setColor(bg);
			if (effect == Rendition.FilterEffects.BOX) {
				g.fill(xform.createTransformedShape(layout.getBounds()));
			} else {
				float width = effect == Rendition.FilterEffects.HALO ? 3f : 1f;
				g.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g.draw(outline);
			}
		}
		Color fg = rendition.getColor(Rendition.SYMBOL_FOREGROUND);
		g.setColor(fg == null ? Color.black : fg);
		g.fill(outline);
	}

	public void dispose() {
		g.dispose();
	}
}
