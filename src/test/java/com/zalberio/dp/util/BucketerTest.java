/*
 * Checks that Bucketer.computeDistribution turns a column's statistics into range end values for
 * equal ranges, equal counts and standard deviations. The first test feeds a hand-built
 * ColumnStatistics from stats over a ten-bar histogram. The second writes a small shapefile with
 * one text column, reads its statistics through ShapeDataProvider, and then checks the text range
 * ends and the error raised when too many ranges are asked for. values joins each result vector
 * into one space-separated string, so each expectation is a single string comparison.
 */
package com.zalberio.dp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.Histogram;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.shape.ShapeDataProvider;
import com.zalberio.dp.shape.ShapeFiles;
import com.zalberio.dp.shape.ShapeTableDescHelper;

import java.io.File;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BucketerTest
{
	/**
	 * Each test gets a fresh folder for the shapefile, and the folder is removed after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Ten values spread evenly over 0..100 (one in each bar of width 10), mean 50, standard
	 * deviation 20.
	 */
	private static ColumnStatistics stats(final int[] counts)
	{
		// Min, max, mean and deviation are fixed whatever the counts hold; only the count and the
		// histogram follow the array, so the skewed case keeps mean 50 and deviation 20. Bar b
		// ends at cutoff 10 * (b + 1), so bar 0 ends at 10 and bar 9 at 100.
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

	/**
	 * Elements are appended through their own toString, so a Double end prints as "10.0" while
	 * other ends print as "25"; the expectations below depend on that.
	 */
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

		// Four ranges of width 100 / 4 = 25 from min 0 give the ends 25, 50, 75 and 100.
		assertEquals("25 50 75 100", values(Bucketer.computeDistribution(4, even,
			Bucketer.DISTRIBUTION_TYPE_EQUAL_RANGES)));
		// With one value per bar, the expected ends fall on bar cutoffs and split the ten values
		// 4, 3, 3: four bars up to 40, three up to 70, three up to 100.
		assertEquals("40 70 100", values(Bucketer.computeDistribution(3, even,
			Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT)));
		// most values in the first bars
		assertEquals("10 20 100", values(Bucketer.computeDistribution(3,
			stats(new int[] { 5, 3, 1, 0, 0, 0, 0, 0, 0, 1 }), Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT)));
		// With mean 50 and deviation 20, the ends step one deviation at a time: 50 - 2 * 20 = 10,
		// then 30, 50 and 70, and the last range ends on the max, 100. For seven ranges the lowest
		// step would be 50 - 3 * 20 = -10, which is below min, so 0 is expected there.
		assertEquals("10.0 30.0 50.0 70.0 100", values(Bucketer.computeDistribution(5, even,
			Bucketer.DISTRIBUTION_TYPE_STANDARD_DEVIATION)));
		// clamped to the column's bounds
		assertEquals("0 10.0 30.0 50.0 70.0 90.0 100", values(Bucketer.computeDistribution(7, even,
			Bucketer.DISTRIBUTION_TYPE_STANDARD_DEVIATION)));
	}

	@Test
	public void rangesOfATextColumnEndOnTextsBetweenItsSortedValues() throws Exception
	{
		// Sorted, these are farm x3, lake, town, towns, wood x2: eight values, with "town" a
		// prefix of "towns".
		String[] kinds = { "wood", "farm", "towns", "farm", "lake", "wood", "town", "farm" };
		String[][] rows = new String[kinds.length][];
		double[][][] points = new double[kinds.length][][];
		int[] types = new int[kinds.length];
		for (int i = 0; i < kinds.length; i++)
		{
			rows[i] = new String[] { kinds[i] };
			// Each record gets shape type 1 and a single point at (i, 0); only the KIND text
			// matters to the statistics.
			points[i] = new double[][] { { i, 0 } };
			types[i] = 1;
		}
		// The one field is named KIND, which is the column queried below.
		ShapeFiles.write(new File(tmp.getRoot(), "kinds"), types, points, new String[] { "KIND C 8 0" }, rows);
		ColumnStatistics cs = new ShapeDataProvider(tmp.getRoot().getPath()).queryForColumnStatistics(
			new ShapeTableDescHelper("kinds.shp", null, null, null, null, null), "KIND", QueryParams.m_defaultQP);

		// farm x3 | lake town towns | wood x2: a range ends below the next text's first letters;
		// town and towns, which no three characters part, stay together
		assertEquals("l w wood", values(Bucketer.computeDistribution(3, cs, Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT)));
		// Equal ranges give ends "k" and "q", which are not texts of the column; as with equal
		// counts, the last end is the greatest value, "wood".
		assertEquals("k q wood", values(Bucketer.computeDistribution(3, cs, Bucketer.DISTRIBUTION_TYPE_EQUAL_RANGES)));
		// Five ranges need more than the histogram of this column supports; the message names 4 as
		// the limit.
		try
		{
			Bucketer.computeDistribution(5, cs, Bucketer.DISTRIBUTION_TYPE_EQUAL_COUNT);
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("The granularity of the histogram for this column will not support more than 4 range(s).", e.getMessage());
		}
	}
}
