package com.zalberio.graphics;

/**
 * How a gradient paints the area outside its first and last colour stop: PAD repeats the end
 * colours, REFLECT mirrors the gradient, REPEAT starts it again.
 */
public final class SpreadMethod {
	public static final SpreadMethod PAD = new SpreadMethod("pad");
	public static final SpreadMethod REFLECT = new SpreadMethod("reflect");
	public static final SpreadMethod REPEAT = new SpreadMethod("repeat");

	private final String name;

	private SpreadMethod(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
