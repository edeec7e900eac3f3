package com.zalberio.mapj;

/** Kinds of layers a Layers iterator can be asked for. */
public final class LayerType {

	public static final LayerType ALL = new LayerType("all");
	public static final LayerType FEATURE = new LayerType("feature");

	private String name;

	private LayerType(String name) {
		this.name = name;
	}

	/** true if the layer is of this kind. */
	boolean accepts(AbstractLayer layer) {
		return this == ALL || layer instanceof FeatureLayer;
	}

	public String toString() {
		return name;
	}
}
