/*
 * Writes a rendition holding every value kind to XML with RenditionXmlUtil.createXmlString, parses
 * it back with createRendition and compares property by property. Enum-like constants such as
 * spread methods and modes are checked with == so that parsing must return the shared instances. A
 * hand-written document then shows which Property elements are dropped. A second test covers
 * RenditionFactory, which turns a label rendition column value into a rendition according to its
 * type number.
 */
package com.zalberio.xmlprot.mxtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Size;
import com.zalberio.util.DoublePoint;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

/**
 * The rendition XML that style resources are kept in: every kind of value the style editor
 * writes comes back equal, constants compared by identity; bad values are skipped.
 */
public class RenditionXmlUtilTest
{
	@Test
	public void everyValueKindSurvivesTheRoundTrip()
	{
		// A whole rendition is used as the FILL value, so nesting must survive the round trip.
		Rendition pattern = new RenditionImpl();
		pattern.setValue(Rendition.SYMBOL_FOREGROUND, Color.blue);
		// An alpha below 255 checks that transparency is kept along with the colour.
		pattern.setValue(Rendition.SYMBOL_BACKGROUND, new Color(10, 20, 30, 40));
		Rendition r = new RenditionImpl();
		r.setValue(Rendition.FILL, pattern);
		r.setValue(Rendition.FILL_OPACITY, 0.35f);
		// A two-stop linear gradient with REFLECT spread and explicit start and end points.
		r.setValue(Rendition.STROKE, new LinearGradient(Arrays.asList(new ColorStop[] {
			new ColorStop(Color.red, 0.0), new ColorStop(Color.green, 0.4)}), SpreadMethod.REFLECT,
			new DoublePoint(0, 1), new DoublePoint(0, 0)));
		// A one-stop radial gradient with a centre and a radius of 0.3.
		r.setValue(Rendition.SYMBOL_FOREGROUND, new RadialGradient(Arrays.asList(new ColorStop[] {
			new ColorStop(Color.white, 1.0)}), SpreadMethod.REPEAT, new DoublePoint(0.25, 0.75), 0.3));
		r.setValue(Rendition.SYMBOL_MODE, Rendition.SymbolMode.IMAGE);
		r.setValue(Rendition.COLOR_REPLACEMENT_MODE, Rendition.ColorReplacmentMode.MAPXTREME);
		r.setValue(Rendition.FONT_STYLE, Rendition.FontStyle.ITALIC);
		r.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.OUTLINE);
		// A space, an ampersand and angle brackets must be escaped in the XML and still come back
		// unchanged.
		r.setValue(Rendition.SYMBOL_URL, "http://host/a b.gif?x=1&y=<2>");
		r.setValue(Rendition.FONT_SIZE, new Distance(12, LinearUnit.point));
		// Width and height use different units, so each Distance keeps its own unit.
		r.setValue(Rendition.SYMBOL_SIZE, new Size(new Distance(2, LinearUnit.meter), new Distance(3, LinearUnit.mile)));
		r.setValue(Rendition.TEXT_DECORATIONS, new Integer(1));

		Rendition back = RenditionXmlUtil.createRendition(RenditionXmlUtil.createXmlString(r));
		// Both renditions must hold the same set of properties before their values are compared.
		assertEquals(r.getProperties(), back.getProperties());
		assertEquals(pattern, back.getValue(Rendition.FILL));
		assertEquals(r.getValue(Rendition.STROKE), back.getValue(Rendition.STROKE));
		assertEquals(r.getValue(Rendition.SYMBOL_FOREGROUND), back.getValue(Rendition.SYMBOL_FOREGROUND));
		// equals alone would pass with a freshly built copy, so identity shows the parser returns
		// the shared constant.
		assertTrue(((LinearGradient)back.getValue(Rendition.STROKE)).getSpreadMethod() == SpreadMethod.REFLECT);
		assertTrue(back.getValue(Rendition.SYMBOL_MODE) == Rendition.SymbolMode.IMAGE);
		assertTrue(back.getValue(Rendition.COLOR_REPLACEMENT_MODE) == Rendition.ColorReplacmentMode.MAPXTREME);
		assertTrue(back.getValue(Rendition.FONT_STYLE) == Rendition.FontStyle.ITALIC);
		assertTrue(back.getValue(Rendition.FILTER_EFFECTS) == Rendition.FilterEffects.OUTLINE);
		for (java.util.Iterator i = r.getProperties().iterator(); i.hasNext();)
		{
			Rendition.Property p = (Rendition.Property)i.next();
			// The property name is the failure message, so a mismatch names the property.
			assertEquals(p.getName(), r.getValue(p), back.getValue(p));
		}

		// unknown names, unknown types and malformed values are left out
		Rendition odd = RenditionXmlUtil.createRendition("<Rendition><Property name=\"no-such\" type=\"color\">#000000</Property>"
			+ "<Property name=\"fill\" type=\"color\">red</Property><Property name=\"stroke\" type=\"what\">x</Property>"
			+ "<Property name=\"stroke-width\" type=\"float\">2</Property></Rendition>");
		// Of the four Property elements only stroke-width is kept: "no-such" is an unknown name,
		// "red" is not accepted as a color value, and "what" is an unknown type.
		assertEquals(1, odd.getProperties().size());
		assertEquals(new Float(2), odd.getValue(Rendition.STROKE_WIDTH));
		// Null text gives a null rendition instead of an empty one.
		assertNull(RenditionXmlUtil.createRendition((String)null));
	}

	/** A label rendition column holds rendition XML (type 2) or, for type 3, whichever form the value has. */
	@Test
	public void labelRenditionColumnValues()
	{
		String xml = "<Rendition><Property name=\"fill\" type=\"color\">#ff0000</Property></Rendition>";
		assertEquals(Color.red, com.zalberio.dp.util.RenditionFactory.createRendition(xml, 2).getValue(Rendition.FILL));
		assertEquals(Color.red, com.zalberio.dp.util.RenditionFactory.createRendition(xml, 3).getValue(Rendition.FILL));
		// Type 3 also takes the function form of a font, from which the family "Serif" is read.
		assertEquals("Serif", com.zalberio.dp.util.RenditionFactory.createRendition("Font(\"Serif\", 0, 9, 0)", 3).getValue(Rendition.FONT_FAMILY));
		// Type 2 with broken XML, and the unhandled type 0 even with valid XML, both give null.
		assertNull(com.zalberio.dp.util.RenditionFactory.createRendition("<Rendition", 2));
		assertNull(com.zalberio.dp.util.RenditionFactory.createRendition(xml, 0));
	}
}
