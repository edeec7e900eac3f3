/*
 * Holds the attribute values that pick out one feature; equality and hash code follow the array's
 * elements in order.
 */
package com.zalberio.dp;

import java.io.Serializable;

/**
 * The key values that identify one feature of a table.
 */
public class PrimaryKey implements Serializable
{
	private Attribute[] m_attributes;

	public PrimaryKey(Attribute[] attributes)
	{
		m_attributes = attributes;
	}

	public Attribute getAttribute(int index)
	{
		return m_attributes[index];
	}

	/**
	 * Keys [1, 2] and [2, 1] differ; the array is stored as given.
	 */
	public boolean equals(Object o)
	{
		return o instanceof PrimaryKey
			&& java.util.Arrays.equals(m_attributes, ((PrimaryKey)o).m_attributes);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(m_attributes);
	}

	public String toString()
	{
		return java.util.Arrays.asList(m_attributes).toString();
	}
}
