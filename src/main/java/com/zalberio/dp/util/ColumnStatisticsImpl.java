package com.zalberio.dp.util;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Histogram;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.util.AttributeUtilities;

import java.io.Serializable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Statistics of one column, gathered by reading the column of every feature of a table.
 * Null values are left out. Mean, standard deviation (of the population) and histogram are
 * taken over the values' scalars (see Attribute.getScalar); the histogram of texts has a bar for
 * each text (see texts).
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
		if (m_min.getType() == Attribute.TYPE_STRING)
		{
			m_histogram = texts(values, low);
			return;
		}
		m_histogram = new HistogramImpl(low, high, high > low ? HISTOGRAM_BARS : 1);
		for (int i = 0; i < m_count; i++)
			m_histogram.add(((Attribute)values.elementAt(i)).getScalar());
	}

	/**
	 * A bar for each text, in their order, so that the bars Bucketer sums end on texts: a bar's
	 * cutoff is the scalar of its text when AttributeUtilities gives the text back from it (see
	 * Attribute.getScalar), else of the shortest beginning of the next text that is not below it
	 * and comes back. A text that no such beginning follows shares the next bar.
	 */
	private static HistogramImpl texts(Vector values, double low)
	{
		TreeMap counts = new TreeMap();
		for (int i = 0; i < values.size(); i++)
		{
			String s = ((Attribute)values.elementAt(i)).getString();
			Integer n = (Integer)counts.get(s);
			counts.put(s, new Integer(n == null ? 1 : n.intValue() + 1));
		}
		String[] texts = (String[])counts.keySet().toArray(new String[counts.size()]);
		double[] cutOffs = new double[texts.length];
		int[] bars = new int[texts.length];
		int n = 0;
		for (int i = 0; i < texts.length; i++)
		{
			bars[n] += ((Integer)counts.get(texts[i])).intValue();
			String bound = comesBack(texts[i]) || i + 1 == texts.length
				? texts[i] : separator(texts[i], texts[i + 1]);
			if (bound != null)
				cutOffs[n++] = new Attribute(bound).getScalar();
		}
		double[] c = new double[n];
		int[] b = new int[n];
		System.arraycopy(cutOffs, 0, c, 0, n);
		System.arraycopy(bars, 0, b, 0, n);
		return new HistogramImpl(low, c, b);
	}

	/**
	 * @return the shortest beginning of <i>next</i> that is not below <i>text</i> and comes back
	 * from its scalar, or null
	 */
	private static String separator(String text, String next)
	{
		for (int k = 1; k < next.length(); k++)
		{
			String s = next.substring(0, k);
			if (s.compareTo(text) >= 0 && comesBack(s))
				return s;
		}
		return null;
	}

	/**
	 * @return does AttributeUtilities give <i>text</i> back from its scalar?
	 */
	private static boolean comesBack(String text)
	{
		return AttributeUtilities.getAttribute(new Attribute(text).getScalar(), Attribute.TYPE_STRING)
			.getString().equals(text);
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
	 * Bars of equal width from the lowest to the highest value, or bars with the given cutoffs
	 * (their width is then the mean one). Bar i counts the values above the cutoff of bar i-1 up
	 * to and including its own cutoff; the first bar also counts the lowest value.
	 */
	static class HistogramImpl implements Histogram, Serializable
	{
		private double m_low;
		private double m_width;
		private int[] m_counts;
		private double[] m_cutOffs;

		HistogramImpl(double low, double high, int bars)
		{
			m_low = low;
			m_width = (high - low) / bars;
			m_counts = new int[bars];
		}

		HistogramImpl(double low, double[] cutOffs, int[] counts)
		{
			this(low, cutOffs[cutOffs.length - 1], cutOffs.length);
			m_cutOffs = cutOffs;
			m_counts = counts;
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
			if (m_cutOffs != null)
				return m_cutOffs[bar];
			return m_low + (bar + 1) * m_width;
		}
	}
}
