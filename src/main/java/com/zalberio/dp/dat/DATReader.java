package com.zalberio.dp.dat;

import com.zalberio.dp.Attribute;

import java.io.IOException;

/**
 * Reads the rows of an attribute table file. Records are numbered from 1, columns from 0.
 */
public interface DATReader
{
	int getRecordCount();

	int getColumnInfoCount();

	DATColumnInfo getColumnInfo(int column);

	/**
	 * @param record 1-based record number
	 * @param column 0-based column index
	 * @param value attribute to fill and return, or null for a new one
	 * @return the value; a null attribute when the field is blank or the record deleted
	 */
	Attribute getValue(int record, int column, Attribute value) throws IOException;

	void dispose() throws IOException;
}
