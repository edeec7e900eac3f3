/*
 * Carries the entries of a listed context. The server builds it from the path and the manager's
 * entry list. toXML writes the path, then each entry's NamedResource element in list order, and
 * set rebuilds a new list of NamedResource beans.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.xml.Persistable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * The entries of a context: &lt;ResourceContextFetchResponse&gt;&lt;ResourcePath/&gt; then one
 * NamedResource element per sub-context (context="true") and per resource.
 */
public class ResourceContextFetchResponse implements Persistable
{
	private String resourcePath;
	private List entries;

	public ResourceContextFetchResponse()
	{
	}

	public ResourceContextFetchResponse(String resourcePath, List entries)
	{
		this.resourcePath = resourcePath;
		this.entries = entries;
	}

	/**
	 * @return the NamedResource entries
	 */
	public List getEntries()
	{
		return entries;
	}

	public Element toXML()
	{
		Element root = new Element("ResourceContextFetchResponse");
		root.addContent(new Element(NamedResourceRequest.RESOURCE_PATH).addContent(resourcePath));
		for (Iterator i = entries.iterator(); i.hasNext();)
		{
			// Every entry must be a NamedResource, or the cast throws ClassCastException.
			root.addContent(((NamedResource)i.next()).toXML());
		}
		return root;
	}

	public void set(Element element)
	{
		resourcePath = element.getChildTextTrim(NamedResourceRequest.RESOURCE_PATH);
		entries = new ArrayList();
		// Only direct NamedResource children are read, so the ResourcePath element is skipped; a
		// context with no entries gives an empty list.
		for (Iterator i = element.getChildren("NamedResource").iterator(); i.hasNext();)
		{
			NamedResource res = new NamedResource();
			res.set((Element)i.next());
			entries.add(res);
		}
	}
}
