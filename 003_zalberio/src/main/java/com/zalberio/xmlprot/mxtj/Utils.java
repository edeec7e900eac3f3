package com.zalberio.xmlprot.mxtj;

import java.util.Iterator;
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
}
