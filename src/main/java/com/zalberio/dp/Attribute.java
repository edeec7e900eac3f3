package com.zalberio.dp;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A typed attribute value: null, string, boolean, date, int or double. Two attributes are
 * equal when their values are: numbers by numeric value (an int 5 equals a double 5.0),
 * other types when type and value match.
 */
public class Attribute implements Serializable
{
	// Type codes; they are also the column type codes of TableInfo.
	public static final int TYPE_NULL = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_BOOLEAN = 2;
	public static final int TYPE_DATE = 3;
	public static final int TYPE_INT = 4;
	public static final int TYPE_DOUBLE = 6;

	private int m_type = TYPE_NULL;
	private double m_number;
	private Object m_object;

	/**
	 * Creates a null attribute.
	 */
	public Attribute()
	{
	}

	public Attribute(double value)
	{
		setDouble(value);
	}

	public Attribute(int value)
	{
		setInt(value);
	}

	public Attribute(boolean value)
	{
		setBoolean(value);
	}

	public Attribute(String value)
	{
		setString(value);
	}

	public Attribute(Date value)
	{
		setDate(value);
	}

	public Attribute(Attribute a)
	{
		m_type = a.m_type;
		m_number = a.m_number;
		m_object = a.m_object instanceof Date ? new Date(((Date)a.m_object).getTime()) : a.m_object;
	}

	public void setNull()
	{
		m_type = TYPE_NULL;
		m_number = 0;
		m_object = null;
	}

	public void setInt(int value)
	{
		setNull();
		m_type = TYPE_INT;
		m_number = value;
	}

	public void setDouble(double value)
	{
		setNull();
		m_type = TYPE_DOUBLE;
		m_number = value;
	}

	public void setBoolean(boolean value)
	{
		setNull();
		m_type = TYPE_BOOLEAN;
		m_number = value ? 1 : 0;
	}

	/**
	 * Sets a string value; null makes the attribute null.
	 */
	public void setString(String value)
	{
		setNull();
		if (value != null)
		{
			m_type = TYPE_STRING;
			m_object = value;
		}
	}

	/**
	 * Sets a date value; null makes the attribute null.
	 */
	public void setDate(Date value)
	{
		setNull();
		if (value != null)
		{
			m_type = TYPE_DATE;
			m_object = new Date(value.getTime());
		}
	}

	public int getType()
	{
		return m_type;
	}

	public boolean isNull()
	{
		return m_type == TYPE_NULL;
	}

	public boolean isNumeric()
	{
		return m_type == TYPE_INT || m_type == TYPE_DOUBLE;
	}

	public int getInt()
	{
		if (m_type == TYPE_STRING)
			return (int)Double.parseDouble(((String)m_object).trim());
		return (int)getScalar();
	}

	public double getDouble()
	{
		if (m_type == TYPE_STRING)
			return Double.parseDouble(((String)m_object).trim());
		return getScalar();
	}

	/**
	 * @return the value as text; "" for null.
	 */
	public String getString()
	{
		switch (m_type)
		{
			case TYPE_NULL:
				return "";
			case TYPE_INT:
				return String.valueOf((int)m_number);
			case TYPE_DOUBLE:
				return String.valueOf(m_number);
			case TYPE_BOOLEAN:
				return String.valueOf(m_number != 0);
			default:
				return m_object.toString();
		}
	}

	/**
	 * Returns the value on a number line, as used for ranges and histograms: numbers as they
	 * are, booleans 0 or 1, a string its first character's code with the codes of the second
	 * and third characters as 65536ths and 65536ths of those (so that scalars keep the order of
	 * strings to their third character; 0 if empty), a date its year with the part of the year
	 * passed as fraction, null 0.
	 */
	public double getScalar()
	{
		switch (m_type)
		{
			case TYPE_STRING:
			{
				String s = (String)m_object;
				double scalar = 0;
				for (int i = Math.min(3, s.length()) - 1; i >= 0; i--)
					scalar = scalar / 65536 + s.charAt(i);
				return scalar;
			}
			case TYPE_DATE:
			{
				Calendar cal = Calendar.getInstance();
				cal.setTime((Date)m_object);
				return cal.get(Calendar.YEAR)
					+ (cal.get(Calendar.DAY_OF_YEAR) - 1) / (double)cal.getActualMaximum(Calendar.DAY_OF_YEAR);
			}
			default:
				return m_number;
		}
	}

	/**
	 * Orders two attributes: null first; numbers by value; strings, dates and booleans by
	 * their natural order. Attributes of different kinds compare by their scalar values.
	 * @return negative, zero or positive as this attribute is less than, equal to or greater
	 * than <i>a</i>.
	 */
	public int compare(Attribute a)
	{
		if (m_type == TYPE_NULL || a.m_type == TYPE_NULL)
			return (m_type == TYPE_NULL ? 0 : 1) - (a.m_type == TYPE_NULL ? 0 : 1);
		if (m_type == TYPE_STRING && a.m_type == TYPE_STRING)
			return ((String)m_object).compareTo((String)a.m_object);
		if (m_type == TYPE_DATE && a.m_type == TYPE_DATE)
			return ((Date)m_object).compareTo((Date)a.m_object);
		return Double.compare(getScalar(), a.getScalar());
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Attribute))
			return false;
		Attribute a = (Attribute)o;
		if (isNumeric() && a.isNumeric())
			return m_number == a.m_number;
		if (m_type != a.m_type)
			return false;
		if (m_object != null)
			return m_object.equals(a.m_object);
		return m_number == a.m_number;
	}

	public int hashCode()
	{
		if (m_object != null)
			return m_object.hashCode();
		long bits = Double.doubleToLongBits(m_number + 0.0);
		return (int)(bits ^ (bits >>> 32));
	}

	public String toString()
	{
		return getString();
	}
}
