package com.zalberio.dp.util;

import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;

import java.awt.Color;
import java.awt.font.TextAttribute;
import java.util.StringTokenizer;

/**
 * Makes renditions from the values of rendition columns.
 */
public class RenditionFactory
{
	private RenditionFactory()
	{
	}

	/**
	 * Applies a numbered pen to a rendition, in place: the stroke paint becomes strokeValue
	 * (null removes it) and the stroke width the rendition's own width (1 if unset) times scale.
	 * Plain stand-in: the pen table (dash, marker and parallel-line patterns of each pen number)
	 * is not in the repository, so every pen draws solid.
	 */
	public static void renderizePen(int penNumber, Rendition target, float scale, Object strokeValue)
	{
		Float width = target.getFloat(Rendition.STROKE_WIDTH);
		target.setValue(Rendition.STROKE, strokeValue);
		target.setValue(Rendition.STROKE_WIDTH, (width == null ? 1f : width.floatValue()) * scale);
	}

	/**
	 * Makes the rendition a column value describes. A rendition XML value (RenditionType 2, or 3
	 * for a value starting with '<') is read by RenditionXmlUtil. A style clause value
	 * (RenditionType 1, or 3 for a value not starting with '<') is read for its Font clause:
	 * Font("name", style, size, color[, backcolor]), with style bits 1 bold, 2 italic,
	 * 4 underline, 256 halo (in backcolor), and colors as red*65536 + green*256 + blue.
	 * @return the rendition, or null when the value holds no clause read here
	 */
	public static Rendition createRendition(String value, int renditionType)
	{
		String text = value.trim();

		if (renditionType == 2 || (renditionType == 3 && text.startsWith("<")))
		{
			try
			{
				return RenditionXmlUtil.createRendition(text);
			}
			catch (IllegalArgumentException e)
			{
				// a malformed rendition XML gives no rendition
				return null;
			}
		}
		if (renditionType != 1 && renditionType != 3)
			return null;

		int start = text.toLowerCase().indexOf("font");
		int open = start < 0 ? -1 : text.indexOf('(', start);
		int close = open < 0 ? -1 : text.indexOf(')', open);

		if (close < 0)
			return null;

		StringTokenizer args = new StringTokenizer(text.substring(open + 1, close), ",");
		try
		{
			Rendition r = new RenditionImpl();
			String name = args.nextToken().trim();
			if (name.startsWith("\"") && name.endsWith("\"") && name.length() >= 2)
				name = name.substring(1, name.length() - 1);
			r.setValue(Rendition.FONT_FAMILY, name);

			int style = Integer.parseInt(args.nextToken().trim());
			r.setValue(Rendition.FONT_WEIGHT, (style & 1) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
			r.setValue(Rendition.FONT_STYLE, (style & 2) != 0 ? Rendition.FontStyle.ITALIC : Rendition.FontStyle.NORMAL);
			r.setValue(Rendition.TEXT_DECORATIONS, new Integer((style & 4) != 0 ? 1 : 0));

			r.setValue(Rendition.FONT_SIZE, new Distance(Double.parseDouble(args.nextToken().trim()), LinearUnit.point));
			r.setValue(Rendition.SYMBOL_FOREGROUND, new Color(Integer.parseInt(args.nextToken().trim())));

			if ((style & 256) != 0 && args.hasMoreTokens())
			{
				r.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.HALO);
				r.setValue(Rendition.SYMBOL_BACKGROUND, new Color(Integer.parseInt(args.nextToken().trim())));
			}
			return r;
		}
		catch (RuntimeException e)
		{
			// a malformed clause gives no rendition
			return null;
		}
	}
}
