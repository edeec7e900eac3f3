package com.zalberio.dp.databinding;

import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.TableDescHelperImpl;

/**
 * Describes a bound table: the geographic (TAB) table and the database table joined to it. The
 * name, coordinate system and label settings are those of the geographic table.
 */
public class DataBindingTableDescHelper extends TableDescHelperImpl
{
	private TableDescHelper m_tabHelper;
	private JDBCTableDescHelper m_bindHelper;

	public DataBindingTableDescHelper(TableDescHelper tabHelper, JDBCTableDescHelper bindHelper)
	{
		super(tabHelper.getTableName(), tabHelper.getCoordSys(), tabHelper.getPrimaryKeyColumns(),
			tabHelper.getLabelRenditionColumn(), tabHelper.getLabelRenditionColumnType());
		m_tabHelper = tabHelper;
		m_bindHelper = bindHelper;
	}

	public TableDescHelper getTABTableDescHelper()
	{
		return m_tabHelper;
	}

	public JDBCTableDescHelper getBindTableDescHelper()
	{
		return m_bindHelper;
	}
}
