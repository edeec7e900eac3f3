package com.zalberio.xmlprot.mxtj;

import com.zalberio.util.DoubleRect;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.jdom.Element;

/**
 * Reads the generic parts of protocol elements.
 */
public class Utils
{
	private Utils()
	{
	}

	/**
	 * @param propertySet &lt;PropertySet&gt;&lt;Property Name=".." Value=".."/&gt;...; null gives no properties
	 */
	public static Properties getProperties(Element propertySet)
	{
		Properties props = new Properties();
		if (propertySet != null) {
			for (Iterator it = propertySet.getChildren(Tags.PROPERTY).iterator(); it.hasNext();) {
				Element property = (Element) it.next();
				String value = property.getAttributeValue(Tags.VALUE);
				props.setProperty(property.getAttributeValue(Tags.NAME), (value == null) ? "" : value);
			}
		}
		return props;
	}

	/**
	 * @param coords &lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt; elements: the first two are the corners
	 */
	public static DoubleRect getBounds(List coords)
	{
		Element a = (Element) coords.get(0);
		Element b = (Element) coords.get(1);
		return new DoubleRect(Double.parseDouble(a.getChildTextTrim("X")), Double.parseDouble(a.getChildTextTrim("Y")),
			Double.parseDouble(b.getChildTextTrim("X")), Double.parseDouble(b.getChildTextTrim("Y")));
	}
}
