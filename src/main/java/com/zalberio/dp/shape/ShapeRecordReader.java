package com.zalberio.dp.shape;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;

/**
 * <p>Description: Provides access to the individual records stored in a Shape file.</p>
 */

class ShapeRecordReader
{
	/**
	 * Shape file associated with this instance.
	 */
	private ShapeFileReader shapeFile;

	/**
	 * Content length of the last record read by this instance.
	 */
	private int contentLength;

	/**
	 * Offset in bytes of the last record read by this instance.
	 */
	private int offset;

	/**
	 * Record number of the last record read by this instance.
	 */
	private int recordNumber;

	/**
	 * Initializes a new ShapeRecordReader instance for the specified Shape file.
	 * @param file Shape file being read.
	 */
	ShapeRecordReader(ShapeFileReader file)
	{
		shapeFile = file;
		// With offset and contentLength both 0, nextRecord would seek to byte 8. Callers therefore
		// start with seekRecord at the 100-byte header length.
		offset = 0;
	}

	/**
	 * Advances to, then reads and returns, the next record in this instance's Shape file.
	 * @return The record number of the record, or zero if there are no more records
	 * to read.
	 */
	int nextRecord()
		throws IOException
	{
		// Each record is an 8-byte header (number and length) followed by its content. Example: a
		// record at 100 with 20 content bytes puts the next one at 128.
		return seekRecord(offset + 8 + contentLength);
	}

	/**
	 * Reads the header of the record starting at the specified offset.
	 * @param _offset Offset of the record to read.
	 * @return The record number of the record, or zero if there are no more records
	 * to read.
	 */
	int seekRecord(int _offset)
		throws IOException
	{
		try
		{
			shapeFile.file.seek(_offset);
			// Header ints are read big-endian straight from the RandomAccessFile. Record contents
			// are read through the little-endian input.
			recordNumber = shapeFile.file.readInt();
			// The length is stored in 16-bit words and doubled to give bytes. Example: 10 gives
			// 20.
			contentLength = shapeFile.file.readInt() * 2;
			// Updated only after both header reads succeed, so on EOF the previous record's state
			// is kept.
			offset = _offset;
		}
		catch (EOFException e)
		{
			// End of file is reported as 0. Record numbers in a Shape file start at 1.
			return 0;
		}

		return recordNumber;
	}

	/**
	 * Returns the record number of the record last read by this instance.
	 * @return Record number of the last record read.
	 */
	int getRecordNumber()
	{
		return recordNumber;
	}

	/**
	 * Reads a specified number of double values.
	 * @param buffer Array receiving the values read.
	 * @param count Number of values to read.
	 */
	void readPoints(double[] buffer, int count)
		throws IOException
	{
		for (int i=0; i < count; i++)
		{
			// Reads continue from wherever the last header read left the shared file pointer.
			buffer[i] = shapeFile.input.readDouble();
		}
	}

	/**
	 * Returns a DataInput-like object which may be used for reading Shape records.
	 * @return DataInput instance for accessing the Shape file's data.
	 */
	DataInput getInput()
	{
		// This wraps the same file, so reads start right after the header of the last sought
		// record.
		return shapeFile.input;
	}

	/**
	 * Returns the offset of the last record read.
	 * @return Offset of the last record read.
	 */
	int getOffset()
	{
		return offset;
	}
}
