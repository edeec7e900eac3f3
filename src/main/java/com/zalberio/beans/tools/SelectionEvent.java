package com.zalberio.beans.tools;

import java.util.EventObject;
import java.util.Vector;

/**
 * The layers whose selection a selection tool has changed.
 */
public class SelectionEvent extends EventObject
{
	private Vector layers;

	public SelectionEvent(Object source, Vector layers)
	{
		super(source);
		this.layers = layers;
	}

	/** @return the FeatureLayers whose selection changed */
	public Vector getLayers()
	{
		return layers;
	}
}
