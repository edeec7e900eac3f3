package com.zalberio.graphics;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * How a gradient paints the area outside its first and last colour stop: PAD repeats the end
 * colours, REFLECT mirrors the gradient, REPEAT starts it again.
 */
public final class SpreadMethod implements Serializable {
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

	/** Keeps the constants unique, since they are compared with ==. */
	private Object readResolve() throws ObjectStreamException {
		return name.equals(REFLECT.name) ? REFLECT : name.equals(REPEAT.name) ? REPEAT : PAD;
	}
}
