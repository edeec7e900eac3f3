/*
 * Builds, for JDOMComposer.toStream to write, a response envelope wrapping a
 * ServerCapabilitiesResponse that holds the encoding given at construction.
 */
package com.zalberio.xmlprot.mxtj;

import org.jdom.Element;

/**
 * Composes the ServerCapabilitiesResponse: the XML encoding the server prefers for its
 * responses.
 */
public class ServerCapabilitiesComposer extends JDOMComposer
{
	private String preferredEncoding;

	public ServerCapabilitiesComposer(String preferredEncoding)
	{
		this.preferredEncoding = preferredEncoding;
	}

	public Element build() throws Exception
	{
		Element capabilities = new Element(Tags.SERVER_CAPABILITIES_RESPONSE);
		capabilities.addContent(new Element(Tags.XML_ENCODING).addContent(preferredEncoding));
		// The envelope, not the capabilities element, is the root.
		return new Element(Tags.RESPONSE_ENVELOPE).addContent(capabilities);
	}
}
