package com.zalberio.dp.util;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.Histogram;
import com.zalberio.util.AttributeUtilities;
import com.zalberio.util.RoundOff;

import java.util.Vector;

/**
 * Bucketer is a utility class that performs intelligent computations of 
 * equal-count, equal-range and standard deviation distributions of column attributes.
 */

public final class Bucketer
{
	public static final int DISTRIBUTION_TYPE_EQUAL_RANGES = 0;
	public static final int DISTRIBUTION_TYPE_EQUAL_COUNT = 1;
	public static final int DISTRIBUTION_TYPE_STANDARD_DEVIATION = 2;
	
	//Error messages
	private static final String ILLEGAL_ARG_NUM_RANGES = "The number of ranges (numRanges) must be at least 2.";
	private static final String ILLEGAL_ARG_COL_STATS = "The ColumnStatistics object (colStats) is not set.";
	private static final String INVALID_DISTRIBUTION_TYPE_FOR_COLUMN = "The given distribution type is only valid for numeric column data.";
	private static final String INVALID_NUMBER_OF_RANGES_1 = "The granularity of the histogram for this column will not support more than ";
	private static final String INVALID_NUMBER_OF_RANGES_2 = " range(s).";
	
	/**
	*	Not publicly instantiable
	*/
	protected Bucketer() {}
	
	/**
	 * Computes the upper ranges of a distribution for a given column using the ColumnStatistics object
	 * and distribution type.
	 *
	 * @param numRanges 		the desired number of ranges
	 * @param colStats 			the ColumnStatistics data of the column
	 * @param distType 			the distribution type to be used
	 * @param round 			a RoundOff object to be used to round the distribution values
	 * @return 					Vector of Attribute objects representing the upper ranges of the distribution
	 * @exception Exception 	any exception thrown at distribution computation time
	 */
	public static Vector computeDistribution(int numRanges, ColumnStatistics colStats, int distType, RoundOff round)
		throws Exception
	{
		if (numRanges < 2)
			throw new IllegalArgumentException(ILLEGAL_ARG_NUM_RANGES);
		if (colStats == null)
			throw new IllegalArgumentException(ILLEGAL_ARG_COL_STATS);
		// Any type above equal count is rejected for non-numeric columns. That includes unknown
		// values that would later fall back to equal count.
		if (distType > DISTRIBUTION_TYPE_EQUAL_COUNT && !colStats.getMin().isNumeric())
			throw new IllegalArgumentException(INVALID_DISTRIBUTION_TYPE_FOR_COLUMN);
			
		// Without an explicit RoundOff, the rounding is scaled to the column's span, max minus
		// min.
		if (round == null)
			round = RoundOff.compute(colStats.getMax().getScalar() - colStats.getMin().getScalar());
			
	    switch(distType)
		{
			case DISTRIBUTION_TYPE_EQUAL_RANGES:
				return computeEqualRangesDistribution(numRanges, colStats, round);
			case DISTRIBUTION_TYPE_EQUAL_COUNT:
				return computeEqualCountDistribution(numRanges, colStats, round);
			case DISTRIBUTION_TYPE_STANDARD_DEVIATION:
				return computeStandardDeviationDistribution(numRanges, colStats, round);
			// Unknown types, including negative ones, use equal count.
			default:
				return computeEqualCountDistribution(numRanges, colStats, round);	
		}
	}
	
	/**
	 * Computes the upper ranges of a distribution for a given column using the ColumnStatistics object
	 * and distribution type.  The display value of the ranges' extents is rounded using the default
	 * RoundOff algorithm.
	 *
	 * @param numRanges 		the desired number of ranges
	 * @param colStats 			the ColumnStatistics data of the column
	 * @param distType 			the distribution type to be used
	 * @return 					Vector of Attribute objects representing the upper ranges of the distribution
	 */	
	public static Vector computeDistribution(int numRanges, ColumnStatistics colStats, int distType)
	throws Exception
	{
		return computeDistribution(numRanges, colStats, distType, null);
	}

	/**
	 * Computes the upper ranges of a equal-count distribution for a given column using the ColumnStatistics object.
	 * The display value of the ranges' extents is rounded using the default
	 * RoundOff algorithm.
	 *
	 * @param numRanges 		the desired number of ranges
	 * @param colStats 			the ColumnStatistics data of the column
	 * @return 					Vector of Attribute objects representing the upper ranges of the distribution
	 */	
	public static Vector computeDistribution(int numRanges, ColumnStatistics colStats) throws Exception
	{
		return computeDistribution(numRanges, colStats, DISTRIBUTION_TYPE_EQUAL_COUNT);
	}

	private static Vector computeEqualRangesDistribution(int numRanges, ColumnStatistics colStats, RoundOff round) throws Exception
	{
		Attribute lowerBound = round.roundDown(colStats.getMin());
		Attribute upperBound = round.roundUp(colStats.getMax());
		
		double currRangeVal = lowerBound.getScalar();
		// For example, rounded bounds 0 and 100 with 4 ranges give a step of 25 and upper extents
		// 25, 50, 75, then 100.
		double range = (upperBound.getScalar() - currRangeVal) / numRanges;
		
		Vector ranges = new Vector();
		
		//Add the first explicitly
		currRangeVal += range;
		// The first extent is added here, so the loop starts at 1 and the result always holds
		// exactly numRanges entries.
		ranges.addElement(round.roundUp(AttributeUtilities.getAttribute(currRangeVal, lowerBound.getType())));
		
		int numberOfRangesLessOne = numRanges - 1;
		int type = lowerBound.getType();
		for (int x = 1; x < numRanges; x++)
		{
			// The last extent is the rounded maximum itself, not an accumulated sum, so it is
			// never short of the column's top value.
			if(x == numberOfRangesLessOne)
				//for the last one add the actual upper bound
				ranges.addElement(upperBound);
			else
			{
				currRangeVal += range;
				ranges.addElement(round.roundUp(AttributeUtilities.getAttribute(currRangeVal, type)));
			};
		};		
		return ranges; 
	}
	
	private static Vector computeEqualCountDistribution(int numRanges, ColumnStatistics colStats, RoundOff round)
		throws Exception
	{
		Histogram histo = colStats.getHistogram();
		int numBars = histo.getNumBars();
		
		// Each range must end on a distinct bar cutoff, so there can be no more ranges than bars.
		if (numRanges > numBars)
			throw new IllegalArgumentException(INVALID_NUMBER_OF_RANGES_1 + numBars + INVALID_NUMBER_OF_RANGES_2);
		
		Attribute lowerBound = round.roundDown(colStats.getMin());
		Attribute upperBound = round.roundUp(colStats.getMax());
		
		int totalCount = colStats.getCount();
				
		//Determine the number of rows per range
		int rangeSize = (totalCount / numRanges);
		
		//The first leftOverRows ranges each get one extra row
		int leftOverRows = totalCount % numRanges;
		
		Vector ranges = new Vector();
		
		int rowOffset = 0, listCount = 0;
		// If no bar is read before a non-final extent is added, for example when the count is 0,
		// that extent is 0.
		double rangeValue = 0;
		int histoBar = 0;
		int type = lowerBound.getType();
		
		//Increment through the ranges, set the upper extent of the range at the cutoff (upper bound
		//of the histogram bucket) that most closely matches the size of the range
		for (int x = 0; x < numRanges; x++)
		{
			// rowOffset is the cumulative row target up to the end of range x.
			rowOffset += (x < leftOverRows ? rangeSize + 1 : rangeSize);
			if (x == (numRanges - 1))
			{
				ranges.addElement(upperBound);
			}
			else
			{
				// histoBar and listCount carry over between ranges, so each bar is used once. If
				// the previous bar already passed this target, the extent repeats the previous
				// cutoff.
				while (listCount < rowOffset) 
				{
					// When the bars run out, rangeValue keeps the last cutoff read.
					if(histoBar >= numBars) break;				
					listCount += histo.getCount(histoBar);
 					rangeValue = histo.getCutOff(histoBar);
 					histoBar++;
				};

				ranges.addElement(round.roundUp(AttributeUtilities.getAttribute(rangeValue, type)));
			};				
		};
	
		return ranges; 

	}
	
	private static Vector computeStandardDeviationDistribution(int numRanges, ColumnStatistics colStats, RoundOff roundOff)
		throws Exception
	{
		Attribute upperBound = roundOff.roundUp(colStats.getMax());
		Attribute lowerBound = roundOff.roundDown(colStats.getMin());
		
		double mean = colStats.getMean();
		double stdDev = colStats.getStandardDeviation();
		
		// For example, 5 ranges gives fromIndex 2 and extents at mean-2σ, mean-σ, mean, mean+σ,
		// then the maximum.
		int fromIndex = (numRanges - 1) / 2;
		
		Vector listVector = new Vector();
		
		for (int x = 0; x < numRanges; x++)
		{
			if(x == (numRanges - 1))
			{
				listVector.addElement(upperBound);
			}
			else
			{
				Attribute attr = roundOff.roundUp(new Attribute(mean - (((fromIndex - x)) * stdDev)));
				// Extents are clamped to the rounded column bounds, so steps beyond the data
				// collapse onto min or max.
				if(attr.compare(upperBound) > 0)
				{
					attr = upperBound;
				}
				else if(attr.compare(lowerBound) < 0)
				{
					attr =  lowerBound;
				}
				listVector.addElement(attr);
			};
		};		
		return listVector;
	}
}
