package com.zalberio.dp.dat;

import com.zalberio.dp.Attribute;

/**
 * A column of an attribute table file: its name, type and width in the file.
 */
public class DATColumnInfo
{
	// Column types
	public static final int CHARACTER = 1;
	public static final int INTEGER = 2;
	public static final int DECIMAL = 3;
	public static final int DATE = 4;
	public static final int LOGICAL = 5;

	private String m_name;
	private int m_type;
	private int m_width;

	public DATColumnInfo(String name, int type, int width)
	{
		m_name = name;
		m_type = type;
		m_width = width;
	}

	public String getName()
	{
		return m_name;
	}

	public int getType()
	{
		return m_type;
	}

	public int getWidth()
	{
		return m_width;
	}

	/**
	 * @return the TableInfo (Attribute) type code of a column type.
	 */
	public static int convertToTableInfoType(int type)
	{
		switch (type)
		{
			case INTEGER:
				return Attribute.TYPE_INT;
			case DECIMAL:
				return Attribute.TYPE_DOUBLE;
			case DATE:
				return Attribute.TYPE_DATE;
			case LOGICAL:
				return Attribute.TYPE_BOOLEAN;
			default:
				return Attribute.TYPE_STRING;
		}
	}
}
