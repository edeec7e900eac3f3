/*
 * Answers an edit by echoing its action and path as two child elements. getElementName lets a
 * subclass reuse this layout under its own root element.
 */
package com.zalberio.jndi.namedres.io;

import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * Reports a done edit: &lt;NamedResourceEditResponse&gt;&lt;Action/&gt;&lt;ResourcePath/&gt;.
 */
public class NamedResourceEditResponse implements Persistable
{
	private String action;
	private String resourcePath;

	public NamedResourceEditResponse()
	{
	}

	public NamedResourceEditResponse(String action, String resourcePath)
	{
		this.action = action;
		this.resourcePath = resourcePath;
	}

	/** @return the element name of this response */
	protected String getElementName()
	{
		return "NamedResourceEditResponse";
	}

	public Element toXML()
	{
		// The root name comes from getElementName, so ResourceContextEditResponse gets the same
		// children under its own root.
		Element root = new Element(getElementName());
		root.addContent(new Element(NamedResourceRequest.ACTION).addContent(action));
		root.addContent(new Element(NamedResourceRequest.RESOURCE_PATH).addContent(resourcePath));
		return root;
	}

	public void set(Element element)
	{
		// The root element's name is not checked, so either response type reads back here.
		action = element.getChildTextTrim(NamedResourceRequest.ACTION);
		resourcePath = element.getChildTextTrim(NamedResourceRequest.RESOURCE_PATH);
	}
}
