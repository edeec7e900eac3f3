package com.zalberio.graphics;

import com.zalberio.jndi.namedres.NamedResource;

import java.util.Set;

import javax.naming.Context;

/**
 * A style referred to by its name in a named resources context. The named style is looked up
 * when a value is first read; the values set on it are kept here, over the named style's.
 */
public class NamedRendition extends RenditionImpl
{
	private transient Context context;
	private String name;
	private transient Rendition named;

	/**
	 * @param context the context holding the style
	 * @param name the style's name in that context
	 */
	public NamedRendition(Context context, String name)
	{
		this.context = context;
		this.name = name;
	}

	/**
	 * The named style, looked up on first use; empty when it cannot be found.
	 */
	private Rendition getNamedRendition()
	{
		if (named == null)
		{
			named = new RenditionImpl();
			try
			{
				Object obj = context.lookup(name);
				if (obj instanceof NamedResource)
					obj = ((NamedResource)obj).getObject();
				if (obj instanceof Rendition)
					named = (Rendition)obj;
			}
			catch (Exception e)
			{
				// no context, no such style: nothing to show
			}
		}
		return named;
	}

	/** The value set here, else the named style's. */
	public Object getValue(Property property)
	{
		Object value = super.getValue(property);
		return value != null ? value : getNamedRendition().getValue(property);
	}

	public Set getProperties()
	{
		Set properties = getNamedRendition().getProperties();
		properties.addAll(super.getProperties());
		return properties;
	}

	/** A plain rendition holding the named style's values and those set here. */
	public Rendition getCopy()
	{
		Rendition copy = new RenditionImpl();
		copy.merge(this);
		return copy;
	}
}
