/*
 * Creates or destroys a context on a full path from the root. set reads the action and path, and
 * process dispatches to the manager. The answer is a ResourceContextEditResponse echoing both.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResourceManager;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * Creates or destroys a context: &lt;ResourceContextEditRequest&gt;&lt;Action&gt;create|destroy&lt;/Action&gt;
 * &lt;ResourcePath&gt;a/b&lt;/ResourcePath&gt;.
 */
public class ResourceContextEditRequest extends NamedResourceRequest
{
	private String action;

	public ResourceContextEditRequest()
	{
	}

	public ResourceContextEditRequest(String action, String resourcePath)
	{
		this.action = action;
		this.resourcePath = resourcePath;
	}

	public Persistable process(NamedResourceManager manager) throws Exception
	{
		if (action.equals("create"))
		{
			manager.createContext(resourcePath);
		}
		else if (action.equals("destroy"))
		{
			manager.destroyContext(resourcePath);
		}
		else
		{
			throw new IllegalArgumentException("Unsupported Action: " + action);
		}
		// Manager failures propagate as exceptions, so a response means the change was made.
		return new ResourceContextEditResponse(action, resourcePath);
	}

	public Element toXML()
	{
		Element root = createElement("ResourceContextEditRequest");
		root.addContent(new Element(ACTION).addContent(action));
		return root;
	}

	public void set(Element element)
	{
		super.set(element);
		action = element.getChildTextTrim(ACTION);
		// A missing Action becomes "" so process rejects it as unsupported.
		if (action == null) action = "";
	}
}
