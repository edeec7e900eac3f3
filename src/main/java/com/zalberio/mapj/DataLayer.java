package com.zalberio.mapj;

import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.analysis.AnalysisTableDescHelper;
import com.zalberio.dp.jdbc.QueryBuilder;

/** A layer over a table: the table's description and the reference to its data provider. */
public abstract class DataLayer extends AbstractLayer {

	private DataProviderRef dataProviderRef;
	private TableDescHelper tableDescHelper;
	private TableInfo tableInfo;
	private QueryBuilder queryBuilder;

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
		queryBuilder = layer.queryBuilder;
	}

	public DataProviderRef getDataProviderRef() {
		return dataProviderRef;
	}

	public TableDescHelper getTableDescHelper() {
		return tableDescHelper;
	}

	/**
	 * The table's columns and kind, read once from the provider (an analysis
	 * layer's: those of the analysed table); null without a table.
	 */
	public TableInfo getTableInfo() throws Exception {
		if (tableInfo == null && dataProviderRef != null) {
			TableDescHelper tdh = tableDescHelper instanceof AnalysisTableDescHelper
				? ((AnalysisTableDescHelper) tableDescHelper).getTableDescHelper() : tableDescHelper;
			tableInfo = getDataProvider().getTableInfo(tdh);
		}
		return tableInfo;
	}

	/** The query builder of a database layer, or null. */
	public QueryBuilder getQueryBuilder() {
		return queryBuilder;
	}

	public void setQueryBuilder(QueryBuilder queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	protected DataProvider getDataProvider() throws Exception {
		return dataProviderRef.getDataProvider();
	}
}
