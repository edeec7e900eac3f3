/*
 * Converts a Rendition to and from its XML form. Writing walks the rendition's properties and lets
 * writeValue pick a type attribute from the class of each value, recursing through createElement
 * for nested renditions. Reading looks up each Property element's name in a table of Property
 * constants that getProperties builds once by reflection. readValue then parses the text or
 * attributes according to the type attribute. Values that cannot be written or read are dropped
 * rather than failing, so a round trip keeps only the properties both sides understand.
 */
package com.zalberio.xmlprot.mxtj;

import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.RasterRendition;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Size;
import com.zalberio.unit.UnitUtil;
import com.zalberio.util.DoublePoint;
import com.zalberio.xmlprot.XMLUtils;

import java.awt.Color;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * The XML form of a Rendition, as kept in style resources and rendition columns:
 * &lt;Rendition&gt;&lt;Property name="fill" type="color"&gt;#ff0000&lt;/Property&gt;...&lt;/Rendition&gt;.
 * Types: color (#rrggbb, or #aarrggbb when not opaque), float, double, int, boolean, string,
 * distance (value and unit id), size (two distance elements, Width and Height), the named
 * constants (symbol-mode, color-replacement-mode, font-style, filter-effects), linear-gradient
 * and radial-gradient (spread, points or centre and radius, Stop elements), and rendition (a
 * nested Rendition element, for pattern fills).
 */
public class RenditionXmlUtil
{
	/**
	 * Package visible; this is also the name of the child that holds a nested rendition.
	 */
	static final String RENDITION = "Rendition";
	private static final String PROPERTY = "Property";

	/** Property name -> Property, from the constants of Rendition and RasterRendition. */
	private static Hashtable properties;

	private RenditionXmlUtil()
	{
	}

	public static String createXmlString(Rendition rendition)
	{
		try
		{
			return XMLUtils.outputString(createElement(rendition), false);
		}
		catch (java.io.IOException e)
		{
			// The IOException becomes unchecked, keeping only its message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * @return the rendition of the XML text; null for null text
	 */
	public static Rendition createRendition(String xml)
	{
		// Only null text gives null; text the parser rejects raises IllegalArgumentException with
		// the parser's message.
		if (xml == null)
			return null;
		try
		{
			return createRendition(XMLUtils.createSAXBuilder(false).build(new StringReader(xml)).getRootElement());
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Not a rendition: " + e.getMessage());
		}
	}

	public static Element createElement(Rendition rendition)
	{
		Element root = new Element(RENDITION);
		for (Iterator i = rendition.getProperties().iterator(); i.hasNext();)
		{
			Rendition.Property p = (Rendition.Property)i.next();
			// writeValue gives null for a null value or a class it does not know, and that
			// property is then left out.
			Element e = writeValue(rendition.getValue(p));
			if (e != null)
			{
				e.setAttribute("name", p.getName());
				root.addContent(e);
			}
		}
		return root;
	}

	/**
	 * Reads the Property children of the element; unknown names and types are skipped.
	 * @return the rendition; null for a null element
	 */
	public static Rendition createRendition(Element element)
	{
		if (element == null)
			return null;
		Rendition r = new RenditionImpl();
		for (Iterator i = element.getChildren(PROPERTY).iterator(); i.hasNext();)
		{
			Element e = (Element)i.next();
			// String.valueOf turns a missing name into the text null, since Hashtable.get throws
			// NullPointerException on a null key; an unknown name gives no Property, and the value
			// is ignored.
			Rendition.Property p = (Rendition.Property)getProperties().get(String.valueOf(e.getAttributeValue("name")));
			Object value = readValue(e);
			if (p != null && value != null)
				r.setValue(p, value);
		}
		return r;
	}

	/**
	 * Synchronized so the lazily built table is filled once, even when several threads ask for it
	 * first at the same time.
	 */
	private static synchronized Hashtable getProperties()
	{
		if (properties == null)
		{
			properties = new Hashtable();
			// RasterRendition is scanned after Rendition, so if both declare a constant with the
			// same name, the later put wins.
			Class[] holders = {Rendition.class, RasterRendition.class};
			for (int h = 0; h < holders.length; h++)
			{
				Field[] fields = holders[h].getFields();
				for (int i = 0; i < fields.length; i++)
				{
					// Only public fields whose declared type is exactly Rendition.Property are
					// taken.
					if (fields[i].getType() != Rendition.Property.class)
						continue;
					try
					{
						// get(null) reads the static field; a field that cannot be accessed is
						// skipped.
						Rendition.Property p = (Rendition.Property)fields[i].get(null);
						properties.put(p.getName(), p);
					}
					catch (IllegalAccessException e)
					{
					}
				}
			}
		}
		return properties;
	}

	private static Element property(String type, String text)
	{
		Element e = new Element(PROPERTY);
		e.setAttribute("type", type);
		// Types carried by attributes or child elements pass null and get no text.
		if (text != null)
			e.addContent(text);
		return e;
	}

	private static Element writeValue(Object v)
	{
		// A null value matches no instanceof and ends in the final null.
		if (v instanceof Color)
			return property("color", colorText((Color)v));
		if (v instanceof Float)
			return property("float", v.toString());
		if (v instanceof Double)
			return property("double", v.toString());
		if (v instanceof Integer)
			return property("int", v.toString());
		if (v instanceof Boolean)
			return property("boolean", v.toString());
		if (v instanceof String)
			return property("string", (String)v);
		if (v instanceof Distance)
			return distance(property("distance", null), (Distance)v);
		if (v instanceof Size)
		{
			Element e = property("size", null);
			e.addContent(distance(new Element("Width"), ((Size)v).getWidth()));
			e.addContent(distance(new Element("Height"), ((Size)v).getHeight()));
			return e;
		}
		if (v instanceof Rendition.SymbolMode)
			return property("symbol-mode", v.toString());
		if (v instanceof Rendition.ColorReplacmentMode)
			return property("color-replacement-mode", v.toString());
		if (v instanceof Rendition.FontStyle)
			return property("font-style", v.toString());
		if (v instanceof Rendition.FilterEffects)
			return property("filter-effects", v.toString());
		if (v instanceof AbstractGradient)
		{
			AbstractGradient g = (AbstractGradient)v;
			Element e;
			if (g instanceof LinearGradient)
			{
				e = property("linear-gradient", null);
				point(e, "x1", "y1", ((LinearGradient)g).getStartPoint());
				point(e, "x2", "y2", ((LinearGradient)g).getEndPoint());
			}
			else if (g instanceof RadialGradient)
			{
				e = property("radial-gradient", null);
				point(e, "cx", "cy", ((RadialGradient)g).getCenter());
				e.setAttribute("r", String.valueOf(((RadialGradient)g).getRadius()));
			}
			else
			{
				// Gradients other than linear and radial are not written.
				return null;
			}
			// Spread is written with toString and read back by comparing with REFLECT and REPEAT;
			// any other text reads as PAD.
			e.setAttribute("spread", g.getSpreadMethod().toString());
			for (Iterator i = g.getColorStops().iterator(); i.hasNext();)
			{
				ColorStop s = (ColorStop)i.next();
				Element stop = new Element("Stop");
				stop.setAttribute("offset", String.valueOf(s.getOffset()));
				stop.setAttribute("color", colorText(s.getColor()));
				e.addContent(stop);
			}
			return e;
		}
		if (v instanceof Rendition)
		{
			Element e = property("rendition", null);
			e.addContent(createElement((Rendition)v));
			return e;
		}
		return null;
	}

	private static Object readValue(Element e)
	{
		// A missing type attribute becomes the text null, which matches no type, so the property
		// is skipped.
		String type = String.valueOf(e.getAttributeValue("type"));
		String text = e.getTextTrim();
		try
		{
			if (type.equals("color"))
				return parseColor(text);
			if (type.equals("float"))
				return Float.valueOf(text);
			if (type.equals("double"))
				return Double.valueOf(text);
			if (type.equals("int"))
				return Integer.valueOf(text);
			if (type.equals("boolean"))
				return Boolean.valueOf(text);
			// Unlike the other types, a string keeps its surrounding whitespace, because it uses
			// getText rather than the trimmed text.
			if (type.equals("string"))
				return e.getText();
			if (type.equals("distance"))
				return readDistance(e);
			if (type.equals("size"))
				return new Size(readDistance(e.getChild("Width")), readDistance(e.getChild("Height")));
			// Only the one non-default name is checked; any other text, unknown names included,
			// reads as FONT here, NONE for colour replacement and NORMAL for font style.
			if (type.equals("symbol-mode"))
				return text.equals(Rendition.SymbolMode.IMAGE.toString()) ? Rendition.SymbolMode.IMAGE : Rendition.SymbolMode.FONT;
			if (type.equals("color-replacement-mode"))
				return text.equals(Rendition.ColorReplacmentMode.MAPXTREME.toString()) ? Rendition.ColorReplacmentMode.MAPXTREME : Rendition.ColorReplacmentMode.NONE;
			if (type.equals("font-style"))
				return text.equals(Rendition.FontStyle.ITALIC.toString()) ? Rendition.FontStyle.ITALIC : Rendition.FontStyle.NORMAL;
			if (type.equals("filter-effects"))
			{
				Rendition.FilterEffects[] all = {Rendition.FilterEffects.HALO, Rendition.FilterEffects.BOX, Rendition.FilterEffects.OUTLINE};
				for (int i = 0; i < all.length; i++)
					if (text.equals(all[i].toString()))
						return all[i];
				return Rendition.FilterEffects.NONE;
			}
			if (type.equals("linear-gradient") || type.equals("radial-gradient"))
			{
				List stops = new ArrayList();
				for (Iterator i = e.getChildren("Stop").iterator(); i.hasNext();)
				{
					Element stop = (Element)i.next();
					// A Stop missing its offset makes Double.parseDouble(null) throw
					// NullPointerException, which the catch below turns into a skipped property.
					stops.add(new ColorStop(parseColor(stop.getAttributeValue("color")), Double.parseDouble(stop.getAttributeValue("offset"))));
				}
				String spread = e.getAttributeValue("spread");
				SpreadMethod sm = SpreadMethod.REFLECT.toString().equals(spread) ? SpreadMethod.REFLECT
					: SpreadMethod.REPEAT.toString().equals(spread) ? SpreadMethod.REPEAT : SpreadMethod.PAD;
				if (type.equals("linear-gradient"))
					return new LinearGradient(stops, sm, readPoint(e, "x1", "y1"), readPoint(e, "x2", "y2"));
				return new RadialGradient(stops, sm, readPoint(e, "cx", "cy"), Double.parseDouble(e.getAttributeValue("r")));
			}
			// Without a nested Rendition child, createRendition(null) gives null and the property
			// is skipped.
			if (type.equals("rendition"))
				return createRendition(e.getChild(RENDITION));
		}
		catch (RuntimeException ex)
		{
			// a malformed value is skipped
		}
		return null;
	}

	private static String colorText(Color c)
	{
		// Opaque colours drop the alpha byte and get six digits; other colours keep it. For
		// example, Color(255,0,0) has getRGB 0xffff0000, which is masked to ff0000, giving
		// #ff0000; Color(0,0,255,5) gives 50000ff, which is padded to #050000ff.
		String hex = Integer.toHexString(c.getAlpha() == 255 ? c.getRGB() & 0xffffff : c.getRGB());
		int digits = c.getAlpha() == 255 ? 6 : 8;
		// This restores the leading zeros that toHexString omits: Color(0,0,255) gives ff, which
		// is padded to #0000ff.
		while (hex.length() < digits)
			hex = "0" + hex;
		return "#" + hex;
	}

	private static Color parseColor(String text)
	{
		// Only # followed by six or eight characters is accepted; anything else throws, and
		// readValue skips the property.
		if (!text.startsWith("#") || (text.length() != 7 && text.length() != 9))
			throw new IllegalArgumentException("Not a colour: " + text);
		// Long.parseLong is used because eight digits can exceed the int range, e.g. ff000000 is
		// 4278190080. The int cast keeps the bits, and only the nine-character form uses the top
		// byte as alpha.
		long v = Long.parseLong(text.substring(1), 16);
		return text.length() > 7 ? new Color((int)v, true) : new Color((int)v);
	}

	private static Element distance(Element e, Distance d)
	{
		e.setAttribute("value", String.valueOf(d.getScalarValue()));
		// The unit is stored as its index from UnitUtil, which readDistance passes straight to the
		// LinearUnit constructor.
		e.setAttribute("unit", String.valueOf(UnitUtil.getLinearUnitIndex(d.getLinearUnit())));
		return e;
	}

	private static Distance readDistance(Element e)
	{
		return new Distance(Double.parseDouble(e.getAttributeValue("value")), new LinearUnit(Integer.parseInt(e.getAttributeValue("unit"))));
	}

	private static void point(Element e, String x, String y, DoublePoint p)
	{
		e.setAttribute(x, String.valueOf(p.x));
		e.setAttribute(y, String.valueOf(p.y));
	}

	private static DoublePoint readPoint(Element e, String x, String y)
	{
		// A missing attribute makes Double.parseDouble throw NullPointerException, which readValue
		// catches.
		return new DoublePoint(Double.parseDouble(e.getAttributeValue(x)), Double.parseDouble(e.getAttributeValue(y)));
	}
}
