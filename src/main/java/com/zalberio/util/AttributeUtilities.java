package com.zalberio.util;

import com.zalberio.dp.Attribute;

import java.util.Calendar;

/**
 * Makes attributes from scalar values (see Attribute.getScalar).
 */
public class AttributeUtilities
{
	private AttributeUtilities()
	{
	}

	/**
	 * @return an attribute of <i>type</i> (an Attribute type code) for the scalar
	 * <i>value</i>: an int rounded to the nearest, a boolean true unless 0, the string whose
	 * scalar it is (see Attribute.getScalar) up to the first character after the first one that
	 * is not Latin-1 (a code of 256 or more, as a value between two strings gives there), a date
	 * in that year with the fraction as part of the year; a double for any other type.
	 */
	public static Attribute getAttribute(double value, int type)
	{
		switch (type)
		{
			case Attribute.TYPE_INT:
				return new Attribute((int)Math.round(value));
			case Attribute.TYPE_BOOLEAN:
				return new Attribute(value != 0);
			case Attribute.TYPE_STRING:
			{
				StringBuffer s = new StringBuffer();
				for (int i = 0; i < 3 && value != 0 && (i == 0 || value < 256); i++)
				{
					char c = (char)Math.floor(value);
					s.append(c);
					value = (value - c) * 65536;
				}
				return new Attribute(s.toString());
			}
			case Attribute.TYPE_DATE:
			{
				int year = (int)Math.floor(value);
				Calendar cal = Calendar.getInstance();
				cal.clear();
				cal.set(year, 0, 1);
				int days = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
				cal.add(Calendar.DAY_OF_YEAR, (int)Math.round((value - year) * days));
				return new Attribute(cal.getTime());
			}
			default:
				return new Attribute(value);
		}
	}
}
