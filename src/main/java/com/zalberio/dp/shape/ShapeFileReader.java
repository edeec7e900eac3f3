package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.io.LittleEndianDataInput;
import com.zalberio.util.DoubleRect;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * <p>Description: Provides access to a Shape file's records and metadata.</p>
 */

public class ShapeFileReader
{
	/**
	 * The file code and version are the values the Shape file header must hold. Records start
	 * right after the 100-byte header.
	 */
	static final int FILE_CODE = 9994;
	static final int VERSION = 1000;
	static final int HEADER_LENGTH = 100;

	/**
	 * Shape file being read.
	 */
	RandomAccessFile file;

	/**
	 * Reader used for reading little-endian data from this instance's associated file.
	 */
	LittleEndianDataInput input;

	/**
	 * Coordinate system used to interpret geometry stored in the file.
	 */
	CoordSys coordSys;

	/**
	 * File code stored in file's header.
	 */
	int fileCode;

	/**
	 * Shape file version information stored in file's header.
	 */
	int version;

	/**
	 * Shape type stored in the file's header.
	 */
	int shapeType;

	/**
	 * Bounding box of the file's geometry, stored in file's header.
	 */
	DoubleRect bounds = new DoubleRect();

	/**
	 * Initializes a new ShapeFile instance, opening the Shape file specified by
	 * <i>fileName</i>.
	 * @param fileName Shape file name.
	 * @param _coordSys Coordinate system of the file's geometry.
	 * @exception Exception Thrown when error occurs during open.
	 */
	public ShapeFileReader(String fileName, CoordSys _coordSys)
		throws Exception
	{
		file = new RandomAccessFile(fileName, "r");
		// input wraps the same file and shares its pointer. Big-endian reads go through file and
		// little-endian reads through input.
		input = new LittleEndianDataInput(file);
		coordSys = _coordSys;

		try
		{
			readHeader();
		}
		catch (Exception e)
		{
			dispose();
			throw e;
		}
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

	/**
	 * Retrieves the coordinate bounds of this file's geometry.
	 * @return A rectangle describing minimum bounding rectangle for the file.
	 */
	DoubleRect getBounds()
	{
		return new DoubleRect(bounds);
	}

	/**
	 * Get the coordinate system of this shapefile
	 * @return Coordinate system of this shapefile.
	 */
	public CoordSys getCoordSys() { return coordSys; }

	/**
	 * Reads and checks the header stored in this instance's associated file.
	 */
	void readHeader()
		throws Exception
	{
		file.seek(0L);
		// The file code is a big-endian int at byte 0.
		fileCode = file.readInt();

		if (fileCode != FILE_CODE)
		{
			// Closes before throwing, because the caller never receives this reader and so cannot
			// close it.
			dispose();
			throw new ShapeFileException("Invalid header - Bad Magic Number");
		}

		// Skips bytes 4 to 27, which this reader does not use, so the version is read
		// little-endian at byte 28.
		file.skipBytes(24);
		version = input.readInt();

		if (version != VERSION)
		{
			dispose();
			throw new ShapeFileException("Shapefile not version 1000");
		}

		// The shape type is at byte 32, and the bounds follow from byte 36.
		shapeType = input.readInt();
		bounds.read(input);
	}
}
