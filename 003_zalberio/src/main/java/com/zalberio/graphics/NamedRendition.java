package com.zalberio.graphics;

import javax.naming.Context;

/**
 * A style referred to by its name in a named resources context. The values set on it are kept
 * here; reading the named style's own values needs the rendition XML form of the style area,
 * which is not written yet.
 */
public class NamedRendition extends RenditionImpl
{
	private transient Context context;
	private String name;

	/**
	 * @param context the context holding the style
	 * @param name the style's name in that context
	 */
	public NamedRendition(Context context, String name)
	{
		this.context = context;
		this.name = name;
	}
}
