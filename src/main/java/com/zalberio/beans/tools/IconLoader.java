package com.zalberio.beans.tools;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads icons from the class path.
 */
public class IconLoader
{
	private IconLoader()
	{
	}

	/**
	 * @param resourcePath path of the image, e.g. "/images/delete.gif"
	 * @param anchor class whose getResource resolves the path
	 * @return the icon, or null if there is no such image
	 */
	public static Icon create(String resourcePath, Class anchor)
	{
		URL url = anchor.getResource(resourcePath);
		return url == null ? null : new ImageIcon(url);
	}
}
