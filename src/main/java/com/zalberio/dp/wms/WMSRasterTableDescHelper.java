package com.zalberio.dp.wms;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.util.TableDescHelperImpl;

import java.util.Collection;
import java.util.List;

/**
 * A WMS "table": the layers and styles asked for in GetMap, the SRS and the image format.
 */
public class WMSRasterTableDescHelper extends TableDescHelperImpl
{
	private List layers;
	private List styles;
	private String format;

	public WMSRasterTableDescHelper(String tableName, List layers, List styles, CoordSys coordSys, String format)
	{
		super(tableName, coordSys, null, null, RenditionType.none);
		this.layers = layers;
		this.styles = styles;
		this.format = format;
	}

	public Collection getLayerNames()
	{
		return layers;
	}

	public Collection getStyles()
	{
		return styles;
	}

	/**
	 * @return the MIME type of the GetMap image
	 */
	public String getFormat()
	{
		return format;
	}
}
