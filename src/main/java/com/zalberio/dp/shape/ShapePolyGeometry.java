package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.DataInput;
import java.io.IOException;

/**
 * <p>Description: A polyline (type 2) or polygon (type 3) record of a Shape file: its box,
 * then the number of parts and points, the index of each part's first point, and the
 * points, all little-endian. A multipoint record (type 1) has no part counts nor part
 * indexes: all its points are one part.</p>
 */

class ShapePolyGeometry extends ShapeGeometry implements VectorGeometry
{
	/**
	 * Box of the record, in the Shape file's coordinates.
	 */
	private DoubleRect shapeBounds = new DoubleRect();

	/**
	 * Index of each part's first point.
	 */
	private int[] parts = new int[0];

	/**
	 * Points as x, y pairs, in the Shape file's coordinates.
	 */
	private double[] points = new double[0];

	private int partCount;

	private int pointCount;

	private int type;

	ShapePolyGeometry(ShapeFileReader file, CoordSys coordSys)
	{
		super(file, coordSys);
	}

	void readRecord(int shapeType, ShapeRecordReader record)
		throws IOException
	{
		DataInput input = record.getInput();

		type = shapeType;
		shapeBounds.read(input);
		partCount = (type == 1) ? 1 : input.readInt();
		pointCount = input.readInt();

		if (parts.length < partCount)
			parts = new int[partCount];
		if (points.length < 2 * pointCount)
			points = new double[2 * pointCount];

		for (int i = 0; i < partCount; i++)
		{
			parts[i] = (type == 1) ? 0 : input.readInt();
		}

		record.readPoints(points, 2 * pointCount);
	}

	DoubleRect getShapeBounds()
	{
		return shapeBounds;
	}

	public void rewind()
	{
	}

	public int getType()
	{
		return type;
	}

	public int getPartCount()
	{
		return partCount;
	}

	public int getPointCount(int part)
	{
		int end = part + 1 < partCount ? parts[part + 1] : pointCount;
		return end - parts[part];
	}

	/**
	 * Returns the points of a part in this geometry's coordinate system.
	 */
	public double[] getPoints(int part, double[] buf)
	{
		int count = getPointCount(part);
		DoublePoint p = new DoublePoint();

		if (buf == null || buf.length < 2 * count)
		{
			buf = new double[2 * count];
		}

		for (int i = 0, j = 2 * parts[part]; i < 2 * count; i += 2, j += 2)
		{
			p.set(points[j], points[j + 1]);
			coordTransform.forward(p);
			buf[i] = p.x;
			buf[i + 1] = p.y;
		}

		return buf;
	}
}
