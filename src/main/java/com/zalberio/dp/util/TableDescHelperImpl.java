package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.util.ParamList;

import java.io.Serializable;

/**
 * A TableDescHelper that keeps its settings in a ParamList: "tablename" and whatever a data
 * provider reads from it. Coordinate system, key columns and label rendition column are
 * kept beside it.
 */
public class TableDescHelperImpl implements TableDescHelper, Serializable
{
	protected ParamList m_params = new ParamList();
	protected CoordSys m_coordSys;
	protected String[] m_primaryKeyColumns;
	protected String m_labelRenditionColumn;
	protected RenditionType m_labelRenditionColumnType;

	/**
	 * @param labelRenditionColumnType null means RenditionType.none
	 */
	public TableDescHelperImpl(String tableName, CoordSys coordSys, String[] primaryKeyColumns,
		String labelRenditionColumn, RenditionType labelRenditionColumnType)
	{
		if (tableName != null)
			m_params.put("tablename", tableName);
		m_coordSys = coordSys;
		m_primaryKeyColumns = primaryKeyColumns;
		m_labelRenditionColumn = labelRenditionColumn;
		m_labelRenditionColumnType = labelRenditionColumnType == null
			? RenditionType.none : labelRenditionColumnType;
	}

	public ParamList getParamList()
	{
		return m_params;
	}

	public String getTableName()
	{
		return m_params.getString("tablename");
	}

	public CoordSys getCoordSys()
	{
		return m_coordSys;
	}

	public String[] getPrimaryKeyColumns()
	{
		return m_primaryKeyColumns;
	}

	public String getLabelRenditionColumn()
	{
		return m_labelRenditionColumn;
	}

	public RenditionType getLabelRenditionColumnType()
	{
		return m_labelRenditionColumnType;
	}
}
