package com.zalberio.dp;

/**
 * Counts of column values in bars (of equal width for numbers).
 */
public interface Histogram
{
	int getNumBars();

	double getBarWidth();

	/**
	 * @return the number of values in the bar
	 */
	int getCount(int bar);

	/**
	 * @return the upper bound of the bar
	 */
	double getCutOff(int bar);
}
