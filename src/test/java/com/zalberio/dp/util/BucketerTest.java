package com.zalberio.dp.util;

import static org.junit.Assert.assertEquals;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.Histogram;

import java.util.Vector;

import org.junit.Test;

public class BucketerTest
{
	/**
	 * Ten values spread evenly over 0..100 (one in each bar of width 10), mean 50, standard
	 * deviation 20.
	 */
	private static ColumnStatistics stats(final int[] counts)
	{
		return new ColumnStatistics()
		{
			public Attribute getMin() { return new Attribute(0); }
			public Attribute getMax() { return new Attribute(100); }
			public int getCount() { int n = 0; for (int i = 0; i < counts.length; i++) n += counts[i]; return n; }
			public double getMean() { return 50; }
			public double getStandardDeviation() { return 20; }
			public Histogram getHistogram()
			{
				return new Histogram()
				{
					public int getNumBars() { return counts.length; }
					public double getBarWidth() { return 10; }
					public int getCount(int bar) { return counts[bar]; }
					public double getCutOff(int bar) { return 10 * (bar + 1); }
				};
			}
		};
	}

	private static String values(Vector v)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++)
			sb.append(i == 0 ? "" : " ").append(v.elementAt(i));
		return sb.toString();
	}

	@Test
	public void computeDistribution() throws Exception
	{
		ColumnStatistics even = stats(new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });

		assertEquals("25 50 75 100", values(Bucketer.computeDistribution(4, even,
			Bucketer.DISTRIBUTION_TYPE_EQUAL_RANGES)));
		assertEquals("40 70 100", values(Bucketer.computeDistribution(3, even,
			Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT)));
		// most values in the first bars
		assertEquals("10 20 100", values(Bucketer.computeDistribution(3,
			stats(new int[] { 5, 3, 1, 0, 0, 0, 0, 0, 0, 1 }), Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT)));
		assertEquals("10.0 30.0 50.0 70.0 100", values(Bucketer.computeDistribution(5, even,
			Bucketer.DISTRIBUTION_TYPE_STANDARD_DEVIATION)));
		// clamped to the column's bounds
		assertEquals("0 10.0 30.0 50.0 70.0 90.0 100", values(Bucketer.computeDistribution(7, even,
			Bucketer.DISTRIBUTION_TYPE_STANDARD_DEVIATION)));
	}
}
