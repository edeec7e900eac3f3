package com.zalberio.util;

/**
 * The object table the pool manager keeps its pools in; an ObjectCache, so that the
 * connection janitor can walk it.
 */
public class ObjectTable extends ObjectCache {

	public ObjectTable(int initialCapacity) {
		super(initialCapacity);
	}
}
