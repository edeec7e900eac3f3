package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.Geometry;
import com.zalberio.graphics.Rendition;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.DataInput;
import java.io.IOException;

/**
 * <p>Description: The superclass for all classes which implement geometry objects
 * for the Shape file DataProvider.</p>
 */

abstract class ShapeGeometry implements Geometry
{
	/**
	 * Extent of this geometry, reused by getBounds.
	 */
	protected DoubleRect bounds = new DoubleRect();

	/**
	 * Shape file which contains this geometry.
	 */
	protected ShapeFileReader shapeFile;

	/**
	 * Coordinate system of this geometry.
	 */
	protected CoordSys coordSys;

	/**
	 * Transform from the Shape file's coordinate system to this geometry's.
	 */
	protected CoordTransform coordTransform;

	// Record types stored in Shape files
	static final int TYPE_POINT		= 1;
	/**
	 * Shape file record type codes. GeometryReader accepts only these four.
	 */
	static final int TYPE_POLYLINE	= 3;
	static final int TYPE_POLYGON		= 5;
	static final int TYPE_MULTIPOINT	= 8;

	ShapeGeometry(ShapeFileReader file, CoordSys _coordSys)
	{
		shapeFile = file;
		coordSys = _coordSys;
		// Built once per instance. getBounds and getPoint convert with it.
		coordTransform = new CoordTransform(file.getCoordSys(), coordSys);
	}

	static int readType(DataInput input)
		throws IOException
	{
		return input.readInt();
	}

	/**
	 * Reads and decodes a file record.
	 * @param shapeType The shape type.
	 * @param record Record to read.
	 */
	abstract void readRecord(int shapeType, ShapeRecordReader record)
		throws IOException;

	/**
	 * Returns the geometry's bounds in the Shape file's coordinates.
	 * @return The bounds in the Shape file's coordinates.
	 */
	abstract DoubleRect getShapeBounds();

	/**
	 * Returns the style of this geometry. Shape geometries never have any style.
	 *
	 * @return null
	 */
	Rendition getRendition()
	{
		return null;
	}

	/**
	 * Returns the minimum bounding rectangle for this geometry.
	 * @return MBR for this geometry.
	 */
	public DoubleRect getBounds()
	{
		// Every call returns the same bounds object, overwritten in place. Callers must copy it to
		// keep it.
		bounds.set(getShapeBounds());
		coordTransform.forward(bounds);
		return bounds;
	}

	/**
	 * Returns the optimal label item render position for this geometry. Shape features
	 * do not have label positions.
	 * @param prevLabelPos A reference point to use to reduce label placement possibilities.
	 * @return null
	 */
	public DoublePoint getLabelPoint(DoublePoint prevLabelPos)
	{
		return null;
	}

	/**
	 * Returns the coordinate system of this geometry.
	 * @return Coordinate system of this geometry.
	 */
	public CoordSys getCoordSys()
	{
		return coordSys;
	}

	/**
	 * Rewinds this geometry.
	 *
	 * @exception Exception
	 */
	public abstract void rewind() throws Exception;

	/**
	 * Returns the type of this geometry.
	 * @return The type code for this geometry.
	 */
	public abstract int getType();
}
