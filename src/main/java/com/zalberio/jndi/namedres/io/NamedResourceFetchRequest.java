package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResourceManager;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * Fetches one resource: &lt;NamedResourceFetchRequest&gt;&lt;ResourcePath&gt;a/b&lt;/ResourcePath&gt;.
 * A path naming a context gives its context entry only when the manager allows fetching
 * sub-contexts.
 */
public class NamedResourceFetchRequest extends NamedResourceRequest
{
	public NamedResourceFetchRequest()
	{
	}

	public NamedResourceFetchRequest(String resourcePath)
	{
		this.resourcePath = resourcePath;
	}

	public Persistable process(NamedResourceManager manager) throws Exception
	{
		return new NamedResourceFetchResponse(manager.fetch(resourcePath));
	}

	public Element toXML()
	{
		return createElement("NamedResourceFetchRequest");
	}
}
