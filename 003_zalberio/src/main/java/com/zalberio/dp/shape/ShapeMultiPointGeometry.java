package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.DataInput;
import java.io.IOException;

/**
 * <p>Description: A multipoint record of a Shape file: its box, the number of points and
 * the points, all little-endian. It is one part holding every point.</p>
 */

class ShapeMultiPointGeometry extends ShapeGeometry implements VectorGeometry
{
	/**
	 * Box of the record, in the Shape file's coordinates.
	 */
	private DoubleRect shapeBounds = new DoubleRect();

	/**
	 * Points as x, y pairs, in the Shape file's coordinates.
	 */
	private double[] points = new double[0];

	private int pointCount;

	ShapeMultiPointGeometry(ShapeFileReader file, CoordSys coordSys)
	{
		super(file, coordSys);
	}

	void readRecord(int shapeType, ShapeRecordReader record)
		throws IOException
	{
		DataInput input = record.getInput();

		shapeBounds.read(input);
		pointCount = input.readInt();

		if (points.length < 2 * pointCount)
			points = new double[2 * pointCount];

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
		return 1;
	}

	public int getPartCount()
	{
		return 1;
	}

	public int getPointCount(int part)
	{
		return pointCount;
	}

	/**
	 * Returns the points in this geometry's coordinate system.
	 */
	public double[] getPoints(int part, double[] buf)
	{
		DoublePoint p = new DoublePoint();

		if (buf == null || buf.length < 2 * pointCount)
		{
			buf = new double[2 * pointCount];
		}

		for (int i = 0; i < 2 * pointCount; i += 2)
		{
			p.set(points[i], points[i + 1]);
			coordTransform.forward(p);
			buf[i] = p.x;
			buf[i + 1] = p.y;
		}

		return buf;
	}
}
