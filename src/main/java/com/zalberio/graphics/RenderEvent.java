package com.zalberio.graphics;

import java.util.EventObject;

/**
 * A render progress event; the source is the renderer.
 */
public class RenderEvent extends EventObject
{
	public RenderEvent(Object source)
	{
		super(source);
	}
}
