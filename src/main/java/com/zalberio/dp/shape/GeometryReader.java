package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;

import java.io.IOException;

/**
 * <p>Description: Reads geometries from a Shape file. It manages an internal set
 * of ShapeGeometry instances to optimize memory allocations.</p>
 */

class GeometryReader
{
	/**
	 * Shape file associated with this instance.
	 */
	private ShapeFileReader shapeFile;

	/**
	 * Coordinate system to be used for read operations.
	 */
	private CoordSys coordSys;

	/**
	 * Cached point geometry used to optimize memory allocations.
	 */
	private ShapeGeometry pointCache = null;

	/**
	 * Cached polyline and polygon geometry used to optimize memory allocations.
	 */
	private ShapeGeometry polylineCache = null;

	/**
	 * Cached multipoint geometry used to optimize memory allocations.
	 */
	private ShapeGeometry multiPointCache = null;

	/**
	 * Initializes a new GeometryReader instance for use with the specified
	 * Shape file.
	 * @param file ShapeFileReader for Shape file to read.
	 */
	GeometryReader(ShapeFileReader file)
	{
		// Uses the file's own coordinate system, so returned geometries are not converted.
		this(file, file.getCoordSys());
	}

	GeometryReader(ShapeFileReader file, CoordSys coordSys)
	{
		shapeFile = file;
		this.coordSys = coordSys;
	}

	/**
	 * Reads and returns the record described by <i>record</i>.
	 * @param record Reader for the record to read.
	 * @return ShapeGeometry containing the geometry represented by <i>record</i>.
	 */
	ShapeGeometry readGeometry(ShapeRecordReader record)
		throws IOException
	{
		// The type code is the first int of the record content, immediately after the 8-byte
		// header.
		int type = ShapeGeometry.readType(record.getInput());
		ShapeGeometry geometry = null;
		int shapeType = 0;

		switch (type)
		{
			// The same instance is returned for a given type on every call. The next read of that
			// type overwrites it, so callers must copy anything they keep.
			case ShapeGeometry.TYPE_POINT:
				if (pointCache == null)
					pointCache = new ShapePointGeometry(shapeFile, coordSys);
				geometry = pointCache;
				shapeType = 1;

				break;

			case ShapeGeometry.TYPE_POLYLINE:
				if (polylineCache == null)
					polylineCache = new ShapePolyGeometry(shapeFile, coordSys);
				geometry = polylineCache;
				shapeType = 2;

				break;

			// Polygons share the polyline instance. shapeType 3 rather than 2 tells readRecord
			// which kind it holds.
			case ShapeGeometry.TYPE_POLYGON:
				if (polylineCache == null)
					polylineCache = new ShapePolyGeometry(shapeFile, coordSys);
				geometry = polylineCache;
				shapeType = 3;

				break;

			case ShapeGeometry.TYPE_MULTIPOINT:
				if (multiPointCache == null)
					multiPointCache = new ShapeMultiPointGeometry(shapeFile, coordSys);
				geometry = multiPointCache;
				// Multipoints are passed shapeType 1, the same value used for points.
				shapeType = 1;

				break;

			default:
				// Any other type code, including 0, stops the read with a ShapeFileException.
				throw new ShapeFileException
				(
					new StringBuffer()
						.append("Invalid geometry type ")
						.append(type)
						.toString()
				);
		}

		geometry.readRecord(shapeType, record);

		return geometry;
	}
}
