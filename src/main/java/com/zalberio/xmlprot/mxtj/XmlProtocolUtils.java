package com.zalberio.xmlprot.mxtj;

import com.zalberio.dp.Attribute;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceContextFactory;

import org.jdom.Element;

/**
 * Protocol helpers shared by the handler servlets.
 */
public class XmlProtocolUtils
{
	private XmlProtocolUtils()
	{
	}

	/**
	 * Looks up a named resource at its provider.
	 * @param resourceId &lt;ResourceID&gt;&lt;ProviderURL/&gt;&lt;ResourceName/&gt;&lt;/ResourceID&gt;
	 * @return the element the resource holds (e.g. a MapDefinitionLayer)
	 */
	public static Element resolveNamedResource(Element resourceId) throws Exception
	{
		String providerUrl = resourceId.getChildText(Tags.PROVIDER_URL);
		String name = resourceId.getChildText(Tags.RESOURCE_NAME);
		return ((NamedResource) NamedResourceContextFactory.createInitialContext(providerUrl).lookup(name)).getElement();
	}

	/**
	 * @return the protocol type word of the attribute's type: string, boolean, date, int or double
	 */
	public static String getAttNameType(Attribute attribute)
	{
		return getTypeName(attribute.getType());
	}

	/**
	 * @param type an Attribute (column) type code
	 * @return its protocol type word
	 */
	static String getTypeName(int type)
	{
		switch (type) {
			case Attribute.TYPE_BOOLEAN:
				return Tags.BOOLEAN;
			case Attribute.TYPE_DATE:
				return Tags.DATE;
			case Attribute.TYPE_INT:
				return Tags.INT;
			case Attribute.TYPE_DOUBLE:
				return Tags.DOUBLE;
			default:
				return Tags.STRING;
		}
	}
}
