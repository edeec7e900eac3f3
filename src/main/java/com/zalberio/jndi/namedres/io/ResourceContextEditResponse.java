/*
 * Same Action and ResourcePath layout as NamedResourceEditResponse, written under the root element
 * ResourceContextEditResponse that the overridden getElementName gives.
 */
package com.zalberio.jndi.namedres.io;

/**
 * Reports a done context edit: &lt;ResourceContextEditResponse&gt;&lt;Action/&gt;&lt;ResourcePath/&gt;.
 */
public class ResourceContextEditResponse extends NamedResourceEditResponse
{
	public ResourceContextEditResponse()
	{
	}

	public ResourceContextEditResponse(String action, String resourcePath)
	{
		super(action, resourcePath);
	}

	protected String getElementName()
	{
		return "ResourceContextEditResponse";
	}
}
