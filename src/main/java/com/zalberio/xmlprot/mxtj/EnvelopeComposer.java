package com.zalberio.xmlprot.mxtj;

import com.zalberio.xmlprot.FaultResponse;

import org.jdom.Element;

/**
 * Composes the response envelopes of the protocol: a ResponseEnvelope around a response
 * or fault element.
 */
public class EnvelopeComposer extends JDOMComposer
{
	private Element response;

	private EnvelopeComposer(Element response)
	{
		this.response = response;
	}

	public Element build() throws Exception
	{
		Element envelope = new Element(Tags.RESPONSE_ENVELOPE);
		envelope.addContent(response);
		return envelope;
	}

	/**
	 * @param message the fault message
	 * @param faultCode the fault code, or null for none
	 */
	public static JDOMComposer createMapImageFaultResponse(String message, String faultCode)
	{
		return new EnvelopeComposer(createFault(Tags.MAP_IMAGE_FAULT_RESPONSE, message, faultCode));
	}

	/**
	 * @param faultType TableInfoFaultResponse or AttributeStatisticsFaultResponse
	 * @param faultCode the fault code, or null for none
	 */
	public static JDOMComposer createMetadataFaultResponse(String faultType, String message, String faultCode)
	{
		return new EnvelopeComposer(createFault(faultType, message, faultCode));
	}

	/**
	 * @param faultCode the fault code, or null for none
	 */
	public static JDOMComposer createMapVectorFaultResponse(String message, String faultCode)
	{
		return new EnvelopeComposer(createFault(Tags.MAP_VECTOR_FAULT_RESPONSE, message, faultCode));
	}

	/**
	 * @param response a TableInfoResponse or AttributeStatisticsResponse element
	 */
	public static JDOMComposer createMetadataResponse(Element response)
	{
		return new EnvelopeComposer(response);
	}

	/**
	 * @param response a MapVectorResponse element
	 */
	public static JDOMComposer createMapVectorResponse(Element response)
	{
		return new EnvelopeComposer(response);
	}

	/**
	 * @param response the named resource response (or fault) element
	 */
	public static JDOMComposer createNamedResourceResponse(Element response)
	{
		return new EnvelopeComposer(response);
	}

	private static Element createFault(String faultType, String message, String faultCode)
	{
		Element fault = new FaultResponse(faultType, message).toXML();
		if (faultCode != null) {
			fault.addContent(new Element(Tags.FAULT_CODE).addContent(faultCode));
		}
		return fault;
	}
}
