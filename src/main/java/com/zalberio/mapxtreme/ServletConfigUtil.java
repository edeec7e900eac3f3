package com.zalberio.mapxtreme;

import com.zalberio.dp.util.MIConnectionPoolManager;
import com.zalberio.xmlprot.XMLUtils;
import com.zalberio.xmlprot.mxtj.JDOMComposer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Reads the settings MapXtremeServlet publishes as context attributes, and sends XML
 * responses for the handler servlets.
 */
public class ServletConfigUtil
{
	private ServletConfigUtil()
	{
	}

	/**
	 * @return the connection pool published by MapXtremeServlet, or null if there is none
	 */
	public static MIConnectionPoolManager getConnectionPoolManager(ServletConfig config)
	{
		return (MIConnectionPoolManager) config.getServletContext().getAttribute("com.zalberio.mapxtreme.pool");
	}

	/**
	 * @return the preferred encoding published by MapXtremeServlet, else the platform default
	 */
	public static String getPreferredXmlEncoding(ServletContext context)
	{
		String encoding = (String) context.getAttribute("preferred-encoding");
		if (encoding == null) {
			encoding = XMLUtils.getPlatformDefaultEncodingAsMIME();
		}
		return encoding;
	}

	/**
	 * Sends an XML protocol response with its headers.
	 * @param transactionId echoed if not null
	 */
	public static void sendXmlResponse(HttpServletResponse response, JDOMComposer composer, String encoding,
		String responseType, String protocolVersion, String transactionId) throws Exception
	{
		response.setContentType("text/xml; charset=" + encoding);
		response.setHeader("MI_XMLProtocolResponse", responseType);
		response.setHeader("MI_XMLProtocolVersion", protocolVersion);
		if (transactionId != null) {
			response.setHeader("MI_XMLProtocolTransactionId", transactionId);
		}
		composer.toStream(response.getOutputStream(), encoding, false, false);
	}
}
