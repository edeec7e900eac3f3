package com.zalberio.beans.addlayer;

/**
 * What the JDBC table page knows of a database table: a table (with owner and quoting) or an SQL
 * query, and the ID column. A later page completes it into the layer's TableDescHelper.
 */
public class PartialTableDescHelper {

	private String tableName;
	private String owner;
	private boolean useQuotes;
	private String sqlQuery;
	private String idColumn;

	/**
	 * @param tableName null for a query
	 * @param sqlQuery null for a table
	 */
	public PartialTableDescHelper(String tableName, String owner, boolean useQuotes, String sqlQuery, String idColumn) {
		this.tableName = tableName;
		this.owner = owner;
		this.useQuotes = useQuotes;
		this.sqlQuery = sqlQuery;
		this.idColumn = idColumn;
	}

	public String getTableName() {
		return tableName;
	}

	public String getOwner() {
		return owner;
	}

	public boolean isUseQuotes() {
		return useQuotes;
	}

	public String getSqlQuery() {
		return sqlQuery;
	}

	public String getIdColumn() {
		return idColumn;
	}
}
