package com.zalberio.beans.tools;

import java.util.EventObject;
import java.util.Vector;

/**
 * The result of an InfoMapTool search: the names of the layers with features at
 * the point and, at the same positions, their FeatureSets.
 */
public class InfoObtainedEvent extends EventObject
{
	private Vector layerNames;
	private Vector featureSets;

	public InfoObtainedEvent(Object source, Vector layerNames, Vector featureSets)
	{
		super(source);
		this.layerNames = layerNames;
		this.featureSets = featureSets;
	}

	/** @return the layer names (Strings) */
	public Vector getLayerNames()
	{
		return layerNames;
	}

	/** @return the FeatureSets, parallel to the layer names; they are rewound */
	public Vector getFeatureSets()
	{
		return featureSets;
	}
}
