/*
 * Writes servlet status information as HTML to a wrapped PrintWriter. startTable writes a title
 * and opens a table, and writeRow adds escaped rows. Each public table method closes its own
 * table, so rows only appear between those two steps.
 */
package com.zalberio.util.servlet;

import java.awt.Color;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Writes the HTML tables of a servlet status page.
 */
public class StatusWriter extends PrintWriter
{
	public StatusWriter(PrintWriter out)
	{
		// Output goes through the wrapped writer with no auto-flush, so the caller must flush or
		// close.
		super(out);
	}

	/**
	 * Writes one row: key, and value in the given colour.
	 */
	public void writeKeyValuePair(String key, String value, Color color)
	{
		// Masking with 0xffffff drops the alpha byte, and toHexString omits leading zeros. Pure
		// blue gives "ff", which the loop pads to "0000ff".
		String rgb = Integer.toHexString(color.getRGB() & 0xffffff);
		while (rgb.length() < 6) {
			rgb = "0" + rgb;
		}
		println("<P><B>" + escape(key) + ":</B> <FONT COLOR=\"#" + rgb + "\">" + escape(value) + "</FONT></P>");
	}

	public void writeInitParams(ServletConfig config)
	{
		startTable("Init Parameters");
		for (Enumeration e = config.getInitParameterNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			writeRow(name, config.getInitParameter(name));
		}
		println("</TABLE>");
	}

	public void writeServerInfo(ServletContext context)
	{
		startTable("Server Information");
		writeRow("Server", context.getServerInfo());
		writeRow("Servlet API", context.getMajorVersion() + "." + context.getMinorVersion());
		writeRow("Java", System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")");
		writeRow("Operating system", System.getProperty("os.name") + " " + System.getProperty("os.version"));
		println("</TABLE>");
	}

	public void writeRequestHeaders(HttpServletRequest request)
	{
		startTable("Request Headers");
		for (Enumeration e = request.getHeaderNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			writeRow(name, request.getHeader(name));
		}
		println("</TABLE>");
	}

	private void startTable(String title)
	{
		println("<H2>" + escape(title) + "</H2>");
		println("<TABLE BORDER=\"1\">");
	}

	private void writeRow(String key, String value)
	{
		println("<TR><TD>" + escape(key) + "</TD><TD>" + escape(value) + "</TD></TR>");
	}

	/**
	 * Replaces the four HTML-special characters with entities so that keys and values cannot open
	 * markup. A null value prints as an empty cell.
	 */
	private static String escape(String s)
	{
		if (s == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '<') {
				sb.append("&lt;");
			} else if (c == '>') {
				sb.append("&gt;");
			} else if (c == '&') {
				sb.append("&amp;");
			} else if (c == '"') {
				sb.append("&quot;");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
