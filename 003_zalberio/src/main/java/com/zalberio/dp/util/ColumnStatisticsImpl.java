package com.zalberio.dp.util;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Histogram;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;

import java.io.Serializable;
import java.util.Vector;

/**
 * Statistics of one column, gathered by reading the column of every feature of a table.
 * Null values are left out. Mean, standard deviation (of the population) and histogram are
 * taken over the values' scalars (see Attribute.getScalar).
 */
public class ColumnStatisticsImpl implements ColumnStatistics, Serializable
{
	/**
	 * Number of bars of the histogram (one when all values are equal).
	 */
	static final int HISTOGRAM_BARS = 100;

	private Attribute m_min;
	private Attribute m_max;
	private int m_count;
	private double m_mean;
	private double m_stdDev;
	private HistogramImpl m_histogram;

	/**
	 * Reads <i>column</i> of every feature of <i>table</i> through <i>dp</i>.
	 * @param directory the provider's directory (not needed here)
	 * @param params query parameters, or null; geometry is never read
	 */
	public ColumnStatisticsImpl(DataProvider dp, String directory, TableDescHelper table,
		String column, QueryParams params)
		throws Exception
	{
		QueryParams qp = new QueryParams(params == null ? null : params.getParamList(),
			false, false, true, false, false);
		FeatureSet fs = dp.queryAll(table, new String[] { column }, null, qp);
		Vector values = new Vector();
		double sum = 0;

		try
		{
			Feature f;
			while ((f = fs.getNextFeature()) != null)
			{
				Attribute a = f.getAttribute(0);
				if (a == null || a.isNull())
					continue;
				a = new Attribute(a);
				values.addElement(a);
				sum += a.getScalar();
				if (m_min == null || a.compare(m_min) < 0)
					m_min = a;
				if (m_max == null || a.compare(m_max) > 0)
					m_max = a;
			}
		}
		finally
		{
			fs.dispose();
		}

		m_count = values.size();
		if (m_count == 0)
		{
			m_min = new Attribute();
			m_max = new Attribute();
			m_histogram = new HistogramImpl(0, 0, 1);
			return;
		}

		m_mean = sum / m_count;
		double squares = 0;
		for (int i = 0; i < m_count; i++)
		{
			double d = ((Attribute)values.elementAt(i)).getScalar() - m_mean;
			squares += d * d;
		}
		m_stdDev = Math.sqrt(squares / m_count);

		double low = m_min.getScalar();
		double high = m_max.getScalar();
		m_histogram = new HistogramImpl(low, high, high > low ? HISTOGRAM_BARS : 1);
		for (int i = 0; i < m_count; i++)
			m_histogram.add(((Attribute)values.elementAt(i)).getScalar());
	}

	public Attribute getMin()
	{
		return m_min;
	}

	public Attribute getMax()
	{
		return m_max;
	}

	public int getCount()
	{
		return m_count;
	}

	public double getMean()
	{
		return m_mean;
	}

	public double getStandardDeviation()
	{
		return m_stdDev;
	}

	public Histogram getHistogram()
	{
		return m_histogram;
	}

	/**
	 * Bars of equal width from the lowest to the highest value. Bar i counts the values
	 * above the cutoff of bar i-1 up to and including its own cutoff; the first bar also
	 * counts the lowest value.
	 */
	static class HistogramImpl implements Histogram, Serializable
	{
		private double m_low;
		private double m_width;
		private int[] m_counts;

		HistogramImpl(double low, double high, int bars)
		{
			m_low = low;
			m_width = (high - low) / bars;
			m_counts = new int[bars];
		}

		void add(double value)
		{
			int bar = m_width == 0 ? 0 : (int)Math.ceil((value - m_low) / m_width) - 1;
			m_counts[Math.max(0, Math.min(m_counts.length - 1, bar))]++;
		}

		public int getNumBars()
		{
			return m_counts.length;
		}

		public double getBarWidth()
		{
			return m_width;
		}

		public int getCount(int bar)
		{
			return m_counts[bar];
		}

		public double getCutOff(int bar)
		{
			return m_low + (bar + 1) * m_width;
		}
	}
}
