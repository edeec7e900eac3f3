/*
 * Wraps the resource that a fetch returns. toXML nests its NamedResource element, and set rebuilds
 * a new bean from the first NamedResource child.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * &lt;NamedResourceFetchResponse&gt;&lt;NamedResource .../&gt;&lt;/NamedResourceFetchResponse&gt;
 */
public class NamedResourceFetchResponse implements Persistable
{
	private NamedResource resource;

	public NamedResourceFetchResponse()
	{
	}

	public NamedResourceFetchResponse(NamedResource resource)
	{
		this.resource = resource;
	}

	public NamedResource getResource()
	{
		return resource;
	}

	public Element toXML()
	{
		return new Element("NamedResourceFetchResponse").addContent(resource.toXML());
	}

	public void set(Element element)
	{
		resource = new NamedResource();
		resource.set(element.getChild("NamedResource"));
	}
}
