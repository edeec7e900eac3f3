package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.PointGeometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.IOException;

/**
 * <p>Description: Provides access to a single point in a Shape file.</p>
 */

class ShapePointGeometry extends ShapeGeometry implements PointGeometry
{
	/**
	 * Coordinates of the single point in this geometry.
	 */
	private DoublePoint point = new DoublePoint();

	/**
	 * Bounds of this geometry in the Shape file's coordinates.
	 */
	private DoubleRect shapeBounds = new DoubleRect();

	ShapePointGeometry(ShapeFileReader file, CoordSys coordSys)
	{
		super(file, coordSys);
	}

	void readRecord(int shapeType, ShapeRecordReader record)
		throws IOException
	{
		// Reads from the record content just after the type code.
		point.read(record.getInput());
		// A zero-size rectangle, so the intersection test acts as a containment test for the
		// point.
		shapeBounds.set(point, point);
	}

	/**
	 * Returns the type of this geometry.
	 * @return Type of this geometry.
	 */
	public int getType()
	{
		// 1 matches the shapeType GeometryReader passes for points.
		return 1;
	}

	//////////////////////////////////
	// PointGeometry methods
	//////////////////////////////////

	public void rewind()
	{
	}

	/**
	 * Returns the point of this geometry.
	 *
	 * @param p The DoublePoint instance to populate with the point stored in this
	 * geometry. If p is null, a new instance is created.
	 * @return The point stored in this geometry, transformed to the coordinate system
	 * specified in this instance's constructor.
	 */
	public DoublePoint getPoint(DoublePoint p)
	{
		// A caller's instance is filled to avoid an allocation. Null gets a new one.
		if (p != null)
		{
			p.set(point);
		}
		else
		{
			p = new DoublePoint(point);
		}

		// Only the copy handed out is converted. point stays in file coordinates for
		// getShapeBounds.
		coordTransform.forward(p);

		return p;
	}

	/**
	 * Returns the bounds of this point, which is a degenerate rectangle whose
	 * minimum and maximum points are equal to the point itself.
	 *
	 * @return A rectangle whose minimum And maximum points are the location
	 * of the point in this geometry.
	 */
	DoubleRect getShapeBounds()
	{
		// Returned in file coordinates, and the same object each time.
		return shapeBounds;
	}
}
