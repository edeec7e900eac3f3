package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.graphics.Rendition;

/**
 * <p>Description: Describes a Shape file table: its name (relative to the provider's
 * directory, with or without ".shp"), coordinate system, the character set of its DBF text,
 * the rendition of its features and its label rendition column. Its key column is
 * ShapeDataProvider.KEY_COLNAME.</p>
 */

public class ShapeTableDescHelper extends TableDescHelperImpl
{
	private String charSet;

	private Rendition featureRendition;

	public ShapeTableDescHelper(String tableName, CoordSys coordSys, String charSet,
		Rendition featureRendition, String labelRenditionColumn, RenditionType labelRenditionColumnType)
	{
		super(tableName, coordSys, new String[] { ShapeDataProvider.KEY_COLNAME },
			labelRenditionColumn, labelRenditionColumnType);
		this.charSet = charSet;
		this.featureRendition = featureRendition;
	}

	public String getCharSet()
	{
		return charSet;
	}

	public Rendition getFeatureRendition()
	{
		return featureRendition;
	}
}
