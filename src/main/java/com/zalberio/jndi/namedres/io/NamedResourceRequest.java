package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResourceManager;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * A request of the named resources protocol. NamedResourceServlet creates the subclass named
 * after the request element (PersistableFactory) and processes it against its repository.
 * Every request names a ResourcePath: the full path from the repository root.
 */
public abstract class NamedResourceRequest implements Persistable
{
	static final String RESOURCE_PATH = "ResourcePath";
	static final String ACTION = "Action";
	static final String RESOURCE_NAME = "ResourceName";

	protected String resourcePath;

	/**
	 * Carries out the request.
	 * @return the response bean
	 */
	public abstract Persistable process(NamedResourceManager manager) throws Exception;

	protected Element createElement(String name)
	{
		Element root = new Element(name);
		root.addContent(new Element(RESOURCE_PATH).addContent(resourcePath));
		return root;
	}

	public void set(Element element)
	{
		resourcePath = element.getChildTextTrim(RESOURCE_PATH);
		if (resourcePath == null) resourcePath = "";
	}
}
