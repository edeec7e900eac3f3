package com.zalberio.xml;

import org.jdom.Element;

/**
 * A bean that is written to and read from an XML element.
 */
public interface Persistable
{
	/**
	 * @return the element describing this bean
	 */
	Element toXML() throws Exception;

	/**
	 * Sets this bean from an element written by toXML.
	 */
	void set(Element element) throws Exception;
}
