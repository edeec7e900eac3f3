package com.zalberio.dp.dat;

import com.zalberio.dp.Attribute;
import com.zalberio.io.LittleEndianDataInput;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Vector;

/**
 * Reads a dBase table (.dbf, dBase III layout): a 32-byte header (record count at 4, header
 * length at 8, record length at 10, little-endian), 32-byte field descriptors ended by 0x0D,
 * then fixed-width records, each starting with a deletion flag ('*' deleted).
 * <p>Field types: C text (trailing blanks removed) decoded with the given character set;
 * N and F numbers, integers when they have no decimals and at most 9 digits, else decimals;
 * D dates YYYYMMDD; L logicals (T/Y true, F/N false, ? unknown); any other type is read
 * as text. Blank fields read as null.
 */
public class DBFReader implements DATReader
{
	private RandomAccessFile m_file;
	private String m_charSet;
	private int m_recordCount;
	private int m_headerLength;
	private int m_recordLength;
	private DATColumnInfo[] m_columns;
	private int[] m_offsets;
	private byte[] m_record;
	private int m_currentRecord = 0;

	/**
	 * @param fileName the .dbf file
	 * @param memoFileName memo file; not read, memo fields give their block number as text
	 * @param charSet character set of the text fields; null or "" for the platform's
	 */
	public DBFReader(String fileName, String memoFileName, String charSet)
		throws IOException
	{
		m_file = new RandomAccessFile(fileName, "r");
		m_charSet = charSet == null || charSet.length() == 0 ? null : charSet;

		try
		{
			readHeader();
		}
		catch (IOException e)
		{
			dispose();
			throw e;
		}
	}

	private void readHeader()
		throws IOException
	{
		LittleEndianDataInput header = new LittleEndianDataInput(m_file);

		m_file.seek(4);
		m_recordCount = header.readInt();
		m_headerLength = header.readUnsignedShort();
		m_recordLength = header.readUnsignedShort();
		// the rest of the 32-byte header
		m_file.readFully(new byte[20]);
		m_record = new byte[m_recordLength];

		int count = (m_headerLength - 33) / 32;
		Vector columns = new Vector();
		byte[] field = new byte[32];

		for (int i = 0; i < count; i++)
		{
			m_file.readFully(field, 0, 1);
			if (field[0] == 0x0D)
				break;
			m_file.readFully(field, 1, 31);

			int nameLength = 0;
			while (nameLength < 11 && field[nameLength] != 0)
				nameLength++;
			String name = new String(field, 0, nameLength, "ISO-8859-1").trim();
			char dbfType = (char)field[11];
			int width = field[16] & 0xFF;
			int decimals = field[17] & 0xFF;
			int type;

			switch (dbfType)
			{
				case 'N':
				case 'F':
					type = decimals == 0 && width <= 9 ? DATColumnInfo.INTEGER : DATColumnInfo.DECIMAL;
					break;
				case 'D':
					type = DATColumnInfo.DATE;
					break;
				case 'L':
					type = DATColumnInfo.LOGICAL;
					break;
				default:
					type = DATColumnInfo.CHARACTER;
			}
			columns.addElement(new DATColumnInfo(name, type, width));
		}

		m_columns = new DATColumnInfo[columns.size()];
		columns.copyInto(m_columns);
		m_offsets = new int[m_columns.length];
		int offset = 1;
		for (int i = 0; i < m_columns.length; i++)
		{
			m_offsets[i] = offset;
			offset += m_columns[i].getWidth();
		}
	}

	public int getRecordCount()
	{
		return m_recordCount;
	}

	public int getColumnInfoCount()
	{
		return m_columns.length;
	}

	public DATColumnInfo getColumnInfo(int column)
	{
		return m_columns[column];
	}

	public synchronized Attribute getValue(int record, int column, Attribute value)
		throws IOException
	{
		if (value == null)
			value = new Attribute();
		if (record < 1 || record > m_recordCount)
			throw new IOException("No record " + record + " in a table of " + m_recordCount);

		if (record != m_currentRecord)
		{
			m_currentRecord = 0;
			m_file.seek(m_headerLength + (long)(record - 1) * m_recordLength);
			m_file.readFully(m_record);
			m_currentRecord = record;
		}

		if (m_record[0] == '*')
		{
			value.setNull();
			return value;
		}

		DATColumnInfo info = m_columns[column];
		String text = m_charSet == null
			? new String(m_record, m_offsets[column], info.getWidth())
			: decode(m_record, m_offsets[column], info.getWidth());
		String trimmed = text.trim();

		if (trimmed.length() == 0)
		{
			value.setNull();
			return value;
		}

		try
		{
			switch (info.getType())
			{
				case DATColumnInfo.INTEGER:
					value.setInt(Integer.parseInt(trimmed));
					break;
				case DATColumnInfo.DECIMAL:
					value.setDouble(Double.parseDouble(trimmed));
					break;
				case DATColumnInfo.DATE:
				{
					Calendar cal = Calendar.getInstance();
					cal.clear();
					cal.set(Integer.parseInt(trimmed.substring(0, 4)),
						Integer.parseInt(trimmed.substring(4, 6)) - 1,
						Integer.parseInt(trimmed.substring(6, 8)));
					value.setDate(cal.getTime());
					break;
				}
				case DATColumnInfo.LOGICAL:
				{
					char c = Character.toUpperCase(trimmed.charAt(0));
					if (c == 'T' || c == 'Y')
						value.setBoolean(true);
					else if (c == 'F' || c == 'N')
						value.setBoolean(false);
					else
						value.setNull();
					break;
				}
				default:
					// text keeps its leading blanks
					int end = text.length();
					while (end > 0 && text.charAt(end - 1) == ' ')
						end--;
					value.setString(text.substring(0, end));
			}
		}
		catch (RuntimeException e)
		{
			// a malformed number or date reads as null
			value.setNull();
		}

		return value;
	}

	private String decode(byte[] b, int offset, int length)
		throws UnsupportedEncodingException
	{
		return new String(b, offset, length, m_charSet);
	}

	public void dispose()
		throws IOException
	{
		if (m_file != null)
		{
			m_file.close();
			m_file = null;
		}
	}
}
