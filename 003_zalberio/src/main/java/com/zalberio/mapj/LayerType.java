package com.zalberio.mapj;

/** Kinds of layers a Layers iterator can be asked for. */
public final class LayerType {

	public static final LayerType ALL = new LayerType("all");
	public static final LayerType FEATURE = new LayerType("feature");
	public static final LayerType ANALYSIS = new LayerType("analysis");

	private String name;

	private LayerType(String name) {
		this.name = name;
	}

	/** true if the layer is of this kind. */
	boolean accepts(AbstractLayer layer) {
		if (this == ALL) {
			return true;
		}
		if (this == FEATURE) {
			return layer instanceof FeatureLayer;
		}
		return layer instanceof AnalysisLayer;
	}

	public String toString() {
		return name;
	}
}
