/*
 * Writes a DBF table with ShapeFiles.writeDbf and reads it back through DBFReader. It checks each
 * column's type code and decoded value. It also checks that blank or unreadable fields, and every
 * field of a deleted record, read as null, and that the reader's character set decides how the
 * text bytes decode.
 */
package com.zalberio.dp.dat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.shape.ShapeFiles;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBFReaderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each column type, blank fields, a deleted record, the character set.
	 */
	@Test
	public void decodesColumnTypes() throws Exception
	{
		File file = new File(tmp.getRoot(), "t.dbf");
		ShapeFiles.writeDbf(file,
			new String[] { "CITY C 8 0", "N N 5 0", "BIG N 12 0", "F F 7 3", "D D 8 0", "L L 1 0" },
			new String[][] {
				{ " Z\u00fcrich", "-42", "12345678901", "3.125", "20240229", "T" },
				{ "", "", "", "", "", "?" },
				{ "gone", "7", "1", "1", "19991231", "n" } },
			new boolean[] { false, false, true }, "ISO-8859-1");
		// Below, records are addressed from 1 and columns from 0. The reader's character set
		// matches the one the file was written with.
		DATReader r = new DBFReader(file.getPath(), null, "ISO-8859-1");

		assertEquals(3, r.getRecordCount());
		assertEquals(6, r.getColumnInfoCount());
		assertEquals("CITY", r.getColumnInfo(0).getName());
		int[] types = new int[6];
		for (int i = 0; i < 6; i++)
			types[i] = DATColumnInfo.convertToTableInfoType(r.getColumnInfo(i).getType());
		// The two N columns differ only in width, yet they map to different type codes. The 5-wide
		// one reads as an int and the 12-wide one as a double.
		assertEquals("[1, 4, 6, 6, 3, 2]", java.util.Arrays.toString(types));

		Attribute a = new Attribute();
		// When an Attribute is passed in, getValue fills that same object and returns it.
		assertTrue(a == r.getValue(1, 0, a));
		assertEquals(new Attribute(" Z\u00fcrich"), a);
		assertEquals(new Attribute(-42), r.getValue(1, 1, null));
		assertEquals(Attribute.TYPE_INT, r.getValue(1, 1, null).getType());
		assertEquals(new Attribute(12345678901.0), r.getValue(1, 2, null));
		assertEquals(new Attribute(3.125), r.getValue(1, 3, null));
		assertEquals(new Attribute(new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime()), r.getValue(1, 4, null));
		assertEquals(new Attribute(true), r.getValue(1, 5, null));

		for (int i = 0; i < 6; i++)
		{
			assertTrue("blank column " + i, r.getValue(2, i, null).isNull());
			assertTrue("deleted column " + i, r.getValue(3, i, null).isNull());
		}
		r.dispose();

		// read with another character set, the text differs
		r = new DBFReader(file.getPath(), null, "UTF-8");
		assertTrue(!new Attribute(" Z\u00fcrich").equals(r.getValue(1, 0, null)));
		r.dispose();
	}
}
