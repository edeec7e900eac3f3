package com.zalberio.dp;

import com.zalberio.graphics.Rendition;

/**
 * The features found by a query, read one after the other.
 */
public interface FeatureSet
{
	/**
	 * @return the next feature, or null after the last.
	 */
	Feature getNextFeature() throws Exception;

	TableInfo getTableInfo();

	/**
	 * @return the rendition of all features of the set, or null.
	 */
	Rendition getRendition();

	void dispose() throws Exception;

	boolean isRewindable();

	void rewind() throws Exception;
}
