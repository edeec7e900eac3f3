/*
 * Declares what a data source must offer. Every query method takes the table, the column names, a
 * CoordSys and QueryParams, and returns a FeatureSet. The query methods differ only in how the
 * search is bounded. getTableInfo, queryForColumnStatistics and dispose stand apart from the
 * queries.
 */
package com.zalberio.dp;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

/**
 * Gives access to the tables of one kind of data source: their descriptions, their features
 * by search, and column statistics. Tables are named by a TableDescHelper.
 */
public interface DataProvider
{
	TableInfo getTableInfo(TableDescHelper table) throws Exception;

	void dispose();

	FeatureSet queryAll(TableDescHelper table, String[] columns, CoordSys coordSys,
		QueryParams params) throws Exception;

	FeatureSet queryInRect(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoubleRect rect, QueryParams params) throws Exception;

	/**
	 * The radius comes with its own Unit, passed separately from the coordSys argument.
	 */
	FeatureSet queryInRadius(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoublePoint center, double radius, Unit radiusUnit, QueryParams params) throws Exception;

	FeatureSet queryInRegion(TableDescHelper table, String[] columns, CoordSys coordSys,
		Geometry region, QueryParams params) throws Exception;

	/**
	 * The point has its own CoordSys, given apart from the coordSys argument that the other
	 * queries also take.
	 */
	FeatureSet queryAtPoint(TableDescHelper table, String[] columns, CoordSys coordSys,
		DoublePoint point, CoordSys pointCoordSys, QueryParams params) throws Exception;

	/**
	 * Several keys can be requested in one call, passed as an array.
	 */
	FeatureSet queryByPrimaryKey(TableDescHelper table, String[] columns, CoordSys coordSys,
		PrimaryKey[] keys, QueryParams params) throws Exception;

	FeatureSet queryByAttribute(TableDescHelper table, String[] columns, CoordSys coordSys,
		Attribute value, String column, QueryParams params) throws Exception;

	ColumnStatistics queryForColumnStatistics(TableDescHelper table, String column,
		QueryParams params) throws Exception;
}
