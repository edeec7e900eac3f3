package com.zalberio.dp.dat;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.util.TableInfoImpl;
import com.zalberio.util.ParamList;

/**
 * Description of a table read through a DATReader, with the column that holds each row's
 * label rendition and how it holds it (a RenditionType value).
 */
public class DATTableInfo extends TableInfoImpl
{
	protected String m_labelRenditionColumn;
	protected int m_labelRenditionColumnType;

	public DATTableInfo(ParamList params, CoordSys coordSys, String[] names, int[] types,
		int columnCount, int[] keyColumns, boolean hasRaster, String labelRenditionColumn,
		int labelRenditionColumnType)
	{
		super(params, coordSys, names, types, columnCount, keyColumns, hasRaster);
		m_labelRenditionColumn = labelRenditionColumn;
		m_labelRenditionColumnType = labelRenditionColumnType;
	}

	public String getLabelRenditionColumn()
	{
		return m_labelRenditionColumn;
	}

	public int getLabelRenditionColumnType()
	{
		return m_labelRenditionColumnType;
	}
}
