package com.zalberio.mapj;

import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;

/** A layer over a table: the table's description and the reference to its data provider. */
public abstract class DataLayer extends AbstractLayer {

	private DataProviderRef dataProviderRef;
	private TableDescHelper tableDescHelper;
	private TableInfo tableInfo;

	protected DataLayer(DataProviderRef ref, TableDescHelper tdh, String name) {
		super(name);
		dataProviderRef = ref;
		tableDescHelper = tdh;
	}

	/** Copies the layer's settings and table. */
	protected DataLayer(DataLayer layer) {
		super(layer);
		dataProviderRef = layer.dataProviderRef;
		tableDescHelper = layer.tableDescHelper;
		tableInfo = layer.tableInfo;
	}

	public DataProviderRef getDataProviderRef() {
		return dataProviderRef;
	}

	public TableDescHelper getTableDescHelper() {
		return tableDescHelper;
	}

	/** The table's columns and kind, read once from the provider; null without a table. */
	public TableInfo getTableInfo() throws Exception {
		if (tableInfo == null && dataProviderRef != null) {
			tableInfo = getDataProvider().getTableInfo(tableDescHelper);
		}
		return tableInfo;
	}

	protected DataProvider getDataProvider() throws Exception {
		return dataProviderRef.getDataProvider();
	}
}
