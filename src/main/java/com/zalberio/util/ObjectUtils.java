package com.zalberio.util;

/** Object helpers. */
public class ObjectUtils {

	private ObjectUtils() {
	}

	/** Null-safe equality: two nulls are equal. */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
