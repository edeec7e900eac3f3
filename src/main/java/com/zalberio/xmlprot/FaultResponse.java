package com.zalberio.xmlprot;

import com.zalberio.xml.Persistable;

import org.jdom.Element;

/**
 * A protocol fault: an element named after the fault type (e.g. MapImageFaultResponse)
 * holding a FaultMessage.
 */
public class FaultResponse implements Persistable
{
	private String faultType;
	private String message;

	public FaultResponse()
	{
	}

	/**
	 * @param faultType the fault element name
	 * @param message the fault message, may be null
	 */
	public FaultResponse(String faultType, String message)
	{
		this.faultType = faultType;
		this.message = message;
	}

	public Element toXML()
	{
		Element fault = new Element(faultType);
		Element faultMessage = new Element("FaultMessage");
		if (message != null) {
			faultMessage.addContent(message);
		}
		fault.addContent(faultMessage);
		return fault;
	}

	public void set(Element element)
	{
		faultType = element.getName();
		message = element.getChildText("FaultMessage");
	}
}
