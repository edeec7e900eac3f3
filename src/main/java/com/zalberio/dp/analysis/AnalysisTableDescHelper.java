package com.zalberio.dp.analysis;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.mapj.AnalysisLayerType;

import java.io.Serializable;
import java.util.List;

/**
 * Describes the table of an analysis (chart) layer: the analysed layer's table, the columns
 * charted and the kind of chart. Name, coordinate system, keys and label settings are those of
 * the analysed table.
 */
public class AnalysisTableDescHelper implements TableDescHelper, Serializable
{
	private TableDescHelper m_tableDescHelper;
	private List m_columns;
	private AnalysisLayerType m_type;

	public AnalysisTableDescHelper(TableDescHelper tableDescHelper, List columns, AnalysisLayerType type)
	{
		m_tableDescHelper = tableDescHelper;
		m_columns = columns;
		m_type = type;
	}

	/**
	 * @return the descriptor of the analysed table, which its data provider reads
	 */
	public TableDescHelper getTableDescHelper()
	{
		return m_tableDescHelper;
	}

	public List getColumns()
	{
		return m_columns;
	}

	public AnalysisLayerType getAnalysisLayerType()
	{
		return m_type;
	}

	public String getTableName()
	{
		return m_tableDescHelper.getTableName();
	}

	public CoordSys getCoordSys()
	{
		return m_tableDescHelper.getCoordSys();
	}

	public String[] getPrimaryKeyColumns()
	{
		return m_tableDescHelper.getPrimaryKeyColumns();
	}

	public String getLabelRenditionColumn()
	{
		return m_tableDescHelper.getLabelRenditionColumn();
	}

	public RenditionType getLabelRenditionColumnType()
	{
		return m_tableDescHelper.getLabelRenditionColumnType();
	}
}
