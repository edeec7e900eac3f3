package com.zalberio.dp;

import com.zalberio.graphics.Rendition;

/**
 * One row of a table: its attributes, geometry, renditions and primary key.
 */
public interface Feature
{
	int getAttributeCount();

	Attribute getAttribute(int index) throws Exception;

	Geometry getGeometry();

	Rendition getRendition();

	Rendition getLabelRendition();

	PrimaryKey getPrimaryKey() throws Exception;
}
