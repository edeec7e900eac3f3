/*
 * Lists one context: process asks the manager for the entries at the path and returns them with
 * that path in a ResourceContextFetchResponse. toXML writes only the ResourcePath.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResourceManager;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * Lists a context: &lt;ResourceContextFetchRequest&gt;&lt;ResourcePath&gt;a/b&lt;/ResourcePath&gt;
 * ("" for the root).
 */
public class ResourceContextFetchRequest extends NamedResourceRequest
{
	public ResourceContextFetchRequest()
	{
	}

	public ResourceContextFetchRequest(String resourcePath)
	{
		this.resourcePath = resourcePath;
	}

	public Persistable process(NamedResourceManager manager) throws Exception
	{
		// A request whose XML lacked ResourcePath has path "", which lists the root.
		return new ResourceContextFetchResponse(resourcePath, manager.list(resourcePath));
	}

	public Element toXML()
	{
		return createElement("ResourceContextFetchRequest");
	}
}
