/*
 * Carries a resource change of the named resources protocol. set reads the action, path, optional
 * new path and optional NamedResource element from XML. process applies the action to the
 * manager's repository and answers with a NamedResourceEditResponse, and toXML writes the request
 * back out.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceManager;
import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * Changes a resource: &lt;NamedResourceEditRequest&gt;&lt;Action&gt;bind|rebind|unbind|rename&lt;/Action&gt;
 * &lt;ResourcePath&gt;a/b&lt;/ResourcePath&gt;, with the NamedResource element to bind or rebind, or the
 * new path as &lt;ResourceName&gt; to rename.
 */
public class NamedResourceEditRequest extends NamedResourceRequest
{
	private String action;
	private String newPath;
	private NamedResource resource;

	public NamedResourceEditRequest()
	{
	}

	/**
	 * @param resource the resource to bind or rebind, else null
	 * @param newPath the new path to rename to, else null
	 */
	public NamedResourceEditRequest(String action, String resourcePath, NamedResource resource, String newPath)
	{
		this.action = action;
		this.resourcePath = resourcePath;
		this.resource = resource;
		this.newPath = newPath;
	}

	public Persistable process(NamedResourceManager manager) throws Exception
	{
		// Both bind and rebind store the resource; only rebind passes overwrite true, so bind of a
		// name already bound goes through store without permission to replace it.
		if (action.equals("bind") || action.equals("rebind"))
		{
			if (resource == null) throw new IllegalArgumentException("No NamedResource to " + action);
			manager.store(resourcePath, resource, action.equals("rebind"));
		}
		else if (action.equals("unbind"))
		{
			manager.unbind(resourcePath);
		}
		else if (action.equals("rename"))
		{
			manager.rename(resourcePath, newPath);
		}
		else
		{
			throw new IllegalArgumentException("Unsupported Action: " + action);
		}
		// Reached only when the manager call returned; the response echoes the old path even for a
		// rename.
		return new NamedResourceEditResponse(action, resourcePath);
	}

	public Element toXML()
	{
		Element root = createElement("NamedResourceEditRequest");
		root.addContent(new Element(ACTION).addContent(action));
		// The optional parts are written only when set, so set reads them back as null again.
		if (newPath != null) root.addContent(new Element(RESOURCE_NAME).addContent(newPath));
		if (resource != null) root.addContent(resource.toXML());
		return root;
	}

	public void set(Element element)
	{
		super.set(element);
		action = element.getChildTextTrim(ACTION);
		// A missing Action becomes "" so process ends in the unsupported-action exception rather
		// than calling equals on null.
		if (action == null) action = "";
		newPath = element.getChildTextTrim(RESOURCE_NAME);
		// Cleared first so a reused bean keeps no resource from an earlier element.
		resource = null;
		if (element.getChild("NamedResource") != null)
		{
			resource = new NamedResource();
			resource.set(element.getChild("NamedResource"));
		}
	}
}
