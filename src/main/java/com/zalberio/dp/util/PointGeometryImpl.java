package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.PointGeometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.Serializable;

/**
 * 
 * A PointGeometryImpl represents the x and y coordinates of a point in space.
 */
public class PointGeometryImpl extends GeometryImpl implements PointGeometry, Serializable
{
	protected DoublePoint point = new DoublePoint();

	/**
	 * Constructs a PointGeometryImpl
	 */
	public PointGeometryImpl()
	{
		super(1, null, null);
	}

	/**
	 * Constructs a PointGeometryImpl with the given point and coordinate system.
	 */
	public PointGeometryImpl(DoublePoint p, CoordSys coordSys)
	{
		// Only p's coordinates are copied; later changes to p do not affect this geometry. A null
		// p throws NullPointerException.
		this(p.x, p.y, coordSys, null);
	}

	/**
	 * Constructs a PointGeometryImpl with the given point, coordinate system and label point.
	 */

	public PointGeometryImpl(DoublePoint p, CoordSys coordSys, DoublePoint labelPoint)
	{
		this(p.x, p.y, coordSys, labelPoint);
	}

	/**
	 * Constructs a PointGeometryImpl with the given x, y and coordinate system..
	 */

	public PointGeometryImpl(double x, double y, CoordSys coordSys)
	{
		this(x, y, coordSys, null);
	}

    /**
	 * Constructs a PointGeometryImpl with the given x, y, coordinate system 
	 * and label point.
	 */
    public PointGeometryImpl(double x, double y, CoordSys coordSys,
        DoublePoint labelPoint)
    {
        super(1, coordSys, labelPoint);
        setPoint(x, y);
    }

	public PointGeometryImpl(PointGeometry point)
        throws Exception
    {
		super(1, point.getCoordSys(), point.getLabelPoint(null));
        // The source point is written into this geometry's own point object, and the label point
        // arrives as a copy.
        point.getPoint(this.point);
    }

	public PointGeometryImpl(PointGeometry pointGeom, CoordSys toCoordSys)
        throws Exception
    {
        super(1, toCoordSys, null);
        set(pointGeom, toCoordSys);
    }

    /**
     * This internal method resets the state of this geometry to that
     * of <tt>pointGeom</tt> but with a different projection, <tt>toCoordSys</tt>.
     * 
     */
    public void set(PointGeometry pointGeom, CoordSys toCoordSys)
        throws Exception
    {
        setCoordSys(toCoordSys);
        clearBounds();
        // The point is taken from the source first, then transformed in place into toCoordSys.
        point = pointGeom.getPoint(null);
        CoordTransform ct = new CoordTransform(pointGeom.getCoordSys(), toCoordSys);
        ct.forward(point);

        // An existing label point object is reused as the target to fill.
        if (m_labelPoint == null)
        {
            m_labelPoint = pointGeom.getLabelPoint(null);
        }
        else
        {
            m_labelPoint = pointGeom.getLabelPoint(m_labelPoint);
        }
        // The label point is transformed only if one exists; it uses the same transform as the
        // point.
        if (m_labelPoint != null)
        {
            ct.forward(m_labelPoint);
        }
    }

    // Geometry implementation

    public Object clone()
    {
        PointGeometryImpl newObj = (PointGeometryImpl)super.clone();
        // super.clone copies only the bounds and label point. Without this copy, both geometries
        // would share one point.
        newObj.point = (DoublePoint)newObj.point.clone();
        return newObj;
    }
    
    protected DoubleRect createBounds()
    {
        // The bounds are a degenerate rectangle, with zero width and height, at the point.
        return new DoubleRect(point, point);
    }
    
    // PointGeometry implementation

    public DoublePoint getPoint(DoublePoint pIn)
    {
        if (pIn != null)
        {
            pIn.set(point);
        }
        else
        {
            pIn = new DoublePoint(point);
        }
        return pIn;
    }

    public void setPoint(DoublePoint pIn)
    {
        setPoint(pIn.x, pIn.y);
    }

    public void setPoint(double x, double y)
    {
        point.x = x;
        point.y = y;
        // Clearing the bounds makes the next getBounds rebuild them around the new coordinates.
        clearBounds();
    }

	
}
