package com.zalberio.util;

import com.zalberio.dp.Attribute;

import java.math.BigDecimal;

/**
 * Rounds numeric attributes to multiples of a step. A step of 0 leaves values as they are,
 * and non-numeric attributes are never changed. The rounded value keeps its attribute type.
 */
public class RoundOff
{
	private BigDecimal m_step;

	/**
	 * @param step the step; 0 (or a non-numeric attribute) means no rounding
	 */
	public RoundOff(Attribute step)
	{
		double d = step.isNumeric() ? Math.abs(step.getScalar()) : 0;
		m_step = d == 0 ? null : new BigDecimal(String.valueOf(d));
	}

	/**
	 * @return a RoundOff whose step is a hundredth of the largest power of ten not above
	 * <i>span</i> (a span of 250 gives a step of 1); no rounding for a span of 0.
	 */
	public static RoundOff compute(double span)
	{
		span = Math.abs(span);
		if (span == 0 || Double.isNaN(span) || Double.isInfinite(span))
			return new RoundOff(new Attribute(0));
		return new RoundOff(new Attribute(Math.pow(10, Math.floor(Math.log10(span)) - 2)));
	}

	public Attribute roundDown(Attribute value)
	{
		return round(value, BigDecimal.ROUND_FLOOR);
	}

	public Attribute roundUp(Attribute value)
	{
		return round(value, BigDecimal.ROUND_CEILING);
	}

	private Attribute round(Attribute value, int mode)
	{
		if (m_step == null || !value.isNumeric())
			return value;

		// decimal arithmetic, so that 0.3 rounded to 0.1 stays 0.3
		double d = new BigDecimal(String.valueOf(value.getScalar()))
			.divide(m_step, 0, mode).multiply(m_step).doubleValue();
		return AttributeUtilities.getAttribute(d, value.getType());
	}
}
