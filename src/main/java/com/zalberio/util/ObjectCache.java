package com.zalberio.util;

import java.util.Hashtable;

/**
 * A synchronized table of cached objects by key. The instance itself serves as the lock for
 * walks over its elements.
 */
public class ObjectCache extends Hashtable {

	public ObjectCache(int initialCapacity) {
		super(initialCapacity);
	}
}
