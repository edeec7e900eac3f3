package com.zalberio.dp.shape;

import com.zalberio.io.LittleEndianDataInput;

import java.io.DataInput;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * <p>Description: Provides access to an SHX file.</p>
 */

//=======================================================================================
// ShxFileReader
//      Reads the index file of a shape file. Used to look up record offsets
//=======================================================================================
public class ShxFileReader
{
	/**
	 * Shape index file being read.
	 */
	protected RandomAccessFile file;

	/**
	 * Reader used to interpret data stored in the file.
	 */
	protected DataInput input;

	/**
	 * Initializes a new ShxFileReader instance, opening the SHX file specified by
	 * <i>fileName</i>.
	 * @param fileName Shape index file name.
	 * @exception IOException Thrown when error occurs during open.
	 */
	public ShxFileReader(String fileName)
		throws IOException
	{
		// No header check is made here. getOffset reads entries at fixed positions.
		file = new RandomAccessFile(fileName, "r");
		input = new LittleEndianDataInput(file);
	}

	/**
	 * Reads the offset of record indicated by <i>recordNumber</i>.
	 * <i>recordNumber</i> is the 1-based number of the feature.
	 * @param recordNumber 1-based index of the record to read from the associated file.
	 * @return Offset in bytes of the specified record in the associated Shape file,
	 * or zero if it cannot be read.
	 */
	public synchronized int getOffset(int recordNumber)
	{
		// The method is synchronized so that a seek and its read are not interleaved between
		// threads.
		int offset;

		try
		{
			if (recordNumber > 0)
			{
				// A 100-byte header is followed by 8-byte entries. Example: record 3 is at 100 +
				// 2*8 = 116.
				file.seek(ShapeFileReader.HEADER_LENGTH + (recordNumber-1)*8);
				// The offset is stored big-endian in 16-bit words and doubled to bytes. Example:
				// 50 gives 100, where the first record starts.
				offset = file.readInt() * 2;
			}
			else
			{
				// Numbers of 0 or below have no entry, and 0 signals that.
				offset = 0;
			}
		}
		catch (IOException e)
		{
			// A read past the end returns 0 instead of throwing, so callers drop the geometry
			// rather than fail.
			offset = 0;
		}

		return offset;
	}

	/**
	 * Closes the file.
	 * @exception IOException Thrown when error occurs during closing.
	 */
	public void dispose()
		throws IOException
	{
		if (file != null)
		{
			file.close();
			file = null;
		}
	}

	/**
	 * Frees up all associated resources.
	 * @exception Throwable Thrown when finalize in super fails.
	 */
	protected void finalize()
		throws Throwable
	{
		dispose();
		super.finalize();
	}
}
