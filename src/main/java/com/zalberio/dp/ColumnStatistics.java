package com.zalberio.dp;

/**
 * Statistics on the values of one column.
 */
public interface ColumnStatistics
{
	Attribute getMin();

	Attribute getMax();

	int getCount();

	double getMean();

	double getStandardDeviation();

	Histogram getHistogram();
}
