package com.zalberio.xmlprot;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * XML helpers shared by the protocol servlets and composers.
 */
public class XMLUtils
{
	/** file name prefix of the protocol DTDs named in request DOCTYPEs */
	private static final String protocolDtdPrefix = "MI_XML_Protocol_";

	/**
	 * Resolves the protocol DTDs (MI_XML_Protocol_*.dtd) to an empty DTD, so that a request
	 * naming one in its DOCTYPE parses without the file. Other external entities resolve to empty content.
	 */
	private static final EntityResolver protocolDtdResolver = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			if (systemId != null) {
				String name = systemId.substring(systemId.lastIndexOf('/') + 1);
				if (name.startsWith(protocolDtdPrefix) && name.endsWith(".dtd")) {
					InputSource in = new InputSource(new StringReader(""));
					in.setSystemId(systemId);
					return in;
				}
			}
			return new InputSource(new StringReader(""));
		}
	};

	private XMLUtils()
	{
	}

	/**
	 * Creates a SAXBuilder (xerces driver) that resolves the protocol DTDs.
	 * @param validate true for a validating builder
	 */
	public static SAXBuilder createSAXBuilder(boolean validate)
	{
		SAXBuilder builder = new SAXBuilder(validate);
		builder.setEntityResolver(protocolDtdResolver);
		return builder;
	}

	/**
	 * @return the platform default encoding by its MIME (IANA) name, e.g. UTF-8
	 */
	public static String getPlatformDefaultEncodingAsMIME()
	{
		return Charset.defaultCharset().name();
	}

	/**
	 * Writes an element as text.
	 * @param pretty true to indent and break lines
	 */
	public static String outputString(Element element, boolean pretty) throws IOException
	{
		XMLOutputter out = pretty ? new XMLOutputter("  ", true) : new XMLOutputter();
		return out.outputString(element);
	}
}
