package com.zalberio.xmlprot.mxtj;

import java.io.OutputStream;

import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Base of the protocol composers: a subclass builds the root element, this class writes it
 * as a document.
 */
public abstract class JDOMComposer
{
	/**
	 * Builds the root element of the document.
	 */
	public abstract Element build() throws Exception;

	/**
	 * @return the document type written before the root, or null for none
	 */
	public DocType getDocType()
	{
		return null;
	}

	/**
	 * Writes the document indented, one element a line.
	 */
	public void toStream(OutputStream out, String encoding) throws Exception
	{
		toStream(out, encoding, true, true);
	}

	/**
	 * Writes the document in the given encoding.
	 * @param indent true to indent nested elements
	 * @param newlines true to break lines between elements
	 */
	public void toStream(OutputStream out, String encoding, boolean indent, boolean newlines) throws Exception
	{
		Document doc = new Document(build(), getDocType());
		new XMLOutputter(indent ? "  " : "", newlines, encoding).output(doc, out);
		out.flush();
	}
}
